/*
 * Moves a progress value toward Start (0) or End (1) through an Animator that subclasses build.
 * Each frame records the reached fraction before forwarding it, so a later start() resumes from
 * wherever the previous animation stopped, for example reversing from 0.4 back to 0.
 */
package ru.landedex.sossdk.controls.sos.stateprocessors

import android.animation.Animator

abstract class BaseSosStateProcessor(
    onUpdate: (Float, SosStateDst) -> Unit
) {
    private val updateListener: (Float, SosStateDst) -> Unit = onUpdate
    private var anim: Animator? = null
    private var currentFraction: Float = -1f

    fun start(durationMillis: Long, dst: SosStateDst) {
        // Skips the call when already resting at the target. The value -1 marks a processor that
        // has never animated, so its first call always proceeds from 0.
        if (currentFraction >= 0 && currentFraction == fraction(dst)) return

        if (currentFraction == -1f) currentFraction = 0f

        anim?.cancel()
        anim = buildAnim(durationMillis, fraction(dst), currentFraction, dst, this::onUpdate)
        anim?.start()
    }

    private fun onUpdate(fraction: Float, dst: SosStateDst) {
        currentFraction = fraction
        updateListener(fraction, dst)
    }

    abstract fun buildAnim(
        durationMillis: Long,
        toFraction: Float,
        currentFraction: Float,
        dst: SosStateDst,
        onUpdate: (Float, SosStateDst) -> Unit
    ): Animator

    private fun fraction(dst: SosStateDst) = when (dst) {
        SosStateDst.Start -> 0f
        SosStateDst.End -> 1f
    }
}
