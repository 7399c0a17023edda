/*
 * Lays out an outgoing chat message with an optional date, reserving horizontal room so the date
 * can sit next to the last line of text. bindMessage sets the linked text and measures the message
 * with StaticLayout at the available width. It derives padding from the widest and last line
 * widths, and onMeasure caps the view at that same width. The minimum offset and text color come
 * from style attributes read once in init.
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

import ru.telvolin.support_chat.MessageLinkifier
import ru.telvolin.support_chat.OutgoingMessageBinding
import ru.telvolin.support_chat.StringCallback
import ru.telvolin.support_chat.toPx

import ru_telvolin.chat_domain.R

class OutgoingChatMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OutgoingMessageBinding.inflate(LayoutInflater.from(context), this)
    private val horizontalOffset = context.resources.toPx(32)
    private val datePadding = context.resources.toPx(8)
    private val defaultPaddingEnd = context.resources.toPx(8)
    private val maxPaddingEnd = context.resources.toPx(28)
    private val textPaddingTop = context.resources.toPx(8)
    private var minOffset: Int = 0
    private var textColorRes: Int = R.color.text_primary

    init {
        // Attributes must be read before the colors are set, or a cmv_text_color value would not
        // take effect; without attrs the defaults stay.
        attrs?.readStyleAttributes()
        messageTextView.setTextColor(ContextCompat.getColor(context, textColorRes))
        binding.tvDate.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    private fun getAvailableWidth(): Int {
        val parentWidth = (parent as? View)?.width
        // A parent that is absent, not a View, or not yet laid out gives no positive width, so the
        // display width is used instead. minOffset is subtracted in either case.
        val screenWidth = parentWidth?.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels

        return screenWidth - minOffset
    }


    /**
     * Применяем кастомные аттрибуты к разметке, см. attrs/styleable.
     */
    private fun AttributeSet.readStyleAttributes() {
        val safeStyledAttributes = context.obtainStyledAttributes(this, R.styleable.ChatSdkMessageView)
        try {
            minOffset = safeStyledAttributes.getDimension(
                R.styleable.ChatSdkMessageView_cmv_min_offset,
                0f
            ).toInt()
            textColorRes = safeStyledAttributes.getResourceId(
                R.styleable.ChatSdkMessageView_cmv_text_color,
                textColorRes
            )
        } catch (e: Exception) {
            Log.e("OutgoingChatMessageView", e.message, e)
        } finally {
            // Recycled in finally, so the typed array is released even when reading throws; a
            // failure is only logged.
            safeStyledAttributes.recycle()
        }
    }

    fun bindMessage(
        message: String,
        date: String?,
        linkifyDelegate: MessageLinkifier,
        clickListener: StringCallback
    ) {
        with(binding) {
            val safeMessage = message
            linkifyDelegate.setLinkedText(messageTextView, safeMessage, clickListener, false)
            tvDate.isVisible = date != null
            tvDate.text = date
            val availableWidth = getAvailableWidth() - horizontalOffset

            var paddingEnd = defaultPaddingEnd
            // Резервируем место под дату рядом с последней строкой текста
            val paddingBottom =
                if (date != null) {
                    // The date width includes the 8 dp gap that separates it from the text.
                    val dateWidth = (datePadding + binding.tvDate.paint.measureText(date))
                    val staticLayout = StaticLayout
                        .Builder
                        .obtain(message, 0, message.length, messageTextView.paint, availableWidth)
                        .build()
                    val staticLayoutTextWidth = staticLayout
                        .lineWidths()
                        .max()
                    val textWidth = staticLayout.getLineWidth(staticLayout.lineCount - 1)

                    val widthOverflow = dateWidth + textWidth >= availableWidth
                    paddingEnd = if (widthOverflow) maxPaddingEnd else defaultPaddingEnd

                    (if (staticLayoutTextWidth - textWidth < dateWidth && !widthOverflow) (dateWidth - (staticLayoutTextWidth - textWidth)).roundToInt() else 0)
                } else {
                    0
                }
            messageTextView.setPadding(
                messageTextView.paddingStart,
                textPaddingTop,
                paddingBottom,
                paddingEnd
            )
        }

    }

    /**
     * Throws NoSuchElementException on an empty sequence; lineWidths yields one value per laid-out
     * line.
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

    val messageTextView: TextView get() = binding.tvText

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val availableWidth = getAvailableWidth()

        // Only the width is capped at the available width; the height stays as measured.
        if (measuredWidth > availableWidth) {
            setMeasuredDimension(availableWidth, measuredHeight)
        }
    }
}
