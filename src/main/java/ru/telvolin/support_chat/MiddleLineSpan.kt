/*
 * A span whose text is replaced by a stroke. getSize reserves no width, and draw ignores the text,
 * its range and the x offset.
 */
package ru.telvolin.support_chat

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Рисует горизонтальную линию посередине строки во всю ширину канваса, не занимая места в тексте.
 */
class MiddleLineSpan() : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Sets style and width on the Paint passed in, so they stay set on it after this call.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        // Integer midpoint: top 10 and bottom 25 give 17.
        val middle = (top + bottom) / 2

        // Starts at 0 rather than x, so the line spans the whole canvas width.
        canvas.drawLine(
            0f,
            middle.toFloat(),
            canvas.width.toFloat(),
            middle.toFloat(),
            paint
        )
    }
}
