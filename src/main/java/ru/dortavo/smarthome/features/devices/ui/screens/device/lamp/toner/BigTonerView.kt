/*
 * Draws one blurred oval, inset from the view's edges and filled with a vertical two-color
 * gradient. onMeasure stores the center, sizes the oval around the origin and rebuilds the
 * gradient to fit it. onDraw then moves the origin to that center and paints. setColors swaps the
 * colors and rebuilds the shader against the last measured center, so colors set before measuring
 * are kept.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.toner

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class BigTonerView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var centerX: Float = 0f
    private var centerY: Float = 0f

    private var gradientColors: IntArray = intArrayOf(DEFAULT_COLOR_START, DEFAULT_COLOR_END)
    /**
     * Zero-length placeholder shader, replaced by updateGradient once onMeasure runs.
     */
    private var tonerGradient = LinearGradient(0f, 0f, 0f, 0f, gradientColors, null, Shader.TileMode.CLAMP)
    private var ovalRect = RectF()
    private val tonerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = tonerGradient
        maskFilter = BlurMaskFilter(BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        centerX = width / 2f
        centerY = height / 2f

        // The oval sits on the origin, inset 100 px on each side and 300 px at top and bottom; a
        // 1080×1920 view gives -440..440 by -660..660.
        ovalRect.set(
            -centerX + 100f,
            -centerY + 300f,
            centerX - 100f,
            centerY - 300f
        )

        updateGradient()

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.translate(centerX, centerY)
        canvas.drawOval(ovalRect, tonerPaint)
    }

    fun setColors(colorStart: Int, colorEnd: Int) {
        gradientColors = intArrayOf(colorStart, colorEnd)
        updateGradient()
        invalidate()
    }

    private fun updateGradient() {
        // Runs from the oval's bottom edge up to its top, so the first color lands at the bottom;
        // it reads centerY, so the real bounds need onMeasure to have run.
        tonerGradient = LinearGradient(0f, centerY - 300f, 0f, -centerY + 300f, gradientColors, null, Shader.TileMode.CLAMP)
        tonerPaint.shader = tonerGradient
    }

    companion object {
        private val DEFAULT_COLOR_START = Color.argb(41, 255, 219, 89)
        private val DEFAULT_COLOR_END = Color.argb(41, 36, 65, 171)

        private const val BLUR_RADIUS = 300f
    }
}
