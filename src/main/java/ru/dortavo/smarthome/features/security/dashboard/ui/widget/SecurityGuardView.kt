/*
 * Runs the animated security-guard widget on the dashboard. setState shows a progress bar and
 * transition text while a change is pending; otherwise it sets the header and description and runs
 * one routine for each guard state. Two endless animators spin the light images and move the
 * highlight around a constraint circle, while seven one-shot animators fade and scale layers when
 * the guard becomes enabled. The state routines cancel one-shot animators and write fixed alpha,
 * scale and tint values, so the result does not depend on where a cancelled animator stopped.
 * lastGuardState decides whether the enable sequence replays and whether attaching restarts the
 * rotations.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.ColorUtil
import ru.dortavo.smarthome.databinding.ViewSecurityGuardBinding
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardViewModel
import ru.dortavo.smarthome.features.security.model.GuardState

/**
 * Only the two-argument constructor exists, so the widget can be created from XML but not from a
 * context alone.
 */
class SecurityGuardView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        private val GREEN_COLOR = Color.argb(255, 38, 205, 88)
        private val ORANGE_COLOR = Color.argb(255, 235, 74, 19)

        private const val FULL_CIRCLE = 360f
        /**
         * One full turn every 10 000 ms at constant speed is 36° per second; for example, 2 500 ms
         * into a cycle the angle is 90°.
         */
        private const val ROTATE_ANIMATION_DURATION = 10000L
        private const val SHORT_ANIMATION_DURATION = 1000L
        private const val LONG_ANIMATION_DURATION = 2000L
        /**
         * The delays stagger the enable sequence: with the durations above, the layers finish at 1
         * 000, 1 200, 1 400 or 2 400 ms after startEnabledAnimation.
         */
        private const val FIRST_ANIMATION_DELAY = 200L
        private const val SECOND_ANIMATION_DELAY = 400L
    }

    /**
     * The two-argument inflate attaches the layout to this view.
     */
    private val views = ViewSecurityGuardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the guard state from the last update that was not a transition, and is null until
     * setState has settled once.
     */
    private var lastGuardState: GuardState? = null

    /**
     * Turns three images in step and repeats until stopCyclicRotateAnimations cancels it.
     */
    private val cyclicRotateAnimation = ValueAnimator.ofFloat(0f, FULL_CIRCLE).apply {
        duration = ROTATE_ANIMATION_DURATION
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            val angel = animatedValue as Float
            views.ivSecurityLightBig.rotation = angel
            views.ivSecurityLight.rotation = angel
            views.ivSecurityCircleGlow.rotation = angel
        }
    }

    private val cyclicAngleRotateAnimation = ValueAnimator.ofFloat(0f, FULL_CIRCLE).apply {
        duration = ROTATE_ANIMATION_DURATION
        interpolator = LinearInterpolator()
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE

        addUpdateListener { valueAnimator ->
            val angel = valueAnimator.animatedValue as Float

            // circleAngle places the highlight along its ConstraintLayout circle constraint, so it
            // orbits rather than spins; the params must be reassigned for the new angle to be laid
            // out.
            val layoutParams = views.ivSecurityHighlight.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.circleAngle = angel
            views.ivSecurityHighlight.layoutParams = layoutParams
            // The green highlight gets the same params object, so both highlights sit at the same
            // angle and can cross-fade in place.
            views.ivSecurityHighlightGreen.layoutParams = layoutParams
        }
    }

    private val highlightAlphaAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = SHORT_ANIMATION_DURATION
        addUpdateListener { valueAnimator ->
            val alpha = valueAnimator.animatedValue as Float
            // Cross-fades the two highlights: at value 0.25 the normal one has alpha 0.75 and the
            // green one 0.25, and the small light's filter is GREEN_COLOR passed through
            // ColorUtil.setAlpha with 0.25.
            views.ivSecurityHighlight.alpha = 1 - alpha
            views.ivSecurityHighlightGreen.alpha = alpha
            views.ivSecurityLight.setColorFilter(ColorUtil.setAlpha(GREEN_COLOR, alpha))
        }
    }

    /**
     * Fades the horizontal toner up to 0.6, not to full opacity.
     */
    private val tonerHorizontalAlphaAnimation = ValueAnimator.ofFloat(0f, 0.6f).apply {
        duration = SHORT_ANIMATION_DURATION
        addUpdateListener { valueAnimator ->
            val alpha = valueAnimator.animatedValue as Float
            views.ivSecurityTonerHorizontal.alpha = alpha
        }
    }

    /**
     * Runs downward, from the 0.5 that the disabled state sets to 0, starting 400 ms in.
     */
    private val tonerBlueAlphaAnimation = ValueAnimator.ofFloat(0.5f, 0f).apply {
        startDelay = SECOND_ANIMATION_DELAY
        duration = SHORT_ANIMATION_DURATION
        addUpdateListener { valueAnimator ->
            val alpha = valueAnimator.animatedValue as Float
            views.ivSecurityTonerBlue.alpha = alpha
        }
    }

    private val circleGlowAlphaAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
        startDelay = FIRST_ANIMATION_DELAY
        duration = SHORT_ANIMATION_DURATION
        addUpdateListener { valueAnimator ->
            val alpha = valueAnimator.animatedValue as Float
            views.ivSecurityCircleGlow.alpha = alpha
        }
    }

    /**
     * Grows the big wave to 1.5× while enabledAlphaAnimation fades it out; both end at 2 400 ms.
     */
    private val waveBigScaleAnimation = ValueAnimator.ofFloat(1f, 1.5f).apply {
        startDelay = SECOND_ANIMATION_DELAY
        duration = LONG_ANIMATION_DURATION
        addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            views.ivSecurityWaveBig.scaleX = scale
            views.ivSecurityWaveBig.scaleY = scale
        }
    }

    /**
     * Swaps the big wave and big light for the Lottie waves: at value 0.5 all three are half
     * visible, and at 1 only the Lottie view shows.
     */
    private val enabledAlphaAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
        startDelay = SECOND_ANIMATION_DELAY
        duration = LONG_ANIMATION_DURATION
        addUpdateListener { valueAnimator ->
            val alpha = valueAnimator.animatedValue as Float
            views.ivSecurityWaveBig.alpha = 1 - alpha
            views.securityLottieAnimation.alpha = alpha
            views.ivSecurityLightBig.alpha = 1 - alpha
        }
    }

    /**
     * Scales the big light to 1.4× between 400 and 1 400 ms.
     */
    private val lightBigScaleAnimation = ValueAnimator.ofFloat(1f, 1.4f).apply {
        startDelay = SECOND_ANIMATION_DELAY
        duration = SHORT_ANIMATION_DURATION
        addUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            views.ivSecurityLightBig.scaleX = scale
            views.ivSecurityLightBig.scaleY = scale
        }
    }

    /**
     * with(views) makes the binding the receiver, so return@with leaves the whole update.
     */
    fun setState(state: SecurityDashboardViewModel.State.GuardUiState) = with(views) {
        securityControlButton.setState(state.guardState)

        // A non-null transition means the guard is still switching.
        progressBar.isVisible = state.transition != null

        // Alarm gets the negative accent colour, and every other state uses the primary text
        // colour.
        val headerTextColor =
            if (state.guardState is GuardState.Alarm) R.color.accent_negative_inverted else R.color.text_primary

        if (state.transition != null) {
            val description = if (state.transition.turningOn) {
                R.string.security_dashboard_guard_turning_on_description
            } else {
                R.string.security_dashboard_guard_turning_off_description
            }

            // During a transition only the description changes; the header, animations and
            // lastGuardState keep their values, so the next settled state is compared with the
            // state from before the transition.
            setDescription(views, resources.getString(description))
            return@with
        }

        when (state.guardState) {
            is GuardState.Disabled -> {
                setHeader(views, R.string.security_dashboard_guard_disabled_header, headerTextColor)

                // The state's time string becomes the description.
                setDescription(views, description = state.guardState.time)

                startDisabledAnimation()
            }
            is GuardState.Enabled -> {
                setHeader(views, R.string.security_dashboard_guard_enabled_header, headerTextColor)

                setDescription(views, description = state.guardState.time)

                // Only a change into Enabled plays the entry sequence, so repeated Enabled updates
                // leave the finished values alone.
                if (lastGuardState !is GuardState.Enabled) {
                    startEnabledAnimation()
                }
            }
            is GuardState.Alarm -> {
                setHeader(views, R.string.security_dashboard_guard_turning_alarm_header, headerTextColor)

                setDescription(views, description = state.guardState.time)

                startAlarmAnimation()
            }
            is GuardState.NotConfigured,
            is GuardState.NoDeviceFound -> {
                // The header text colour is set here like in the other states.
                setHeader(views, R.string.security_dashboard_guard_not_configured_header, headerTextColor)

                // Null hides the description.
                setDescription(views, description = null)

                setNotConfiguredState()
            }
        }

        // Stored only for settled states; the Enabled check and onAttachedToWindow read it.
        lastGuardState = state.guardState
    }

    /**
     * cancel() leaves each property at its current value, so the resets below are needed; for
     * example, a cancel halfway through would leave the Lottie view at alpha 0.5.
     */
    private fun startDisabledAnimation() {
        enabledAlphaAnimation.cancel()
        highlightAlphaAnimation.cancel()
        waveBigScaleAnimation.cancel()
        lightBigScaleAnimation.cancel()
        tonerHorizontalAlphaAnimation.cancel()
        tonerBlueAlphaAnimation.cancel()
        circleGlowAlphaAnimation.cancel()

        views.ivSecurityLight.alpha = 1f
        views.ivSecurityLight.colorFilter = null
        views.ivSecurityLightBig.scaleX = 1f
        views.ivSecurityLightBig.scaleY = 1f
        views.ivSecurityLightBig.alpha = 1f
        views.ivSecurityWaveBig.scaleX = 1f
        views.ivSecurityWaveBig.scaleY = 1f
        views.ivSecurityWaveBig.alpha = 1f
        // 0.5 matches tonerBlueAlphaAnimation's start value, so a later enable fades from here
        // without a jump.
        views.ivSecurityTonerBlue.alpha = 0.5f
        views.ivSecurityHighlight.alpha = 1f
        views.ivSecurityHighlight.setImageResource(R.drawable.img_device_control_glow)

        views.securityLottieAnimation.alpha = 0f
        views.ivSecurityHighlightGreen.alpha = 0f
        views.ivSecurityCircleGlow.alpha = 0f
        views.ivSecurityTonerHorizontal.alpha = 0f

        views.ivSecurityCircleGlow.alpha = 0f

        // The disabled state keeps the lights rotating.
        startCyclicRotateAnimations()
    }

    private fun startCyclicRotateAnimations() {
        // The isRunning checks stop repeated calls from restarting the rotations at 0°, so the
        // lights do not jump on every update.
        if (!cyclicRotateAnimation.isRunning) {
            cyclicRotateAnimation.start()
        }
        if (!cyclicAngleRotateAnimation.isRunning) {
            cyclicAngleRotateAnimation.start()
        }
    }

    private fun stopCyclicRotateAnimations() {
        cyclicRotateAnimation.cancel()
        cyclicAngleRotateAnimation.cancel()
    }

    private fun startEnabledAnimation() {
        views.ivSecurityHighlight.setImageResource(R.drawable.img_device_control_glow)
        // The Lottie waves play only frames 0 to 500, and enabledAlphaAnimation fades this view in
        // from alpha 0.
        views.securityLottieAnimation.setAnimation(R.raw.lottie_green_waves)
        views.securityLottieAnimation.setMinAndMaxFrame(0, 500)
        views.securityLottieAnimation.playAnimation()


        // All seven animators start together, and their startDelay values stagger when each one
        // visibly moves.
        enabledAlphaAnimation.start()
        highlightAlphaAnimation.start()
        tonerHorizontalAlphaAnimation.start()
        tonerBlueAlphaAnimation.start()
        circleGlowAlphaAnimation.start()
        waveBigScaleAnimation.start()
        lightBigScaleAnimation.start()

        startCyclicRotateAnimations()
    }

    private fun startAlarmAnimation() {
        enabledAlphaAnimation.cancel()
        highlightAlphaAnimation.cancel()
        waveBigScaleAnimation.cancel()
        lightBigScaleAnimation.cancel()

        // Alarm plays orange waves over frames 0 to 360 at full alpha at once, with no fade.
        views.securityLottieAnimation.setAnimation(R.raw.lottie_orange_waves)
        views.securityLottieAnimation.setMinAndMaxFrame(0, 360)
        views.securityLottieAnimation.alpha = 1f
        views.securityLottieAnimation.playAnimation()

        // The orange glow replaces the normal highlight image, and ORANGE_COLOR tints the small
        // light.
        views.ivSecurityHighlight.setImageResource(R.drawable.img_device_control_orange_glow)
        views.ivSecurityHighlight.alpha = 1f

        views.ivSecurityHighlightGreen.alpha = 0f

        views.ivSecurityWaveBig.alpha = 0f
        views.ivSecurityLightBig.alpha = 0f

        views.ivSecurityLight.setColorFilter(ORANGE_COLOR)

        startCyclicRotateAnimations()
    }

    /**
     * Sets a still look and, unlike the other states, also stops the rotations.
     */
    private fun setNotConfiguredState() {
        enabledAlphaAnimation.cancel()
        highlightAlphaAnimation.cancel()
        waveBigScaleAnimation.cancel()
        lightBigScaleAnimation.cancel()

        views.ivSecurityHighlight.alpha = 1f
        views.ivSecurityLightBig.scaleX = 1f
        views.ivSecurityLightBig.scaleY = 1f
        views.ivSecurityLightBig.alpha = 1f
        views.ivSecurityHighlight.setImageResource(R.drawable.img_device_control_glow)

        views.ivSecurityWaveBig.alpha = 0f

        views.ivSecurityTonerBlue.alpha = 0f

        views.ivSecurityHighlightGreen.alpha = 0f

        views.ivSecurityCircleGlow.alpha = 0f
        views.ivSecurityTonerHorizontal.alpha = 0f

        views.ivSecurityCircleGlow.alpha = 0f

        views.securityLottieAnimation.alpha = 0f
        views.ivSecurityLight.colorFilter = null

        stopCyclicRotateAnimations()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching stops the rotations, so re-attaching restarts them for a state that rotates;
        // nothing starts before the first settled setState or for the two unconfigured states.
        if (lastGuardState != null && lastGuardState !is GuardState.NotConfigured && lastGuardState !is GuardState.NoDeviceFound) {
            startCyclicRotateAnimations()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the endless animators from updating views while the widget is off
        // screen.
        stopCyclicRotateAnimations()
        super.onDetachedFromWindow()
    }

    /**
     * header is a string resource id and headerTextColor a colour resource id, both resolved
     * through this text view's context.
     */
    private fun setHeader(binding: ViewSecurityGuardBinding, header: Int, @ColorRes headerTextColor: Int) {
        binding.tvSecurityHeader.apply {
            text = resources.getString(header)
            setTextColor(ContextCompat.getColor(context, headerTextColor))
        }
    }

    private fun setDescription(binding: ViewSecurityGuardBinding, description: String? = null) {
        // Visibility follows nullness, so null both hides the view and clears its text.
        binding.tvSecurityDescription.isVisible = description != null
        binding.tvSecurityDescription.text = description
    }

    /**
     * Forwards only taps on the control button; this overload takes a plain lambda and leaves
     * View.setOnClickListener unchanged.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        views.securityControlButton.setOnClickListener { onClick() }
    }
}
