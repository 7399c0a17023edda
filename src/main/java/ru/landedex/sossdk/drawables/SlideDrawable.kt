/*
 * Animates a vertical slide between two drawables: the first moves down out of the bounds while
 * the second comes in from above. A fraction from 0 to 1 drives draw. start and reverse each
 * replace the ValueAnimator, which updates the fraction and invalidates the drawable on every
 * frame. doOnEnd runs when a started or reversed slide finishes, but not when it is stopped.
 */
package ru.landedex.sossdk.drawables

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.withTranslation

internal class SlideDrawable(
    val from: Drawable,
    val to: Drawable,
    val durationMillis: Long
) : BaseDrawable(), Animatable {

    override fun getIntrinsicWidth(): Int {
        return bounds.width()
    }

    override fun getIntrinsicHeight(): Int {
        return bounds.height()
    }

    override fun draw(canvas: Canvas) {
        // Centers from within these bounds; for example, bounds 100 wide and from 60 wide give
        // left 20. to is drawn with the same offset.
        var left = (bounds.width() - from.bounds.width()) * 0.5f
        var top = (bounds.height() - from.bounds.height()) * 0.5f
        canvas.withTranslation(left, top) {
            val offsetFrom = frac * bounds.height()
            withTranslation(y = offsetFrom) {
                from.draw(this)
            }

            // At frac 0 to sits one full height above, at 0.5 half a height above, and at 1 in
            // place, while from moves the same distance down.
            val offsetTo = (1 - frac) * -bounds.height()
            withTranslation(y = offsetTo) {
                to.draw(this)
            }
        }
    }

    private var frac = 0f

    private var anim: ValueAnimator? = null

    override fun start() {
        stop()
        anim = ValueAnimator.ofFloat(frac, 1f).also {
            it.duration = durationMillis
            it.interpolator = AccelerateDecelerateInterpolator()
            it.addUpdateListener {
                frac = it.animatedValue as Float
                invalidateSelf()
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    doOnEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        anim?.start()
    }

    override fun stop() {
        // Listeners are removed before cancel so the end callback that cancel triggers does not
        // run doOnEnd.
        anim?.removeAllListeners()
        anim?.cancel()
    }

    override fun isRunning(): Boolean {
        return anim?.isRunning ?: false
    }

    var doOnEnd: (() -> Unit)? = null

    fun reverse() {
        stop()
        // Starts from the current fraction, so reversing mid-slide goes back from where it is,
        // still over the full duration.
        anim = ValueAnimator.ofFloat(frac, 0f).also {
            it.duration = durationMillis
            it.addUpdateListener {
                frac = it.animatedValue as Float
                invalidateSelf()
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    doOnEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        anim?.start()
    }
}
