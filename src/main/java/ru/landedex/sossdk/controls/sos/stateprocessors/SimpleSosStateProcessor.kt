/*
 * Gives the base class a single float animator from the current fraction to the target, with the
 * given duration and interpolator and no delay. Each frame is reported through the update callback
 * with the destination.
 */
package ru.landedex.sossdk.controls.sos.stateprocessors

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

class SimpleSosStateProcessor(
    private val interpolator: TimeInterpolator = LinearInterpolator(),
    onUpdate: (Float, SosStateDst) -> Unit
) : BaseSosStateProcessor(onUpdate) {
    override fun buildAnim(
        durationMillis: Long,
        toFraction: Float,
        currentFraction: Float,
        dst: SosStateDst,
        onUpdate: (Float, SosStateDst) -> Unit
    ): Animator = ValueAnimator.ofFloat(currentFraction, toFraction).apply {
        duration = durationMillis
        interpolator = this@SimpleSosStateProcessor.interpolator
        addUpdateListener {
            onUpdate(it.animatedValue as Float, dst)
        }
    }
}
