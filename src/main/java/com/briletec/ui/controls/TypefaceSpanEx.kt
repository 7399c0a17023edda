/*
 * Defines a span that puts one typeface, text size and color on the paint both when drawing and
 * when measuring, plus a helper that builds click spans. The constructors resolve the size unit
 * and the color resource once. The stored fields therefore hold final values, which copy() reuses
 * without converting them again.
 */
package com.briletec.ui.controls

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.View
import com.briletec.ui.utils.color
import com.briletec.ui.utils.fontOrNull
import com.briletec.utils.getDp
import com.briletec.utils.getSp

open class TypefaceSpanEx : TypefaceSpan {
    val typefaceEx: Typeface?
    val size: Float
    val color: Int

    /**
     * Copies values that are already resolved, so the size is not scaled by a unit a second time.
     */
    constructor(span: TypefaceSpanEx) : super("") {
        typefaceEx = span.typefaceEx
        size = span.size
        color = span.color
    }

    @Deprecated("Use constructor without context", ReplaceWith("TypefaceSpanEx(fontId, size, dimen, color, colorId)"))
    constructor(context: Context, fontId: Int, size: Float = 16F, dimen: Int = 2, color: Int = 0, colorId: Int = -1) : this(fontOrNull(fontId), size, dimen, color, colorId)

    constructor(fontId: Int, size: Float = 16F, dimen: Int = 2, color: Int = 0, colorId: Int = -1) : this(fontOrNull(fontId), size, dimen, color, colorId)

    constructor(font: Typeface?, size: Float = 16F, dimen: Int = 2, color: Int = 0, colorId: Int = -1) : super("") {
        typefaceEx = font
        // 0 means dp, 2 means sp, any other value keeps the size as given
        this.size = when (dimen) {
            0 -> getDp(size)
            2 -> getSp(size)
            else -> size
        }
        // Any colorId other than -1 is looked up and replaces the raw color argument.
        this.color = if (colorId != -1) color(colorId) else color
    }

    override fun updateDrawState(ds: TextPaint) = applyStyle(ds, typefaceEx, size, color)

    /**
     * Measuring with the same size keeps the line layout in step with what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) = applyStyle(paint, typefaceEx, size, color)

    fun copy() = TypefaceSpanEx(this)

    companion object {
        private fun applyStyle(paint: Paint, typeface: Typeface?, size: Float, color: Int) {
            paint.typeface = typeface
            paint.textSize = size
            paint.color = color
        }

        // With styled false, ClickableSpan's default look is skipped, so only the other spans on
        // that range decide how it appears.
        fun clickSpan(styled: Boolean, block: () -> Unit): ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = block()

            override fun updateDrawState(ds: TextPaint) {
                if (styled) super.updateDrawState(ds)
            }
        }
    }
}
