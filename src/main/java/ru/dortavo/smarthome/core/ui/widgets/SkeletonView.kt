/*
 * Fills the view with a rounded grey block whose paint alpha is driven by an endless reversing
 * animator, so the block pulses. The animator runs only while the view is attached and visible;
 * attach, detach and visibility changes start or cancel it.
 */
package ru.dortavo.smarthome.core.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A loading placeholder: a rounded grey block whose brightness pulses while it is shown. */
class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(40, 128, 128, 128) }
    private val rect = RectF()
    private val radius = 8 * resources.displayMetrics.density
    private val pulse = ValueAnimator.ofInt(40, 90).apply {
        duration = 800
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // Turns the percentage into 0–255: 40 gives 102 and 90 gives 229, so each 800 ms pass
            // goes from dim to nearly opaque, and the reversed pass goes back.
            paint.alpha = it.animatedValue as Int * 255 / 100
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) pulse.start()
    }

    override fun onDetachedFromWindow() {
        pulse.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The new visibility may belong to an ancestor (changedView), so hiding a parent also
        // stops the pulse.
        if (visibility == VISIBLE && isAttachedToWindow) pulse.start() else pulse.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
