/*
 * Draws a circular progress indicator: a faint full-circle track with an arc over it. The arc
 * starts at twelve o'clock and sweeps value × 360 degrees clockwise. Assigning value calls
 * onInvalidate so the host redraws. onLayout sizes the drawable to a square 0.602 of the parent
 * width. This object has no animation of its own, so anim stays null.
 */
package ru.landedex.sossdk.controls.sos

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.briletec.utils.getDp

/**
 * Класс прогресса
 *
 * События:
 * [onInvalidate] Событие перерисовки
 */
internal class ProgressSosObject(
        val onInvalidate: () -> Unit
) : BaseSosObject(
) {
    private val progressPaint: Paint
    private val trackPaint: Paint
    private var fillAnim: ValueAnimator? = null
    /**
     * A fraction of a full turn: 0.25 sweeps 90° from the top, and 1 closes the ring.
     */
    var value: Float = 0f
        set(value) {
            field = value
            onInvalidate()
        }

    override val drawable: Drawable
    override val anim: Animator? = null

    init {
        trackPaint = Paint().apply {
            color = 0x19FFFFFF
            strokeWidth = getDp(2f)
            style = Paint.Style.STROKE
        }

        progressPaint = Paint().apply {
            color = 0xCCFFFFFF.toInt()
            strokeWidth = getDp(2f)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        // The lambda runs with the drawable as receiver, so bounds and this refer to the drawable,
        // not to this object.
        drawable = ru.landedex.sossdk.utils.Drawable { canvas ->
            canvas.drawCircle(
                    bounds.exactCenterX(),
                    bounds.exactCenterY(),
                    getRadius(this),
                    trackPaint
            )

            // The arc's oval is measured from (0,0), not from the bounds' origin. It lines up with
            // the track circle because onLayout always places the bounds at (0,0).
            canvas.drawArc(
                    0f,
                    0f,
                    getRadius(this) * 2,
                    getRadius(this) * 2,
                    -90f,
                    value * 360,
                    false,
                    progressPaint
            )
        }
    }

    /**
     * Uses the shorter side, so bounds of 300×200 give a radius of 100 and the circle still fits.
     */
    private fun getRadius(drawable: Drawable) = Math.min(drawable.bounds.width(), drawable.bounds.height()) / 2f

    override fun onLayout(parentWidth: Float, parentHeight: Float) {
        val size = (parentWidth * 0.602f).toInt()
        drawable.setBounds(0, 0, size, size)
    }
}
