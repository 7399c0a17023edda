/*
 * Builds a combined animation in which a global scale runs from its current value down to 0.9 and
 * back to 1 over the full duration. The progress value moves to its target after a half-duration
 * delay, so the progress change trails the scale pulse.
 */
package ru.landedex.sossdk.controls.sos.stateprocessors

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

class GlobalScaleSosStatProcessor(
    private val interpolator: TimeInterpolator = LinearInterpolator(),
    private val getGlobalScale: () -> Float,
    private val setGlobalScale: (Float) -> Unit,
    private val onStart: (Boolean) -> Unit,
    onUpdate: (Float, SosStateDst) -> Unit
) : BaseSosStateProcessor(onUpdate) {
    override fun buildAnim(
        durationMillis: Long,
        toFraction: Float,
        currentFraction: Float,
        dst: SosStateDst,
        onUpdate: (Float, SosStateDst) -> Unit
    ): Animator {
        val set = AnimatorSet()
        val forward = toFraction > currentFraction
        val valueAnim = ValueAnimator.ofFloat(currentFraction, toFraction).apply {
            duration = durationMillis
            // With durationMillis 300 the progress runs from 150 to 450 ms, so the whole set lasts
            // one and a half durations.
            startDelay = durationMillis / 2
            interpolator = this@GlobalScaleSosStatProcessor.interpolator
            addUpdateListener {
                onUpdate(it.animatedValue as Float, dst)
            }
        }
        val scaleAnim = ValueAnimator.ofFloat(
            getGlobalScale(),
            0.9f,
            1f
        ).apply {
            duration = durationMillis
            interpolator = this@GlobalScaleSosStatProcessor.interpolator
            addUpdateListener {
                setGlobalScale(it.animatedValue as Float)
            }
        }

        // Called while building, before the set starts, with true when progress increases.
        onStart(forward)
        // The ends are equal when a fresh processor is first sent to Start (0 to 0); the scale
        // pulse is then left out.
        if (currentFraction == toFraction) {
            set.playTogether(valueAnim)
        } else {
            set.playTogether(scaleAnim, valueAnim)
        }

        return set
    }
}
