/*
 * Records one style to apply to a span builder's text: a type plus a start index. perform creates
 * the span and sets it from startPosition to the builder's current end. The base class creates the
 * styles that need no argument. The subclasses carry an int, float, appearance, typeface,
 * alignment or margin and override createSpan. Any type a class cannot create yields null, and
 * perform then does nothing.
 */
package ru.telvolin.paysdkuikit.span

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

/**
 * One style of [SpannedStringBuilder]: it starts where it was set and, when performed, covers the
 * text from there to the end of what was appended so far.
 */
internal open class SpanCommand(val mSpanType: SpanType) {

    /**
     * The caller sets this to the builder's length when the style begins; left at 0, the style
     * covers the text from its start.
     */
    var startPosition: Int = 0

    enum class SpanType {
        Normal, Bold, Italic, Appearance, BgColor, TextColor, Subscript, Superscript, Underline,
        Strikethrough, Font, RelativeTextSize, AbsoluteTextSize, Alignment, TextScaleX, LeadingMargin,
    }

    /**
     * Types that need a value return null here, so a base command of type TextColor applies
     * nothing.
     */
    protected open fun createSpan(): Any? = when (mSpanType) {
        SpanType.Normal -> StyleSpan(Typeface.NORMAL)
        SpanType.Bold -> StyleSpan(Typeface.BOLD)
        SpanType.Italic -> StyleSpan(Typeface.ITALIC)
        SpanType.Subscript -> SubscriptSpan()
        SpanType.Superscript -> SuperscriptSpan()
        SpanType.Underline -> UnderlineSpan()
        SpanType.Strikethrough -> StrikethroughSpan()
        else -> null
    }

    fun perform(builder: SpannableStringBuilder) {
        val span = createSpan() ?: return
        // Nothing is set when no text was appended after the start, for example start 5 with
        // length 5. Exclusive-exclusive flags keep text added later at either edge outside the
        // span.
        if (startPosition < builder.length) {
            builder.setSpan(span, startPosition, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

internal class IntegerSpanCommand(spanType: SpanType, private val value: Int) : SpanCommand(spanType) {
    /**
     * A type this class does not handle falls back to the base, so a Bold command built here is
     * bold and ignores value.
     */
    override fun createSpan(): Any? = when (mSpanType) {
        SpanType.TextColor -> ForegroundColorSpan(value)
        SpanType.BgColor -> BackgroundColorSpan(value)
        // The true flag reads value as dip rather than pixels.
        SpanType.AbsoluteTextSize -> AbsoluteSizeSpan(value, true)
        else -> super.createSpan()
    }
}

internal class FloatSpanCommand(spanType: SpanType, private val value: Float) : SpanCommand(spanType) {
    override fun createSpan(): Any? = when (mSpanType) {
        SpanType.RelativeTextSize -> RelativeSizeSpan(value)
        // A factor of 1 keeps the normal width; 2 doubles each glyph's width.
        SpanType.TextScaleX -> ScaleXSpan(value)
        else -> super.createSpan()
    }
}

internal class AppearanceSpanCommand(spanType: SpanType, private val context: Context, private val appearance: Int) :
    SpanCommand(spanType) {
    /**
     * Ignores mSpanType and always applies the appearance resource, resolved against context.
     */
    override fun createSpan(): Any = TextAppearanceSpan(context, appearance)
}

internal class FontSpanCommand(spanType: SpanType, private val family: String, private val typeface: Typeface) :
    SpanCommand(spanType) {
    /**
     * Always a span of the given Typeface object, whatever the type.
     */
    override fun createSpan(): Any = TypefaceSpan(typeface)
}

internal class AlignmentSpanCommand(spanType: SpanType, private val alignment: Layout.Alignment) : SpanCommand(spanType) {
    /**
     * Applies the alignment to the covered text, whatever mSpanType holds.
     */
    override fun createSpan(): Any = AlignmentSpan.Standard(alignment)
}

internal class LeadingMarginSpanCommand(spanType: SpanType, private val first: Int, private val rest: Int) :
    SpanCommand(spanType) {
    /**
     * first indents the first line of each covered paragraph and rest indents the lines after it,
     * both in pixels.
     */
    override fun createSpan(): Any = LeadingMarginSpan.Standard(first, rest)
}
