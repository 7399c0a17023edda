/*
 * Builds a looping two-phase pulse. The first phase grows scale from 1 to 1.1 while alpha fades
 * out, or in when fadeOut is false. The second phase reverses both, so each cycle ends where it
 * began. Each phase has its own Bézier easing, and both report through the same onUpdate. The
 * returned AnimatorSet is unstarted and, once started, restarts itself on end until cancelled.
 */
package ru.landedex.sossdk.controls.sos

import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Build
import android.view.animation.Interpolator
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import ru.landedex.sossdk.ui.Bezier

internal object ScaleFadeAnimFactory {
    /**
     * durationMillis applies to each phase, so one full cycle takes twice as long: 4 s with the
     * default.
     */
    fun create(
            durationMillis: Long = 2000,
            step1Easing: Bezier = BezierFactory.sosEasing1(),
            step2Easing: Bezier = BezierFactory.sosEasing2(),
            fadeOut: Boolean = true,
            onUpdate: (scale: Float, alpha: Float) -> Unit
    ): AnimatorSet {
        val firstAnim = ValueAnimator
                .ofPropertyValuesHolder(
                        PropertyValuesHolder.ofFloat("scale", 1f, 1.1f),
                        if (fadeOut) PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
                        else PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
                ).apply {
                    duration = durationMillis
                    // Passes the time fraction to the Bézier's interpolate and uses the y of the
                    // returned point as the eased progress.
                    interpolator = Interpolator { input ->
                        step1Easing.interpolate(input).y
                    }
                    // Both values are read by their holder names, so these strings must match the
                    // PropertyValuesHolder names above.
                    addUpdateListener {
                        val scale = it.getAnimatedValue("scale") as Float
                        val alpha = it.getAnimatedValue("alpha") as Float
                        onUpdate(scale, alpha)
                    }
                }
        val secondAnim = ValueAnimator
                .ofPropertyValuesHolder(
                        PropertyValuesHolder.ofFloat("scale", 1.1f, 1f),
                        if (fadeOut) PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
                        else PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
                ).apply {
                    duration = durationMillis
                    interpolator = Interpolator { input ->
                        step2Easing.interpolate(input).y
                    }
                    addUpdateListener {
                        val scale = it.getAnimatedValue("scale") as Float
                        val alpha = it.getAnimatedValue("alpha") as Float
                        onUpdate(scale, alpha)
                    }
                }

        return AnimatorSet()
                .apply {
                    // Runs firstAnim to the end before secondAnim starts; the whole set counts as
                    // ended only after secondAnim.
                    playSequentially(firstAnim, secondAnim)

                    // This flag is shared by the listeners. Cancelling an AnimatorSet also fires
                    // its end listeners, so without the flag a cancelled pulse would restart.
                    // doOnStart clears the flag so a later start() loops again.
                    var cancel = false
                    doOnStart { cancel = false }
                    doOnCancel { cancel = true }
                    // AnimatorSet has no repeatCount, so restarting on end makes the loop. With
                    // animations off (duration scale 0) the set ends at once, so it is not restarted.
                    doOnEnd { if (!cancel && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled())) start() }
                }
    }
}
