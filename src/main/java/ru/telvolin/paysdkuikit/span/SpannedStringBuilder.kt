/*
 * Builds styled text step by step: each set call pushes a style command that records the current
 * text length, append calls add text, and the matching unset call performs that command on the
 * text and drops it. Commands still open when build runs are performed then, oldest first. Images
 * go in as a one-character placeholder carrying an ImageSpan. Text and open commands stay in this
 * one instance until clear.
 */
package ru.telvolin.paysdkuikit.span

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import java.util.Stack
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.span.SpanCommand.SpanType

@Suppress("TooManyFunctions", "MagicNumber")
internal class SpannedStringBuilder(val context: Context) {
    /**
     * Holds all text and performed spans; build returns this same object, so later appends or
     * clear calls on this builder change text that was already returned.
     */
    private val spannableStringBuilder = SpannableStringBuilder()
    /**
     * Open commands, oldest at index 0; unsetCommand searches it by index from the bottom, so it
     * is used as a list rather than strictly last-in-first-out.
     */
    private val spanCommands: Stack<SpanCommand> = Stack()

    fun appendImage(drawableRes: Int): SpannedStringBuilder = appendImageStuff(ImageSpan(context, drawableRes))

    fun appendImage(drawable: Drawable): SpannedStringBuilder = appendImageStuff(ImageSpan(drawable))

    fun appendImage(drawableRes: Int, verticalAlignment: Int): SpannedStringBuilder =
        appendImageStuff(ImageSpan(context, drawableRes, verticalAlignment))

    fun appendImage(drawable: Drawable, verticalAlignment: Int): SpannedStringBuilder =
        appendImageStuff(ImageSpan(drawable, verticalAlignment))

    /**
     * Appends one space and puts the image span on exactly that character: if the text has length
     * 5 after the append, the span covers 4 to 5. Exclusive-exclusive flags keep text appended
     * later out of the image span.
     */
    private fun appendImageStuff(imageSpan: ImageSpan): SpannedStringBuilder {
        append(" ")
        spannableStringBuilder.setSpan(
            imageSpan,
            spannableStringBuilder.length - 1,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return this
    }

    /**
     * Every set/unset pair follows one pattern: the set call opens a command of that type, and the
     * unset call performs and removes the oldest open command of the same type.
     */
    fun setNormal(): SpannedStringBuilder {
        return setCommand(SpanCommand(SpanType.Normal))
    }

    fun unsetNormal(): SpannedStringBuilder {
        return unsetCommand(SpanType.Normal)
    }

    fun setBold(): SpannedStringBuilder {
        return setCommand(SpanCommand(SpanType.Bold))
    }

    fun unsetBold(): SpannedStringBuilder {
        return unsetCommand(SpanType.Bold)
    }

    fun setItalic(): SpannedStringBuilder {
        return setCommand(SpanCommand(SpanType.Italic))
    }

    fun unsetItalic(): SpannedStringBuilder {
        return unsetCommand(SpanType.Italic)
    }

    fun setAppearance(@StyleRes appearance: Int): SpannedStringBuilder {
        return setCommand(AppearanceSpanCommand(SpanType.Appearance, context, appearance))
    }

    fun unsetAppearance(): SpannedStringBuilder {
        return unsetCommand(SpanType.Appearance)
    }

    fun setBackgroundColor(@ColorInt color: Int): SpannedStringBuilder {
        return setCommand(IntegerSpanCommand(SpanType.BgColor, color))
    }

    fun unsetBackgroundColor(): SpannedStringBuilder {
        return unsetCommand(SpanType.BgColor)
    }

    fun setTextColor(@ColorInt color: Int): SpannedStringBuilder {
        return setCommand(IntegerSpanCommand(SpanType.TextColor, color))
    }

    /**
     * The resource is resolved to a color int now, through this builder's context, and then stored
     * exactly as setTextColor would store it.
     */
    fun setTextColorRes(@ColorRes resColor: Int): SpannedStringBuilder {
        return setCommand(IntegerSpanCommand(SpanType.TextColor, context.extPaySdkUIKitGetColor(resColor)))
    }

    fun unsetTextColor(): SpannedStringBuilder {
        return unsetCommand(SpanType.TextColor)
    }

    fun setSub(): SpannedStringBuilder {
        return setCommand(SpanCommand(SpanType.Subscript))
    }

    fun unsetSub(): SpannedStringBuilder {
        return unsetCommand(SpanType.Subscript)
    }

    fun setSup(): SpannedStringBuilder {
        return setCommand(SpanCommand(SpanType.Superscript))
    }

    fun unsetSup(): SpannedStringBuilder {
        return unsetCommand(SpanType.Superscript)
    }

    fun setUnderline(): SpannedStringBuilder {
        return setCommand(SpanCommand(SpanType.Underline))
    }

    fun unsetUnderline(): SpannedStringBuilder {
        return unsetCommand(SpanType.Underline)
    }

    fun setStrikethrough(): SpannedStringBuilder {
        return setCommand(SpanCommand(SpanType.Strikethrough))
    }

    fun unsetStrikethrough(): SpannedStringBuilder {
        return unsetCommand(SpanType.Strikethrough)
    }

    fun setTypeface(
        family: String,
        typeface: Typeface,
    ): SpannedStringBuilder {
        return setCommand(FontSpanCommand(SpanType.Font, family, typeface))
    }

    fun unsetTypeface(): SpannedStringBuilder {
        return unsetCommand(SpanType.Font)
    }

    fun setRelativeTextSize(proportion: Float): SpannedStringBuilder {
        return setCommand(FloatSpanCommand(SpanType.RelativeTextSize, proportion))
    }

    fun unsetRelativeTextSize(): SpannedStringBuilder {
        return unsetCommand(SpanType.RelativeTextSize)
    }

    fun setTextSize(
        @Px sizeDp: Int,
    ): SpannedStringBuilder {
        return setCommand(IntegerSpanCommand(SpanType.AbsoluteTextSize, sizeDp))
    }

    fun unsetTextSize(): SpannedStringBuilder {
        return unsetCommand(SpanType.AbsoluteTextSize)
    }

    fun setAlignment(alignment: Layout.Alignment): SpannedStringBuilder {
        return setCommand(AlignmentSpanCommand(SpanType.Alignment, alignment))
    }

    fun unsetAlignment(): SpannedStringBuilder {
        return unsetCommand(SpanType.Alignment)
    }

    fun setTextScaleX(proportion: Float): SpannedStringBuilder {
        return setCommand(FloatSpanCommand(SpanType.TextScaleX, proportion))
    }

    fun unsetTextScaleX(): SpannedStringBuilder {
        return unsetCommand(SpanType.TextScaleX)
    }

    fun setLeadingMargin(
        first: Int,
        rest: Int,
    ): SpannedStringBuilder {
        return setCommand(LeadingMarginSpanCommand(SpanType.LeadingMargin, first, rest))
    }

    fun unsetLeadingMargin(): SpannedStringBuilder {
        return unsetCommand(SpanType.LeadingMargin)
    }

    fun append(c: Char): SpannedStringBuilder {
        spannableStringBuilder.append(c)
        return this
    }

    fun append(@StringRes resource: Int): SpannedStringBuilder {
        spannableStringBuilder.append(context.getString(resource))
        return this
    }

    fun append(
        @StringRes resource: Int,
        @StyleRes appearance: Int,
    ): SpannedStringBuilder {
        val string = context.getString(resource)
        append(string, appearance)
        return this
    }

    fun append(string: CharSequence): SpannedStringBuilder {
        spannableStringBuilder.append(string)
        return this
    }

    /**
     * Because unsetAppearance closes the oldest open Appearance command, an appearance opened
     * earlier by setAppearance and still open is the one closed here, and the command pushed by
     * this call stays open until a later unset or build.
     */
    fun append(
        string: CharSequence,
        @StyleRes appearance: Int,
    ): SpannedStringBuilder {
        setAppearance(appearance)
        append(string)
        unsetAppearance()
        return this
    }

    /**
     * Calling build on the other builder performs and empties its open commands and returns its
     * own mutable text; that text is copied into a new SpannableStringBuilder, spans included,
     * before it is appended here.
     */
    fun append(builder: SpannedStringBuilder): SpannedStringBuilder {
        val otherText = builder.build()
        spannableStringBuilder.append(SpannableStringBuilder(otherText))
        return this
    }

    private fun applyAppearance(
        what: Any,
        start: Int,
        end: Int,
    ) {
        spannableStringBuilder.setSpan(what, start, end, 0)
    }

    /**
     * The start is the current length, so the style begins at the next appended character; for
     * example, setBold after 3 characters stores start 3.
     */
    private fun setCommand(spanCommand: SpanCommand): SpannedStringBuilder {
        spanCommand.startPosition = spannableStringBuilder.length
        spanCommands.push(spanCommand)
        return this
    }

    /**
     * Scans from index 0 and performs and removes only the first command of the given type, so
     * with two open Bold commands unsetBold closes the outer one first. With none of that type
     * open the call does nothing. Breaking right after removeAt keeps the cached size from
     * indexing past the shrunk stack.
     */
    private fun unsetCommand(spanType: SpanType): SpannedStringBuilder {
        var res: SpanCommand
        var index = 0
        val size = spanCommands.size
        while (index < size) {
            res = spanCommands[index]
            if (res.mSpanType === spanType) {
                res.perform(spannableStringBuilder)
                spanCommands.removeAt(index)
                break
            }
            index++
        }
        return this
    }

    /**
     * Очистка билдера строк
     */
    fun clear() {
        spannableStringBuilder.clear()
        // Open commands are discarded without being performed.
        spanCommands.clear()
    }

    /**
     * Выполняет всю цепочку потренированную в этот спан.
     *
     * После вызова этого метода список будет очищен
     */
    fun build(): Spanned {
        // Stack iterates from the bottom, so leftover commands are performed in the order they
        // were opened.
        for (cmd in spanCommands) {
            cmd.perform(spannableStringBuilder)
        }
        // Clearing stops a second build from performing the same commands again; the text and its
        // spans remain.
        spanCommands.clear()
        return spannableStringBuilder
    }
}
