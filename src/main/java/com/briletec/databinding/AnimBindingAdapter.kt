/*
 * Binding-adapter functions that change a view's visibility, image or text colour, optionally
 * animated. They call onEnd once the change is done, animated or not, except where a null input
 * makes them do nothing. After hiding, the visibility helpers put alpha or scale back to 1, so a
 * later show starts from a known state.
 */
@file:JvmName("AnimBindingAdapterKt")

package com.briletec.databinding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Milliseconds, used whenever a caller passes a null duration.
 */
private const val DEFAULT_DURATION = 200L

/**
 * Fades the view in (VISIBLE) or out (then GONE, or INVISIBLE when goneWhenHidden is false). Without
 * animation (withAnim false) the change is immediate; null visibility does nothing.
 */
fun View.setFadeVisibility(isVisible: Boolean?, withAnim: Boolean?, duration: Long?, goneWhenHidden: Boolean?, onEnd: (() -> Unit)?) {
    isVisible ?: return
    // Only an explicit false picks INVISIBLE; null falls back to GONE.
    val hidden = if (goneWhenHidden == false) View.INVISIBLE else View.GONE
    // Cancelling drops a running fade along with its end action, so a stale hide cannot run after
    // this call.
    animate().cancel()
    // No animation when it is off or the view is already in the asked state, e.g. showing a fully
    // opaque visible view.
    if (withAnim == false || (isVisible && visibility == View.VISIBLE && alpha == 1f) || (!isVisible && visibility != View.VISIBLE)) {
        alpha = 1f
        visibility = if (isVisible) View.VISIBLE else hidden
        onEnd?.invoke()
        return
    }
    if (isVisible) {
        // Starts from alpha 0 only when hidden, so a half-faded visible view resumes from its
        // current alpha.
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(if (isVisible) 1f else 0f).setDuration(duration ?: DEFAULT_DURATION).withEndAction {
        if (!isVisible) {
            visibility = hidden
            alpha = 1f
        }
        onEnd?.invoke()
    }.start()
}

/** As setFadeVisibility, but the view grows from or shrinks to nothing. */
fun View.setScaleVisibility(isVisible: Boolean?, withAnim: Boolean?, duration: Long?, goneWhenHidden: Boolean?, onEnd: (() -> Unit)?) {
    isVisible ?: return
    val hidden = if (goneWhenHidden == false) View.INVISIBLE else View.GONE
    animate().cancel()
    if (withAnim == false) {
        scaleX = 1f; scaleY = 1f
        visibility = if (isVisible) View.VISIBLE else hidden
        onEnd?.invoke()
        return
    }
    if (isVisible && visibility != View.VISIBLE) {
        scaleX = 0f; scaleY = 0f
        visibility = View.VISIBLE
    }
    val target = if (isVisible) 1f else 0f
    animate().scaleX(target).scaleY(target).setDuration(duration ?: DEFAULT_DURATION).withEndAction {
        if (!isVisible) {
            visibility = hidden
            scaleX = 1f; scaleY = 1f
        }
        onEnd?.invoke()
    }.start()
}

/** Sets the image, fading it in when withAnim is true. */
fun ImageView.setImageAnimated(drawable: Drawable?, scaleType: ImageView.ScaleType?, duration: Long?, withAnim: Boolean?, onEnd: (() -> Unit)?) {
    scaleType?.let { this.scaleType = it }
    setImageDrawable(drawable)
    // A null drawable is never faded; onEnd runs at once.
    if (withAnim == true && drawable != null) {
        alpha = 0f
        animate().alpha(1f).setDuration(duration ?: DEFAULT_DURATION).withEndAction { onEnd?.invoke() }.start()
    } else onEnd?.invoke()
}

/** Blends the text colour from the current one to color. */
fun TextView.setFadeTextColor(color: Int?, duration: Long?, onEnd: (() -> Unit)?) {
    color ?: return
    // ArgbEvaluator blends each channel, so red to blue passes through purple shades.
    ValueAnimator.ofObject(ArgbEvaluator(), currentTextColor, color).apply {
        this.duration = duration ?: DEFAULT_DURATION
        addUpdateListener { setTextColor(it.animatedValue as Int) }
        doOnEndCompat { onEnd?.invoke() }
        start()
    }
}

/**
 * Also reached when the animator is cancelled, since a cancel ends with onAnimationEnd too.
 */
private fun ValueAnimator.doOnEndCompat(block: () -> Unit) = addListener(object : android.animation.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator) = block()
})
