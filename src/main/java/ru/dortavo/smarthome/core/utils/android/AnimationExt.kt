/*
 * Extension helpers that animate views: fading in and out, swapping a text or image with a fade,
 * sliding from the bottom edge, and tweening start margin or height. The fade and slide helpers
 * use the view's ViewPropertyAnimator and change visibility at the start or end of the animation.
 * The margin and height helpers run a ValueAnimator that rewrites layoutParams on every frame. The
 * Group helpers find each referenced id under rootView and apply the single-view helper to it. The
 * Animation listener helpers replace any listener that was already set.
 */
package ru.dortavo.smarthome.core.utils.android

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group

/**
 * Callbacks left unspecified default to no-ops, and setAnimationListener replaces any listener set
 * earlier.
 */
fun Animation.addListener(
    onEnd: (animation: Animation) -> Unit = {},
    onStart: (animation: Animation) -> Unit = {},
    onRepeat: (animation: Animation) -> Unit = {}
) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
            onRepeat(animation)
        }

        override fun onAnimationEnd(animation: Animation) {
            onEnd(animation)
        }

        override fun onAnimationStart(animation: Animation) {
            onStart(animation)
        }
    })
}

fun ImageView.setImageResourceFade(@DrawableRes resId: Int, duration: Long = 150L) {
    // tag holds the last id set through setImageResourceWithTag, so passing the same resource
    // again skips both the reload and the fade.
    if (tag == resId) return
    // The view becomes fully transparent before the new image is set, so the new image fades in
    // from 0 to 1.
    alpha = 0f
    setImageResourceWithTag(resId)
    animate().setDuration(duration).apply {
        alpha(1f)
    }
}

private fun ImageView.setImageResourceWithTag(@DrawableRes resId: Int) {
    tag = resId
    setImageResource(resId)
}

fun TextView.setFadeText(@StringRes id: Int) {
    // Alpha is forced to 1 first, so the fade-out always starts from fully visible. The text
    // changes at the midpoint, and the whole swap takes 150 + 150 = 300 ms.
    alpha = 1f
    animate().setDuration(150L).alpha(0f).withEndAction {
        setText(id)
        animate().setDuration(150L).alpha(1f)
    }
}

fun TextView.setFadeText(text: String) {
    alpha = 1f
    animate().setDuration(150L).alpha(0f).withEndAction {
        setText(text)
        animate().setDuration(150L).alpha(1f)
    }
}

fun Group.fadeShowGroup(isShow: Boolean, duration: Long = 150L) {
    // An id that has no matching view under rootView is skipped.
    referencedIds.forEach { id ->
        rootView.findViewById<View?>(id)?.fadeShow(isShow, duration)
    }
}

fun View.fadeShow(isShow: Boolean, duration: Long = 150L, onEndAnimation: (() -> Unit)? = null) {
    if (isShow) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().setDuration(duration).alpha(1f).withEndAction {
            onEndAnimation?.invoke()
        }
    } else {
        alpha = 1f
        animate().setDuration(duration).alpha(0f).withEndAction {
            // GONE is set only after the fade-out ends, so the view keeps its layout space while
            // it fades.
            visibility = View.GONE
            onEndAnimation?.invoke()
        }
    }
}

/**
 * Unlike fadeShow, this starts from the current alpha and returns the animator for chaining or
 * cancelling. When showing, it sets VISIBLE at the start; when hiding, it applies fadedVisibility
 * at the end.
 */
fun View.fadeShowAlpha(isShow: Boolean, duration: Long = 150L, fadedVisibility: Int = View.INVISIBLE): ViewPropertyAnimator {
    if (isShow) {
        return animate().setDuration(duration).alpha(1f).withStartAction { visibility = View.VISIBLE }
    } else {
        return animate().setDuration(duration).alpha(0f).withEndAction { visibility = fadedVisibility }
    }
}

fun Group.slideBottomGroup(isShow: Boolean, duration: Long = 300L) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).slideBottom(isShow, duration)
    }
}

fun View.slideBottom(isShow: Boolean, duration: Long = 300L, onEndAnimation: (() -> Unit)? = null) {
    if (isShow) {
        // A view that is already visible is not slid in again, and onEndAnimation is not called.
        if (visibility == View.VISIBLE) return
        // A translationY of 0 is the resting position, so the view is pushed down by its own
        // height first. For example, a 120 px tall view starts at 120 and slides to 0.
        if (translationY == 0f) {
            translationY = height.toFloat()
        }
        visibility = View.VISIBLE
        animate().setDuration(duration).translationY(0f).withEndAction {
            onEndAnimation?.invoke()
        }
    } else {
        // Hiding only animates a visible view; otherwise nothing happens and onEndAnimation is not
        // called.
        if (visibility == View.VISIBLE) {
            animate().setDuration(duration).translationY(height.toFloat()).withEndAction {
                visibility = View.GONE
                onEndAnimation?.invoke()
            }
        }
    }
}

/**
 * If the layout params are not MarginLayoutParams, the margin is read as 0. When the margin
 * already equals the target, the method returns. Otherwise it animates the full range from the
 * opposite end. For example, with hidden 0, shown 48 and a current margin of 10, showing animates
 * 0→48.
 */
fun View.changeMarginStart(hiddenMargin: Int, shownMargin: Int, isShow: Boolean, duration: Long = 300L) {
    val valueAnimator: ValueAnimator
    if (isShow) {
        if (((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) == shownMargin) return
        valueAnimator = ValueAnimator.ofInt(hiddenMargin, shownMargin)
    } else {
        if (((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) == hiddenMargin) return
        valueAnimator = ValueAnimator.ofInt(shownMargin, hiddenMargin)
    }
    animateMarginStart(valueAnimator, duration)
}

private fun View.animateMarginStart(valueAnimator: ValueAnimator, duration: Long) {
    // This is a hard cast, so a view without MarginLayoutParams throws ClassCastException here.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    valueAnimator.addUpdateListener {
        params.marginStart = it.animatedValue as Int
        // Reassigning layoutParams requests a relayout, so the new margin appears on each frame.
        this.layoutParams = params
    }
    valueAnimator.duration = duration
    valueAnimator.start()
}

fun View.expandToHeight(
    targetHeight: Int,
    duration: Long = 300L,
    onAnimationEnd: () -> Unit = {},
) {
    var currentHeight = this.height
    val startHeight = currentHeight
    val valueAnimator = ValueAnimator.ofInt(startHeight, targetHeight)
    // The view is made visible before it starts growing, so the animation is seen from startHeight
    // onward.
    this.visibility = View.VISIBLE
    valueAnimator.addUpdateListener { animation ->
        currentHeight = animation.animatedValue as Int
        // requestLayout is needed because mutating layoutParams.height in place does not relayout
        // by itself.
        this.layoutParams.height = currentHeight
        this.requestLayout()
    }
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = duration
    // Only the end callback is forwarded. An Animator also reports the end after a cancel, so
    // onAnimationEnd runs in that case too.
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            onAnimationEnd()
        }

        override fun onAnimationCancel(animator: Animator) {}
    })
    valueAnimator.start()
}

fun View.collapseToHeight(
    targetHeight: Int,
    duration: Long = 300L,
    onAnimationEnd: () -> Unit = {},
) {
    // The animation starts from the view's current height.
    val currentHeight = this.height
    val valueAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.addUpdateListener { animation ->
        this.layoutParams.height = animation.animatedValue as Int
        this.requestLayout()
        // hide the view once it has reached the target height
        if (this.layoutParams.height == targetHeight) {
            this.visibility = View.GONE
        }
    }
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = duration
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            onAnimationEnd()
        }

        override fun onAnimationCancel(animator: Animator) {}
    })
    valueAnimator.start()
}

/**
 * Only the end callback is forwarded, and this also replaces any existing listener.
 */
inline fun Animation.doOnEnd(crossinline action: (animation: Animation) -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {
            action(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    })
}
