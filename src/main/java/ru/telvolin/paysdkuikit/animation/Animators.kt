package ru.telvolin.paysdkuikit.animation

import android.animation.ObjectAnimator
import android.view.View

/** Fades a view out (start) and back in (cancel). */
class HideAnimator(private val view: View, private val animDuration: Long) {
    fun start() {
        view.animate().alpha(0f).setDuration(animDuration).start()
    }

    fun cancel() {
        view.animate().cancel()
        view.alpha = 1f
    }
}

/** Shakes a view sideways by [animOffset] px, [countOfCycles] times, to draw the eye. */
class HorizontalShakeAnimator(
    private val view: View,
    private val animDuration: Long,
    private val animOffset: Float,
    private val countOfCycles: Float,
) {
    fun start() {
        val cycles = countOfCycles.toInt()
        val values = FloatArray(cycles * 2 + 1) { i -> if (i == cycles * 2) 0f else if (i % 2 == 0) animOffset else -animOffset }
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *values).setDuration(animDuration).start()
    }

    fun startWithDelay(delay: Long) {
        view.postDelayed({ start() }, delay)
    }
}
