/*
 * View helpers for finding a descendant by its exact class and for fading a view in and out over
 * 400 ms. showDim makes the view visible, then animates its alpha from 0 to 0.9 on a dark theme or
 * 0.4 on a light theme. hideDim jumps to that same maximum, fades to 0 and then hides the view
 * with GONE, so the pair expects to run in that order.
 */
package ru.telvolin.design.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible

/**
 * Searches depth-first in pre-order, starting with the receiver itself, and returns the first
 * match. The comparison is exact class equality, so subclasses of clazz are not matched.
 */
internal fun <T : View> View.findSpecifiedView(clazz: Class<T>): T? =
    if (this.javaClass == clazz) {
        this as T
    } else {
        if (this is ViewGroup) {
            (0 until this.childCount).forEach {
                this.getChildAt(it).findSpecifiedView(clazz)?.let { return it }
            }
            null
        } else {
            null
        }
    }


internal fun View.showDim() {
    val maxAlpha = if (this.context.isDarkTheme()) 0.9f else 0.4f
    // The animator has no target. The update listener copies each value into the view's alpha.
    ObjectAnimator.ofFloat(0f, maxAlpha).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                this@showDim.isVisible = true
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        addUpdateListener { valueAnimator ->
            val currentAlpha = valueAnimator.animatedValue as Float
            // Inside apply on a targetless ObjectAnimator, this alpha resolves to the receiving
            // View's alpha property.
            alpha = currentAlpha

        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Pins the final value at the end, in case the last frame stopped short of the
                // maximum.
                alpha = maxAlpha
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })

        duration = 400L
        start()
    }
}


internal fun View.hideDim() {
    // Resets alpha to the theme maximum first, so the fade-out always starts from that level
    // whatever the current alpha is.
    this.alpha = if (context.isDarkTheme()) 0.9f else 0.4f
    ObjectAnimator.ofFloat(alpha, 0f).apply {
        addUpdateListener { valueAnimator ->
            val currentAlpha = valueAnimator.animatedValue as Float
            alpha = currentAlpha
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                alpha = 0f
                // Besides hiding the view, GONE removes it from layout.
                this@hideDim.isGone = true
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        duration = 400L
        start()
    }
}
