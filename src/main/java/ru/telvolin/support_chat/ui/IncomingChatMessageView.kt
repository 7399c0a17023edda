/*
 * Lays out an incoming chat message with an optional sender name and date, and sizes the text
 * padding so the date can sit beside the last line. bindMessage sets the linked text and measures
 * a tag-stripped copy with StaticLayout at the available width to derive its padding values.
 * onMeasure then caps the view at that same available width. Style attributes read once in init
 * supply the minimum offset and text color.
 */
package ru.telvolin.support_chat.ui

import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import kotlin.math.roundToInt

import ru.telvolin.support_chat.IncomingChatMessageTextsBinding
import ru.telvolin.support_chat.MessageLinkifier
import ru.telvolin.support_chat.StringCallback
import ru.telvolin.support_chat.setPaddingDp
import ru.telvolin.support_chat.toPx

import ru_telvolin.chat_domain.R

class IncomingChatMessageView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = IncomingChatMessageTextsBinding.inflate(LayoutInflater.from(context), this)
    private val horizontalOffset = context.resources.toPx(40)
    private val datePadding = context.resources.toPx(8)
    private val namePadding = context.resources.toPx(8)
    private val maxPaddingEnd = context.resources.toPx(28)
    private val textPaddingTop = context.resources.toPx(8)
    private val nameSpacing = context.resources.toPx(4)
    private var minOffset: Int = 0
    private var textColorRes: Int = R.color.text_inverted

    init {
        // Attributes are read only when attrs is non-null, and before the colors are applied, so a
        // cmv_text_color value overrides the default. binding is declared above, so it is already
        // inflated here.
        attrs?.readStyleAttributes()
        messageTextView.setTextColor(ContextCompat.getColor(context, textColorRes))
        binding.tvDate.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    private fun getAvailableWidth(): Int {
        val parentWidth = (parent as? View)?.width
        // Before the first layout the parent width is 0, so the display width is used instead. For
        // example, a 0-wide parent on a 1080 px screen with minOffset 100 gives 980.
        val screenWidth = parentWidth?.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels

        return screenWidth - minOffset
    }

    /**
     * Применяем кастомные аттрибуты к разметке, см. attrs/styleable.
     */
    private fun AttributeSet.readStyleAttributes() {
        val safeStyledAttributes = context.obtainStyledAttributes(this, R.styleable.ChatSdkMessageView)
        // The typed array is recycled in finally whether reading succeeds or throws. On an
        // exception, the fields keep whatever was assigned before the failure.
        try {
            minOffset = safeStyledAttributes.getDimension(
                R.styleable.ChatSdkMessageView_cmv_min_offset,
                0f
            ).toInt()
            textColorRes = safeStyledAttributes.getResourceId(
                R.styleable.ChatSdkMessageView_cmv_text_color,
                R.color.text_inverted
            )
        } catch (e: Exception) {
            Log.e("IncomingChatMessageView", e.message, e)
        } finally {
            safeStyledAttributes.recycle()
        }
    }

    fun bindMessage(
        message: String,
        date: String?,
        messageName: String?,
        linkifyDelegate: MessageLinkifier,
        clickListener: StringCallback?
    ) {
        with(binding) {
            val safeMessage = message
            linkifyDelegate.setLinkedText(messageTextView, safeMessage, clickListener, true)
            tvDate.isVisible = date != null
            tvDate.text = date
            tvName.isVisible = messageName != null
            tvName.text = messageName

            // Measurement uses only the visible text: hr and br become line breaks and any other
            // tag is dropped. For example, "a<br><b>b</b>" is measured as the two lines a and b.
            val plainMessage = safeMessage.replace("<hr>", "\n")
                .replace("<br>", "\n")
                .replace("\\<.*?\\>".toRegex(), "")
            val availableWidth = getAvailableWidth() - horizontalOffset
            // Without a name, the text gets the fixed 8 dp gap. With a name, it is pushed down by
            // one name line height plus 4 dp of spacing.
            val paddingStart = if (messageName == null) {
                setPaddingDp(top = 0)
                textPaddingTop
            } else {
                setPaddingDp(top = 8)
                nameTextHeight + nameSpacing
            }
            var paddingEnd = namePadding
            // Резервируем место под дату рядом с последней строкой текста
            val paddingBottom = if (date != null) {
                val dateWidth = datePadding + tvDate.paint.measureText(date)
                // Only the message part of the combined string is laid out, wrapped at
                // availableWidth.
                val staticLayout = StaticLayout
                    .Builder
                    .obtain(plainMessage + date, 0, plainMessage.length, messageTextView.paint, availableWidth)
                    .build()
                val staticLayoutTextWidth = staticLayout
                    .lineWidths()
                    .max()
                val textWidth = staticLayout.getLineWidth(staticLayout.lineCount - 1)

                // Room is reserved only when the date fits after the last line but sticks out past
                // the widest line. With available 600, date 100, widest 500 and last 450, there is
                // no overflow and the gap of 50 is under 100, so 50 is reserved. With last 520,
                // 620 >= 600 overflows, so 0 is reserved and paddingEnd becomes 28 dp.
                val widthOverflow = dateWidth + textWidth >= availableWidth
                paddingEnd = if (widthOverflow) maxPaddingEnd else namePadding

                (if (staticLayoutTextWidth - textWidth < dateWidth && !widthOverflow) (dateWidth - (staticLayoutTextWidth - textWidth)).roundToInt() else 0)

            } else {
                0
            }

            messageTextView.setPadding(
                messageTextView.paddingStart,
                paddingStart,
                paddingBottom,
                paddingEnd
            )
        }
    }

    /**
     * Throws NoSuchElementException on an empty sequence.
     */
    private fun Sequence<Float>.max(): Float {
        val iterator = iterator()
        if (!iterator.hasNext()) throw NoSuchElementException()
        var max = iterator.next()
        while (iterator.hasNext()) {
            max = maxOf(max, iterator.next())
        }
        return max
    }

    private fun StaticLayout.lineWidths() =
        (0 until lineCount).asSequence().map(this::getLineWidth)

    /**
     * One name line's height from the font metrics, truncated to whole pixels.
     */
    private val nameTextHeight: Int get() = binding.tvName.paint.fontMetrics.run { (bottom - top).toInt() }

    val messageTextView: TextView get() = binding.tvText

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val availableWidth = getAvailableWidth()

        // Only the width is capped; the height measured by the children is kept.
        if (measuredWidth > availableWidth) {
            setMeasuredDimension(availableWidth, measuredHeight)
        }
    }
}
