/*
 * Supplies data binding adapters that run a callback when a view is pressed down, and show or hide
 * views by animating alpha together with a uniform scale. The touch adapter keeps the current
 * callback in a view tag, so rebinding the same lambda does nothing. Both visibility adapters
 * build a ValueAnimator over "alpha" and "scale" holders inside applyAnimateAttr, passing the
 * requested state and the same two tag keys. setScaleFadeVisibility also reads the animator tag to
 * cancel a running animation before it snaps to the final state.
 */
package ru.landedex.sossdk.binding

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.addListener
import androidx.databinding.BindingAdapter
import com.briletec.ui.utils.getScale
import com.briletec.ui.utils.setScale
import ru.landedex.sossdk.R
import ru.landedex.sossdk.utils.OnTouch

@BindingAdapter("bind:onDown")
fun setOnDown(view: View, onDown: (() -> Unit)? = null) {
    // The tag holds the last bound lambda, so an equal callback returns early and the existing
    // listener stays in place.
    if (view.getTag(R.string.sos_sdk_view_on_down) == onDown)
        return

    view.setTag(R.string.sos_sdk_view_on_down, onDown)
    if (onDown == null) {
        // setOnTouchListener replaces any other touch listener on the view, so a null callback
        // also clears whatever listener was set before.
        view.setOnTouchListener(null)
        return
    }

    view.setOnTouchListener(
        OnTouch { event ->
            if (event.action == MotionEvent.ACTION_DOWN)
                onDown.invoke()
            // The lambda returns false for every event and only reacts to ACTION_DOWN.
            false
        }
    )
}

@BindingAdapter("bind:scaleFadeVisibility", "bind:scaleFadeVisibilityDuration", requireAll = false)
fun setScaleFadeVisibilityAnimate(view: View, visible: Boolean?, durationMillis: Long?) {
    // A null visibility counts as shown, and a null duration falls back to 400 ms.
    val visibleValue = visible ?: true
    val duration = durationMillis ?: 400L

    view.applyAnimateAttr(
        visibleValue,
        com.briletec.binding.R.string.visible_animation_target,
        com.briletec.binding.R.string.visible_animation
    ) {
        ValueAnimator
            .ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("alpha", view.alpha, if (visibleValue) 1f else 0f),
                PropertyValuesHolder.ofFloat("scale", view.getScale(), if (!visibleValue) 0.7f else 1f)
            ).also {
                it.duration = duration
                it.interpolator = AccelerateDecelerateInterpolator()

                it.addUpdateListener { animator: ValueAnimator ->
                    (animator.getAnimatedValue("alpha") as Float).let { alpha ->
                        view.alpha = alpha
                    }

                    (animator.getAnimatedValue("scale") as Float).let { scale ->
                        view.setScale(scale)
                    }

                    // The pivot is reset to the centre on every frame, so the scale always grows
                    // and shrinks around the middle even if the view's size changes mid-animation.
                    view.pivotX = view.width * .5f
                    view.pivotY = view.height * .5f

                    // A GONE or INVISIBLE view is made visible on the first frame, so a fade-in
                    // can be seen.
                    if (view.visibility != View.VISIBLE)
                        view.visibility = View.VISIBLE
                }

                if (view.alpha > 0f)
                    it.addListener(onStart = {
                        view.visibility = View.VISIBLE
                    })

                // Hiding ends with GONE here, while setScaleFadeVisibility ends with INVISIBLE.
                if (!visibleValue)
                    it.addListener(onEnd = {
                        view.visibility = View.GONE
                    })
            }
    }
}

/**
 * Returns true when the view is VISIBLE and should be shown, or is INVISIBLE or GONE and should be
 * hidden.
 */
private fun sameVisibilityState(view: View, isVisible: Boolean): Boolean {
    return (view.visibility == View.VISIBLE && isVisible)
            || (view.visibility == View.INVISIBLE && !isVisible)
            || (view.visibility == View.GONE && !isVisible)
}

@BindingAdapter(
    "bind:scaleFadeVisibility",
    "bind:enableVisibilityAnim",
    "bind:visibilityAnimDurationMillis",
    "bind:visibilityAnimVisibleDurationMillis",
    "bind:visibilityAnimInvisibleDurationMillis",
    "bind:visibilityAnimVisibleDelayMillis",
    "bind:visibilityAnimInvisibleDelayMillis",
    requireAll = false
)
fun setScaleFadeVisibility(
    view: View,
    visible: Boolean?,
    enableAnim: Boolean?,
    durationMillis: Long?,
    durationVisibleMillis: Long?,
    durationInvisibleMillis: Long?,
    visibleDelayMillis: Long?,
    invisibleDelayMillis: Long?
) {
    val visibleValue = visible ?: true
    // A direction-specific duration wins, then the shared one, then 400 ms. For example, hiding
    // with durationInvisibleMillis null and durationMillis 250 gives 250.
    val duration = (if (visibleValue) durationVisibleMillis else durationInvisibleMillis) ?: durationMillis ?: 400L
    val enableAnimValue = enableAnim ?: true

    // Snaps the view to its end state without animating: it cancels the animator stored in the
    // tag, records the target, and sets visibility, alpha and scale directly. A hidden view ends
    // up INVISIBLE, not GONE.
    val quickSetup = {
        val currentAnimator = view.getTag(com.briletec.binding.R.string.visible_animation) as? Animator
        currentAnimator?.cancel()

        view.setTag(com.briletec.binding.R.string.visible_animation_target, visibleValue)
        view.visibility = if (visibleValue) View.VISIBLE else View.INVISIBLE
        view.alpha = if (visibleValue) 1f else 0f
        view.setScale(if (visibleValue) 1f else 0.7f)
    }

    val transparentAndScaleBroken = (view.alpha == 1f && visibleValue)
            || (view.alpha == 0f && !visibleValue)

    val visibleAndScaleBroken = (view.scaleX == 1f && view.scaleY == 1f && visibleValue)
            || (view.scaleX == 0f && view.scaleY == 0f && !visibleValue)

    // No animation when the visibility already matches or alpha and scale are already at the target
    if (sameVisibilityState(view, visibleValue) || (transparentAndScaleBroken && visibleAndScaleBroken)) {
        // Because of this early return, an animation only runs when the view's visibility differs
        // from the requested one.
        quickSetup.invoke()
        return
    }

    view.applyAnimateAttr(
        visibleValue,
        com.briletec.binding.R.string.visible_animation_target,
        com.briletec.binding.R.string.visible_animation
    ) {
        // With animation disabled, the view still goes through applyAnimateAttr but snaps to its
        // end state and supplies no animator.
        if (!enableAnimValue) {
            quickSetup.invoke()
            return@applyAnimateAttr null
        }

        ValueAnimator
            .ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("alpha", view.alpha, if (visibleValue) 1f else 0f),
                PropertyValuesHolder.ofFloat("scale", view.getScale(), if (visibleValue) 1f else 0.7f)
            ).also {
                it.duration = duration
                it.interpolator = AccelerateDecelerateInterpolator()

                // Each direction has its own delay, and a missing delay means none.
                it.startDelay = if (visibleValue) {
                    visibleDelayMillis ?: 0L
                } else {
                    invisibleDelayMillis ?: 0L
                }

                it.addUpdateListener { animator: ValueAnimator ->
                    (animator.getAnimatedValue("alpha") as Float).let { alpha ->
                        view.alpha = alpha
                    }

                    (animator.getAnimatedValue("scale") as Float).let { scale ->
                        view.setScale(scale)
                    }

                    if (view.visibility != View.VISIBLE)
                        view.visibility = View.VISIBLE
                }

                if (view.alpha > 0f)
                    it.addListener(onStart = {
                        view.visibility = View.VISIBLE
                    })

                // Android's Animator.cancel also delivers onEnd, so this flag stops a cancelled
                // hide from forcing the view to INVISIBLE afterwards.
                val isCancelled = object {
                    var value = false
                }
                it.addListener(onCancel = {
                    isCancelled.value = true
                })

                if (!visibleValue)
                    it.addListener(onEnd = {
                        if (!isCancelled.value)
                            view.visibility = View.INVISIBLE
                    })
            }
    }
}
