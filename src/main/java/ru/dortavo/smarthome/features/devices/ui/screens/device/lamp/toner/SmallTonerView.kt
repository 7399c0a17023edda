/*
 * Draws two stacked blurred shapes centered in the view: a faint white rounded rectangle with a
 * colored oval on top. onMeasure sizes both around the origin as fractions of the measured width
 * and height. onDraw translates to the stored center and paints the rectangle first. setTonerColor
 * changes only the oval's color and redraws, leaving the white layer and the shape sizes as
 * measured.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.toner

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import ru.dortavo.smarthome.core.utils.android.fromDpToPx

class SmallTonerView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var centerX: Float = 0f
    private var centerY: Float = 0f

    private val roundRect = RectF()
    private val ovalRect = RectF()

    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = WHITE_COLOR
        maskFilter = BlurMaskFilter(BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL)
    }
    private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = TONER_COLOR
        maskFilter = BlurMaskFilter(BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        centerX = width / 2f
        centerY = height / 2f

        // Each half-extent is a sixth of the size, so the rectangle spans a third of each
        // dimension: a 900×1200 view gives -150..150 by -200..200.
        roundRect.set(
            -width / WHITE_TONER_SCALE_FACTOR, -height / WHITE_TONER_SCALE_FACTOR,
            width / WHITE_TONER_SCALE_FACTOR, height / WHITE_TONER_SCALE_FACTOR
        )
        // Half-width is a tenth and half-height a quarter of the size: a 900×1200 view gives
        // -90..90 by -300..300, a tall narrow oval.
        ovalRect.set(
            -width / COLOR_TONER_HORIZONTAL_SCALE_FACTOR, -height / COLOR_TONER_VERTICAL_SCALE_FACTOR,
            width / COLOR_TONER_HORIZONTAL_SCALE_FACTOR, height / COLOR_TONER_VERTICAL_SCALE_FACTOR,
        )

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.translate(centerX, centerY)

        // The white layer goes first so the colored oval paints over it.
        canvas.drawRoundRect(roundRect, CORNER_RADIUS, CORNER_RADIUS,whitePaint)
        canvas.drawOval(ovalRect, colorPaint)
    }

    /**
     * Replaces the whole color, alpha included, so the caller's alpha takes the place of the
     * default one.
     */
    fun setTonerColor(color: Int) {
        colorPaint.color = color
        invalidate()
    }

    companion object {
        private val WHITE_COLOR = Color.argb(41, 255, 255, 255)
        private val TONER_COLOR = Color.argb(41, 36, 65, 171)

        /**
         * Computed once, when the companion object is first initialized.
         */
        private val CORNER_RADIUS = fromDpToPx(90f)

        private const val BLUR_RADIUS = 200f

        private const val COLOR_TONER_HORIZONTAL_SCALE_FACTOR = 10f
        private const val COLOR_TONER_VERTICAL_SCALE_FACTOR = 4f

        private const val WHITE_TONER_SCALE_FACTOR = 6f
    }
}
