/*
 * Builds one text from a list of parts, putting a single space before each part after the first. A
 * part with an action gets a ClickableSpan over only its own characters, and LinkMovementMethod is
 * installed only when some part is clickable.
 */
package ru.dortavo.smarthome.core.ui.widgets.spannabletextview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text made of parts joined with spaces; a part with an action is drawn as a link and runs the
 * action when tapped.
 */
class SpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    data class Data(
        val text: String,
        val onClick: (() -> Unit)? = null,
    )

    fun setSpannableData(parts: List<Data>) {
        val builder = SpannableStringBuilder()
        parts.forEachIndexed { index, part ->
            if (index > 0) builder.append(' ')
            // Parts "Read" and a clickable "terms" give "Read terms", with the span covering 5 to
            // 10, so the space is not part of the link.
            val start = builder.length
            builder.append(part.text)
            part.onClick?.let { action ->
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = action()
                }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        text = builder
        /**
         * Set to null when nothing is clickable, so a reused view does not keep link handling.
         */
        movementMethod = if (parts.any { it.onClick != null }) LinkMovementMethod.getInstance() else null
    }
}
