/*
 * Draws one bar that fills the view in a single colour, white until setBackColor changes it and
 * redraws.
 */
package ru.dortavo.smarthome.core.ui.widgets.storyview.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/** One segment of a stories-style progress bar: a thin rounded bar in the back colour. */
class StoryProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    fun setBackColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // Half the height as the corner radius gives fully round ends: a 4 px tall bar gets a 2 px
        // radius.
        val radius = height / 2f
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
