package ru.landedex.sossdk.controls.sos

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

internal object LinearRotateAnimFactory {

    /**
     * Linear animator from 0 to 360, repeating forever; 10 s per pass by default. It is returned
     * unstarted.
     */
    fun create(
            durationMillis: Long = 10000,
            onUpdate: (Float) -> Unit
    ) = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = durationMillis
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            onUpdate(it.animatedValue as Float)
        }
    }
}
