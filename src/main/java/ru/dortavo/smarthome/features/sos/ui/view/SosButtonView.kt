/*
 * Renders the SOS button from a SosButtonViewState. Assigning state toggles visibility, the
 * warning icon and the glow image, and it starts or stops a pulsing alarm animation. The pulse is
 * one AnimatorSet that dims the glow and then brightens it back. Its end listener starts it again
 * while shoulRestartAnimation is true. startAnimation and stopAnimation set that flag, and the
 * window attach and detach callbacks call them, so the pulse runs only while the view is attached.
 */
package ru.dortavo.smarthome.features.sos.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.databinding.ViewSosButtonBinding

internal class SosButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewSosButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private val fadeOutAnimator = binding.ivSosButtonGlow.animator(
        toAlpha = MIN_ALPHA,
        toTranslationY = TRANSLATION,
        fromAlpha = MAX_ALPHA,
        duration = DURATION,
        startDelay = DELAY
    )

    private val fadeInAnimator = binding.ivSosButtonGlow.animator(
        toAlpha = MAX_ALPHA,
        toTranslationY = TRANSLATION,
        fromAlpha = MIN_ALPHA,
        duration = DURATION,
        startDelay = DELAY
    )

    /**
     * One pulse waits 10 ms and fades the glow to 0.5 alpha over 300 ms, then does the same back
     * to 1, so each cycle takes about 620 ms.
     */
    private val alarmAnimator: Animator = AnimatorSet().apply {
        playSequentially(fadeOutAnimator, fadeInAnimator)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Animator.cancel also reports an end, so this flag, not the end event itself,
                // decides whether the pulse loops.
                if (shoulRestartAnimation) {
                    start()
                }
            }

            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    private var shoulRestartAnimation = false

    /**
     * The initial value bypasses the setter, so nothing here is applied to the views until the
     * first assignment.
     */
    var state: SosButtonViewState = SosButtonViewState.NotAvailable
        set(value) {
            field = value

            binding.root.isVisible = state.isVisible
            binding.ivSosButtonWarning.isVisible = state.isWarning
            binding.ivSosButtonGlow.setImageResource(
                when (state.glow) {
                    Glow.RED -> R.drawable.img_sos_button_glow_red
                    Glow.WHITE -> R.drawable.img_sos_button_glow_white
                    // OFF passes resource id 0 instead of a drawable.
                    Glow.OFF -> 0
                }
            )
            when {
                state.isAlarm -> startAnimation()
                else -> stopAnimation()
            }
        }

    private fun startAnimation() {
        shoulRestartAnimation = true
        // Skips start while a cycle is running, so repeated alarm states do not restart the pulse
        // midway.
        if (!alarmAnimator.isRunning) {
            alarmAnimator.start()
        }
    }

    private fun stopAnimation() {
        // Cleared before cancel so the end callback that cancel fires does not start the pulse
        // again.
        shoulRestartAnimation = false
        if (alarmAnimator.isRunning) {
            alarmAnimator.cancel()
            // Restores full brightness in case the pulse was cancelled mid-fade.
            binding.ivSosButtonGlow.alpha = MAX_ALPHA
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (state.isAlarm) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    private companion object {

        private const val MIN_ALPHA = 0.5f
        private const val MAX_ALPHA = 1f

        private const val TRANSLATION = 0f

        private const val DURATION = 300L
        private const val DELAY = 10L
    }
}
