/*
 * Builds unstarted Android animators that fade and slide views, plus composed animations for
 * buttons, text swaps, a blurred checkmark and chained Lottie playback. The two core View.animator
 * overloads run translation, alpha and a visibility ticker in parallel inside one AnimatorSet that
 * carries the shared duration, delay and interpolator. The Boolean overloads map to alpha 1 or 0,
 * and the Button, TextView and checkmark helpers are built from them. Visibility is recomputed
 * from alpha on each frame, so a view faded to 0 ends GONE. Callers must start what these return;
 * only the Lottie helper starts playback itself, from inside a listener.
 */
package ru.dortavo.smarthome.core.ui.animator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.databinding.LayoutBlurredRoundedCheckmarkBinding
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

/**
 * One shared instance, used as the default by every animator builder here and by the checkmark's
 * blur sub-sets.
 */
internal val defaultInterpolator = AccelerateDecelerateInterpolator()

private const val DEFAULT_ANIMATION_DURATION: Long = 400L

private const val DEFAULT_ANIMATION_START_DELAY: Long = 0L

private const val CHECKMARK_LOWER_BLUR_SIZE_DP: Float = 120f

private const val CHECKMARK_UPPER_BLUR_SIZE_DP: Float = 80f

private const val CHECKMARK_BLUR_SHOW_STEP_1_DURATION: Long = 356L

private const val CHECKMARK_BLUR_SHOW_STEP_2_DURATION: Long = 237L

private const val CHECKMARK_LOWER_BLUR_SHOW_DELAY: Long = 100L

private const val TEXT_CHANGE_ANIMATION_DURATION = 600L

private const val TEXT_CHANGE_ANIMATION_TRANSLATION_Y_DP = 16f

/**
 * Fades and slides vertically. The from-values default to the view's alpha and translationY when
 * this is called, not when it starts, so a half-faded view continues from its current state; if
 * the view changes before start, the first frame jumps back to the captured values.
 */
internal fun View.animator(
    toAlpha: Float,
    toTranslationY: Float = 0f,
    fromAlpha: Float = alpha,
    fromTranslationY: Float = translationY,
    duration: Long = DEFAULT_ANIMATION_DURATION,
    startDelay: Long = DEFAULT_ANIMATION_START_DELAY,
    interpolator: Interpolator = defaultInterpolator,
    onStartAction: () -> Unit = {},
    onEachUpdate: () -> Unit = {},
    onEndAction: () -> Unit = {},
): Animator {

    val tY = ValueAnimator.ofFloat(fromTranslationY, toTranslationY).also {
        it.addUpdateListener { animation ->
            translationY = animation.animatedValue as Float
        }
    }

    val alpha = ValueAnimator.ofFloat(fromAlpha, toAlpha).also {
        it.addUpdateListener { animation ->
            this.alpha = animation.animatedValue as Float
        }
    }

    // The 0 to 1 range is not used. This animator only ticks each frame to set visibility from the
    // alpha the sibling animator writes, and to run onEachUpdate. For example, fading from 1 to 0
    // keeps the view VISIBLE until alpha reaches 0, then sets it GONE.
    val visibility = ValueAnimator.ofFloat(0f, 1f).also {
        it.addUpdateListener {
            this.visibility = if (this.alpha > 0F) View.VISIBLE else View.GONE
            onEachUpdate.invoke()
        }
    }

    // Duration and interpolator set on an AnimatorSet apply to all of its children, so the three
    // animators stay in lockstep whatever defaults they had.
    return AnimatorSet().apply {
        play(tY).with(alpha).with(visibility)
        addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {
                onStartAction.invoke()
            }

            override fun onAnimationEnd(animator: Animator) {
                onEndAction.invoke()
            }

            // On Android a cancelled animator still reports onAnimationEnd, so onEndAction runs
            // after a cancel as well.
            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })

        this.interpolator = interpolator
        this.duration = duration
        this.startDelay = startDelay
    }
}

/**
 * Horizontal counterpart of the vertical builder. Its parameter order differs, with duration
 * before toTranslationX, so callers should pass arguments by name.
 */
internal fun View.animator(
    toAlpha: Float,
    fromAlpha: Float = alpha,
    fromTranslationX: Float = translationX,
    duration: Long = DEFAULT_ANIMATION_DURATION,
    toTranslationX: Float = 0f,
    startDelay: Long = DEFAULT_ANIMATION_START_DELAY,
    interpolator: Interpolator = defaultInterpolator,
    onStartAction: () -> Unit = {},
    onEachUpdate: () -> Unit = {},
    onEndAction: () -> Unit = {},
): Animator {

    val tX = ValueAnimator.ofFloat(fromTranslationX, toTranslationX).also {
        it.addUpdateListener { animation ->
            translationX = animation.animatedValue as Float
        }
    }

    val alpha = ValueAnimator.ofFloat(fromAlpha, toAlpha).also {
        it.addUpdateListener { animation ->
            this.alpha = animation.animatedValue as Float
        }
    }

    val visibility = ValueAnimator.ofFloat(0f, 1f).also {
        it.addUpdateListener {
            this.visibility = if (this.alpha > 0F) View.VISIBLE else View.GONE
            onEachUpdate.invoke()
        }
    }

    return AnimatorSet().apply {
        play(tX).with(alpha).with(visibility)
        addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {
                onStartAction.invoke()
            }

            override fun onAnimationEnd(animator: Animator) {
                onEndAction.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })

        this.interpolator = interpolator
        this.duration = duration
        this.startDelay = startDelay
    }
}

/**
 * Maps the flag to a target alpha of 1 or 0 and slides from the current translationY to the given
 * offset, which defaults to 0.
 */
internal fun View.animator(
    visible: Boolean,
    translationY: Float = 0f,
    duration: Long = DEFAULT_ANIMATION_DURATION,
    startDelay: Long = DEFAULT_ANIMATION_START_DELAY,
    onStartAction: () -> Unit = {},
    onEachUpdate: () -> Unit = {},
    onEndAction: () -> Unit = {},
): Animator =
    animator(
        toAlpha = if (visible) 1F else 0F,
        toTranslationY = translationY,
        duration = duration,
        startDelay = startDelay,
        onStartAction = onStartAction,
        onEndAction = onEndAction,
        onEachUpdate = onEachUpdate
    )

/**
 * translationX has no default, so a call only resolves here when translationX is named; otherwise
 * the vertical overload is chosen.
 */
internal fun View.animator(
    visible: Boolean,
    duration: Long = DEFAULT_ANIMATION_DURATION,
    translationX: Float,
    startDelay: Long = DEFAULT_ANIMATION_START_DELAY,
    onStartAction: () -> Unit = {},
    onEachUpdate: () -> Unit = {},
    onEndAction: () -> Unit = {},
): Animator =
    animator(
        toAlpha = if (visible) 1F else 0F,
        duration = duration,
        toTranslationX = translationX,
        startDelay = startDelay,
        onStartAction = onStartAction,
        onEndAction = onEndAction,
        onEachUpdate = onEachUpdate
    )

/**
 * A null action yields only a fade-out and leaves the button's state as it is. Otherwise loader,
 * title, enabled state and click handler change right away, before the returned fade-in is
 * started.
 */
internal fun Button.animator(action: ActionUi?): Animator {
    if (action == null) return animator(visible = false)

    if (action.isLoading) enableLoader() else disableLoader()
    text = action.title
    isEnabled = action.isEnabled
    setOnSingleClickListener { action.invoke() }

    return animator(visible = true)
}

internal fun TextView.animator(
    visible: Boolean = true,
    text: String?,
    textAlign: TextAlignment?,
    toTranslationY: Float = 0F,
): AnimatorSet {

    val set = AnimatorSet()

    if (visible) {
        if (this.text == text) {
            // text not changed and visible
            if (alpha != 1F) {
                // Same text: fade in and move to toTranslationY only if not fully opaque. At alpha
                // 1 the returned set stays empty and translationY is not touched.
                set.play(
                    animator(
                        1F,
                        duration = TEXT_CHANGE_ANIMATION_DURATION / 2,
                        toTranslationY = toTranslationY
                    )
                )
            }
        } else {
            // hide and show text with vertical translation animation
            val hide = animator(
                visible = false,
                translationY = TEXT_CHANGE_ANIMATION_TRANSLATION_Y_DP.fromDpToPx(),
                duration = TEXT_CHANGE_ANIMATION_DURATION / 2
            )
            // The new text and alignment are applied in onStartAction, which fires only after hide
            // ends, so the swap happens while the view is invisible. Over 600 ms: 300 ms fading
            // out while sliding down 16 dp, then 300 ms fading in from 16 dp to toTranslationY.
            val show = animator(
                toAlpha = 1F,
                fromAlpha = 0F,
                fromTranslationY = TEXT_CHANGE_ANIMATION_TRANSLATION_Y_DP.fromDpToPx(),
                toTranslationY = toTranslationY,
                duration = TEXT_CHANGE_ANIMATION_DURATION / 2,
                onStartAction = {
                    this.text = text
                    if (textAlign != null) this.applyAlignment(textAlign)
                }
            )

            // Makes show wait for hide instead of both running at once.
            set.play(hide).before(show)
        }
    } else {
        // just hide
        set.play(
            animator(
                visible = false,
                duration = TEXT_CHANGE_ANIMATION_DURATION / 2
            )
        )
    }

    // Returned unstarted; it may be empty when nothing needs to change.
    return set
}

/**
 * Hiding returns only the root fade-out. Showing runs several parts in parallel: the root fade
 * (400 ms) with the check scaling from 0 to 1 (356 ms); the lower blur growing from 0.6 to 1.07
 * and settling to 1 after a 100 ms delay; and the upper blur going from 0.8 through 1.07 to 1 with
 * no delay. The longest part ends at about 100 + 356 + 237 = 693 ms.
 */
internal fun LayoutBlurredRoundedCheckmarkBinding.animator(visible: Boolean): Animator {
    val animatorSet = AnimatorSet()

    // Invalidating root on each frame makes it redraw while its alpha changes.
    val fadeInAnimator = root.animator(visible, onEachUpdate = { root.invalidate() })

    if (!visible) return fadeInAnimator

    // Converted to pixels once, up front. At density 2 this is 240 px, so a value of 1.07 gives
    // 256.8, truncated to 256 px.
    val lowerBlurSize = CHECKMARK_LOWER_BLUR_SIZE_DP.fromDpToPx()

    // Overshoot step: width and height change together, keeping the blur square.
    val blurStartSize = ValueAnimator.ofFloat(0.6f, 1.07f).apply {
        addUpdateListener { animation ->
            val value = animation.animatedValue as Float

            lowerBlur.updateLayoutParams {
                width = (lowerBlurSize * value).toInt()
                height = (lowerBlurSize * value).toInt()
            }

            lowerBlur.invalidate()
        }

        duration = CHECKMARK_BLUR_SHOW_STEP_1_DURATION
    }

    val blurCenterSize = ValueAnimator.ofFloat(1.07f, 1f).apply {
        addUpdateListener { animation ->
            val value = animation.animatedValue as Float

            lowerBlur.updateLayoutParams {
                width = (lowerBlurSize * value).toInt()
                height = (lowerBlurSize * value).toInt()
            }

            lowerBlur.invalidate()
        }

        duration = CHECKMARK_BLUR_SHOW_STEP_2_DURATION
    }

    // The interpolator set here applies to both steps. No set duration is given, so each step
    // keeps its own 356 or 237 ms.
    AnimatorSet().apply {
        play(blurStartSize).before(blurCenterSize)

        startDelay = CHECKMARK_LOWER_BLUR_SHOW_DELAY
        interpolator = defaultInterpolator
    }.also(animatorSet::play)

    // At density 2 this is 160 px, so the start value 0.8 gives 128 px.
    val upperBlurSize = CHECKMARK_UPPER_BLUR_SIZE_DP.fromDpToPx()

    val upperBlurStartSize = ValueAnimator.ofFloat(0.8f, 1.07f).apply {
        addUpdateListener { animation ->
            val value = animation.animatedValue as Float

            upperBlur.updateLayoutParams {
                width = (upperBlurSize * value).toInt()
                height = (upperBlurSize * value).toInt()
            }

            upperBlur.invalidate()
        }

        duration = CHECKMARK_BLUR_SHOW_STEP_1_DURATION
    }

    val upperBlurCenterSize = ValueAnimator.ofFloat(1.07f, 1f).apply {
        addUpdateListener { animation ->
            val value = animation.animatedValue as Float

            upperBlur.updateLayoutParams {
                width = (upperBlurSize * value).toInt()
                height = (upperBlurSize * value).toInt()
            }

            upperBlur.invalidate()
        }

        duration = CHECKMARK_BLUR_SHOW_STEP_2_DURATION
    }

    // No start delay, so the upper blur begins together with the root fade, 100 ms before the
    // lower one.
    AnimatorSet().apply {
        play(upperBlurStartSize).before(upperBlurCenterSize)
        interpolator = defaultInterpolator
    }.also(animatorSet::play)

    // Inside apply, animatedValue refers to this ValueAnimator, so both scales follow its own 0 to
    // 1 progress.
    val checkScale = ValueAnimator.ofFloat(0F, 1F).apply {
        addUpdateListener {
            val value = animatedValue as Float

            ivCheck.scaleX = value
            ivCheck.scaleY = value
        }
        duration = CHECKMARK_BLUR_SHOW_STEP_1_DURATION
    }

    // Calling play separately for each part gives them no order between them, so every part starts
    // when animatorSet starts.
    animatorSet.play(fadeInAnimator).with(checkScale)

    return animatorSet
}

/**
 * Adds a listener that, when the current animation ends, loads the raw resource asynchronously,
 * plays it in an endless loop and then detaches itself.
 */
fun LottieAnimationView.thenNextLottie(resId: Int?) {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // With a null id nothing happens, and the listener stays attached.
            if (resId == null) return

            // once the current animation ends, loop the next one and stop listening
            LottieCompositionFactory
                .fromRawRes(this@thenNextLottie.context, resId)
                .addListener { composition ->
                    this@thenNextLottie.setComposition(composition)
                    this@thenNextLottie.playAnimation()
                    // Set after playAnimation; the loop count still applies to the running
                    // animation.
                    this@thenNextLottie.repeatCount = LottieDrawable.INFINITE
                    // Detaching happens only once the composition has loaded, so a later end of
                    // the looping animation does not load and restart it again.
                    this@thenNextLottie.removeAnimatorListener(this)
                }
        }

        // The other callbacks are not needed; only the end of the current animation matters.
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}
