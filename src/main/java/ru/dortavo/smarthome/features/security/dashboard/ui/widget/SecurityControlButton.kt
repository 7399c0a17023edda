/*
 * Drives the arming button, a FrameLayout that stacks an "off" image and an "on" image and
 * switches between them by alpha. setState picks images for each GuardState and starts or cancels
 * two animators: a one-shot crossfade for Enabled and an endless pulse for Alarm. The isAlarm flag
 * keeps the last state, so reattaching to a window restarts the pulse that detaching cancelled.
 * Setting a click listener also wires the inner "off" image, so taps on it reach the same
 * listener.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ViewSecurityGuardButtonBinding
import ru.dortavo.smarthome.features.security.model.GuardState

class SecurityControlButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the button's image views become children of this
     * FrameLayout.
     */
    private val views = ViewSecurityGuardButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Crossfade from "off" to "on": for an animated value of 0.25, the off image has alpha 0.75
     * and the on image has alpha 0.25, so the two always sum to 1.
     */
    private val enableAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = ENABLE_ANIMATION_DURATION
        addUpdateListener {
            val alpha = it.animatedValue as Float
            views.securityControlButtonOff.alpha = 1 - alpha
            views.securityControlButtonOn.alpha = alpha
        }
    }

    /**
     * Scale keyframes 1 → 0.8 → 1 with linear timing, reaching 0.8 at 700 ms of the 1400 ms cycle.
     * Each loop ends at the value it starts from, so restarting after each loop causes no jump.
     */
    private val cyclicScaleAnimation = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
        duration = SCALE_ANIMATION_DURATION
        interpolator = LinearInterpolator()
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val scale = it.animatedValue as Float
            views.securityControlButtonOn.scaleX = scale
            views.securityControlButtonOn.scaleY = scale
        }
    }

    /**
     * Remembered, so onAttachedToWindow can resume the pulse.
     */
    private var isAlarm = false

    fun setState(state: GuardState) {
        // Set before the branches, so the flag is up to date even if a branch returns early.
        isAlarm = state is GuardState.Alarm
        when (state) {
            is GuardState.Disabled -> {
                // Cancelling leaves alpha and scale wherever the animation stopped, so the alphas
                // are then set explicitly.
                enableAnimation.cancel()
                cyclicScaleAnimation.cancel()
                views.securityControlButtonOff.setImageResource(R.drawable.img_security_button_off)
                views.securityControlButtonOff.alpha = 1f
                views.securityControlButtonOn.alpha = 0f
            }

            is GuardState.Enabled -> {
                // The pulse may have stopped part-way, for example at scale 0.8, so scale is reset
                // to 1 after cancelling.
                cyclicScaleAnimation.cancel()
                views.securityControlButtonOff.setImageResource(R.drawable.img_security_button_off)
                views.securityControlButtonOn.setImageResource(R.drawable.ic_security_button_on)
                views.securityControlButtonOn.scaleX = 1f
                views.securityControlButtonOn.scaleY = 1f
                // A repeated Enabled call while the fade is running does not restart it from fully
                // "off".
                if (!enableAnimation.isRunning) {
                    enableAnimation.start()
                }
            }

            is GuardState.Alarm -> {
                // Alarm sets the alphas directly with no fade and shows only the alarm image on
                // top.
                views.securityControlButtonOff.alpha = 0f
                views.securityControlButtonOn.alpha = 1f
                views.securityControlButtonOn.setImageResource(R.drawable.ic_security_button_alarm)
                // Guarded so repeated Alarm updates don't restart the pulse cycle.
                if (!cyclicScaleAnimation.isRunning) {
                    cyclicScaleAnimation.start()
                }
            }

            is GuardState.NoDeviceFound, is GuardState.NotConfigured -> {
                // Same reset as Disabled, but with the not-configured image.
                enableAnimation.cancel()
                cyclicScaleAnimation.cancel()
                views.securityControlButtonOff.setImageResource(R.drawable.ic_security_button_not_configured)
                views.securityControlButtonOff.alpha = 1f
                views.securityControlButtonOn.alpha = 0f
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pulse was cancelled on detach, so it resumes only if the last state was Alarm.
        if (isAlarm && !cyclicScaleAnimation.isRunning) {
            cyclicScaleAnimation.start()
        }
    }

    override fun onDetachedFromWindow() {
        // The endless pulse would otherwise keep running and updating views while the button is
        // off screen.
        cyclicScaleAnimation.cancel()
        super.onDetachedFromWindow()
    }

    // Clicks on the inner "off" image are forwarded to the listener as well
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        views.securityControlButtonOff.setOnSingleClickListener {
            // The inner image is passed as the clicked view, not this button.
            listener?.onClick(views.securityControlButtonOff)
        }
    }

    private companion object {
        /**
         * Durations in milliseconds: 1000 for the crossfade and 1400 for one pulse cycle.
         */
        const val ENABLE_ANIMATION_DURATION = 1000L
        const val SCALE_ANIMATION_DURATION = 1400L
    }
}
