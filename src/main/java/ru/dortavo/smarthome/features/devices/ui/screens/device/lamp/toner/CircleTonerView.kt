/*
 * Draws a fixed blurred circle of radius 100 px in the middle of the view, filled with a vertical
 * two-color gradient. The bounds never change, so the gradient is built once in init and rebuilt
 * only when setColors supplies new colors. onMeasure just accepts the sizes given, and onDraw
 * centers the canvas on the current width and height.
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

class CircleTonerView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var gradientColors = intArrayOf(DEFAULT_COLOR_START, DEFAULT_COLOR_END)
    private var tonerGradient = LinearGradient(0f, 0f, 0f, 0f, gradientColors, null, Shader.TileMode.CLAMP)
    private val ovalRect = RectF(-100f, -100f, 100f, 100f)
    private val tonerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = tonerGradient
        maskFilter = BlurMaskFilter(BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL)
    }

    /**
     * Runs after the property initializers above, so ovalRect and tonerPaint already exist and the
     * zero-length placeholder gradient is replaced at once.
     */
    init {
        updateGradient()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Centers on the laid-out width and height instead of a value stored during measuring.
        canvas.translate(width / 2f, height / 2f)

        canvas.drawOval(ovalRect, tonerPaint)
    }

    fun setColors(colorStart: Int, colorEnd: Int) {
        gradientColors = intArrayOf(colorStart, colorEnd)
        updateGradient()
        invalidate()
    }

    private fun updateGradient() {
        // The circle's top (-100) takes the first color and its bottom (100) the second; CLAMP
        // holds the end colors where the blur spreads past that span.
        tonerGradient = LinearGradient(0f, ovalRect.top, 0f, ovalRect.bottom, gradientColors, null, Shader.TileMode.CLAMP)
        tonerPaint.shader = tonerGradient
    }

    companion object {
        private val DEFAULT_COLOR_START = Color.argb(41, 255, 219, 89)
        private val DEFAULT_COLOR_END = Color.argb(41, 36, 65, 171)

        private const val BLUR_RADIUS = 100f
    }
}
