/*
 * Drives the control screen of an air conditioner: a circular temperature slider with a power
 * button, a mode label and icon, and a row of mode, fan-speed and blinds buttons. Each
 * ConditionerControlUi that reaches showContent is first drawn statically by renderContent and is
 * then either applied at once through showViews or played as a switch-on, switch-off or two-phase
 * mode-change animation. Only one animator is tracked at a time, in currentAnimator; starting a
 * new one cancels the old one, and showViews leaves views alone while one is running or while the
 * user drags the slider. User input flows back to the view model: the slider reports a temperature
 * when it is released, its button reports power, and the three buttons each ask for the next mode,
 * speed or flow setting. A firmware-update modal, once dismissed, flies a badge from the screen
 * into the parent toolbar.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.roundToInt

import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.NavBar
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.views.addOnClickListener
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentConditionerBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumChangeControlsAnimation
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumChangeSliderAnimation
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.mapFlowModeToIconRes
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.mapModeToIconRes
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.mapModeToModeIconRes
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.mapModeToSliderBackground
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.mapModeToStringRes
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.mapWindSpeedToIconRes

/**
 * Gets its view model and layout through BaseFragment and receives device content as a
 * ContentHandler of ConditionerControlUi.
 */
class ConditionerFragment : BaseFragment<ConditionerViewModel>(
    ConditionerViewModel::class,
    R.layout.fragment_conditioner
), ContentHandler<ConditionerControlUi> {

    private val binding by viewBinding(FragmentConditionerBinding::class.java)

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; showViews then leaves the value
     * and hint alphas as they are, so an incoming update does not change the readout while a
     * finger is on the slider.
     */
    private var isSliderInTouch: Boolean = false
    /**
     * The last animator passed to startAnimator; it is the only one that a later startAnimator
     * cancels.
     */
    private var currentAnimator: Animator? = null
    /**
     * Mirrors the latest progressFlow value so that showContent, which sets slider enablement on
     * its own, keeps the slider disabled while the spinner is visible.
     */
    private var isSpinnerShown: Boolean = false
    /**
     * True when no animator has been started yet or the tracked one is no longer running, whether
     * it finished or was cancelled.
     */
    private val animatorIsNotRunning: Boolean
        get() = currentAnimator?.isRunning == false || currentAnimator == null

    /**
     * Hands this fragment to the devices screen component for injection.
     */
    override fun injectDependencies() = DevicesComponentHolder.screenComponent.inject(this)

    /**
     * Wires the screen once per view. Slider and button listeners are set before the flows are
     * collected, so a progress or firmware event can only arrive once the controls are hooked up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // Disables pull-to-refresh on the parent only when the parent's root view is a
        // SwipeRefreshLayout; any other parent view is left as it is.
        viewModel.trackScreenEvent()
        (parentFragment?.view as? SwipeRefreshLayout)?.isEnabled = false
        // Passes deviceInfo to handle from ContentHandler; this class supplies the showContent and
        // onError callbacks for it.
        handle(viewModel.deviceInfo)

        initSlider()
        initClickListener()
        // Reset for each new view, because the fragment can outlive a previous view; the progress
        // collector below sets it again.
        isSpinnerShown = false

        // While the view model reports progress, the slider shows its spinner and ignores input;
        // the flag is kept so that showContent does not re-enable it.
        collectOnStart(viewModel.progressFlow) { isVisible ->
            isSpinnerShown = isVisible
            conditionerSlider.showSpinner(isVisible)
            conditionerSlider.isEnabled = !isVisible
        }

        // Only true opens the modal; false does not close a card that is already shown.
        collectOnStart(viewModel.firmwareUpdatingCardFlow) { isEnabled ->
            if (isEnabled) showFirmwareUpdatingModal()
        }
    }

    /**
     * Runs in a fixed order: renderContent sets the slider, buttons and text, then the mode
     * visuals are applied directly if they will not be animated, then the online or offline layout
     * is chosen and possibly animated.
     */
    override fun showContent(isInProgress: Boolean, content: ConditionerControlUi) = with(binding) {
        renderContent(content)
        // A mode change that will not be animated is applied at once.
        val isModeAnimated = content.isOnline && !content.isFirmwareUpdating && content.state && !isInProgress
        // For example, content with isNeedAnimateMode true but state false fails isModeAnimated,
        // so the background, icon and label jump straight to the new mode instead of waiting for
        // changeModeAnimator.
        if (content.isNeedAnimateMode && !isModeAnimated) {
            conditionerSliderBackground.setState(mapModeToSliderBackground(content.mode))
            ivConditionerModeIcon.setImageResource(mapModeToModeIconRes(content.mode))
            tvConditionerMode.text = getString(mapModeToStringRes(content.mode))
        }

        if (content.isOnline && !content.isFirmwareUpdating) {
            // Passing null as the image here, unlike the offline branch below, gives the slider's
            // online look.
            conditionerSlider.setState(content.state, null)
            // The spinner flag wins over the online state, so an update that arrives during a
            // pending command does not make the slider usable again.
            conditionerSlider.isEnabled = !isSpinnerShown
            if (content.state) {
                groupConditionerModeOn.show()
                // An animated power-on staggers the controls in; otherwise showViews sets their
                // final alpha and position at once.
                if (content.isNeedAnimateState) startAnimator(switchOnAnimator(content))
                else showViews(content)
                // Skipped while isInProgress, so the mode transition plays only once no command is
                // pending; like every call to startAnimator, it cancels whatever animator was
                // current.
                if (content.isNeedAnimateMode && !isInProgress) startAnimator(changeModeAnimator(content))
            } else {
                // An animated power-off staggers everything out; otherwise the mode group is
                // simply hidden.
                if (content.isNeedAnimateState) startAnimator(switchOffAnimator(content))
                else groupConditionerModeOn.hide()
            }
            groupConditionerError.hide()
        } else {
            // Offline or updating: the slider is shown as off with the check-connection image and
            // cannot be used, whatever the reported state.
            conditionerSlider.setState(false, R.drawable.img_check_connection)
            conditionerSlider.isEnabled = false
            groupConditionerError.show()
            groupConditionerModeOn.hide()
            // The listener reads content from this call: during a firmware update it opens the
            // update modal, otherwise it asks the view model for the offline modal.
            groupConditionerError.addOnClickListener {
                if (content.isFirmwareUpdating) showFirmwareUpdatingModal() else viewModel.showDeviceOfflineModal()
            }
        }
    }

    override fun onError(throwable: Throwable) {
        // Routes errors to the default onError that ContentHandler supplies.
        super<ContentHandler>.onError(throwable)
    }

    /**
     * Each button calls the view model without an argument, so the next mode, speed or flow value
     * is chosen there rather than here.
     */
    private fun initClickListener()  = with(binding) {
        ivConditionerMode.setOnSingleClickListener { viewModel.setConditionerMode() }
        ivConditionerPower.setOnSingleClickListener { viewModel.setConditionerWindSpeed() }
        ivConditionerBlinds.setOnSingleClickListener { viewModel.setConditionerFlowMode() }
    }

    /**
     * Draws what does not depend on animation. Wind mode disables the slider and parks it at
     * DEFAULT_OFFSET. The glow ends in the cold colour for cold modes, the hot colour for hot
     * modes, and the auto colour for every other mode, wind included. The mode background, icon
     * and label are set here only when no mode animation is requested.
     */
    private fun FragmentConditionerBinding.renderContent(content: ConditionerControlUi) {
        val isWindMode = EnumConditionerMode.isWindMode(content.mode)
        val isHotMode = EnumConditionerMode.isHotMode(content.mode)
        val endColor = when {
            EnumConditionerMode.isColdMode(content.mode) -> COLD_COLOR_END
            isHotMode -> HOT_COLOR_END
            else -> AUTO_COLOR_END
        }

        conditionerSlider.setDisableSlider(isWindMode)
        conditionerSlider.setPointerGlowGradient(COLOR_START, endColor)
        // For example, a temperature two degrees above
        // ConditionerViewModel.MIN_CONDITIONER_TEMPERATURE gives progress 2, but in wind mode the
        // progress is 0 whatever the temperature.
        conditionerSlider.progress = if (isWindMode) DEFAULT_OFFSET else degreeToScale(content.temperature)

        if (!content.isNeedAnimateMode) {
            conditionerSliderBackground.setState(mapModeToSliderBackground(content.mode))
            ivConditionerModeIcon.setImageResource(mapModeToModeIconRes(content.mode))
            tvConditionerMode.text = getString(mapModeToStringRes(content.mode))
        }

        ivConditionerMode.setImageResource(mapModeToIconRes(content.mode))
        ivConditionerPower.setImageResource(mapWindSpeedToIconRes(content.speed))
        ivConditionerBlinds.setImageResource(mapFlowModeToIconRes(content.blinds))
        // The degree text is always refreshed, even in wind mode, where showViews and the
        // animators show the hint instead of this value.
        setValueText(content.temperature)
    }

    private fun initSlider() {
        binding.conditionerSlider.apply {
            setOnSeekBarChangeListener(object : ColorCircularSeekBar.OnCircularSeekBarChangeListener {

                override fun onProgressChanged(seekBar: ColorCircularSeekBar, progress: Float, fromUser: Boolean) {
                    // Only drags by the user update the text live; progress set from code in
                    // renderContent is followed by its own setValueText call.
                    if (fromUser) {
                        val degree = scaleToDegree(progress)
                        setValueText(degree)
                    }
                }

                // The temperature is sent to the view model once, on release, not on every move,
                // and the text is set to the same rounded degree that is sent.
                override fun onStopTrackingTouch(seekBar: ColorCircularSeekBar, progress: Float) {
                    isSliderInTouch = false
                    val degree = scaleToDegree(progress)
                    viewModel.setTemperatureValue(degree)
                    setValueText(degree)
                }

                override fun onStartTrackingTouch(seekBar: ColorCircularSeekBar) {
                    isSliderInTouch = true
                }

                // The slider's centre button toggles power; the requested state goes to the view
                // model, and the slider is redrawn from the content that comes back.
                override fun onButtonClick(seekBar: ColorCircularSeekBar, state: Boolean) {
                    viewModel.setState(state)
                }
            })
            // Fourteen steps, matching the offsets that scaleToDegree adds to the minimum
            // temperature.
            setMaxValue(14f)
        }
    }

    /**
     * Formats the degree with R.string.degrees; it returns the binding so that it fits the
     * expression-bodied callers.
     */
    private fun setValueText(degree: Int): FragmentConditionerBinding =
        binding.apply {
            tvConditionerValue.text = resources.getString(R.string.degrees, degree)
        }

    /**
     * Both the OK button and a cancel of the card run the same badge animation, so the badge flies
     * to the toolbar however the card is closed.
     */
    private fun showFirmwareUpdatingModal() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.device_settings_info_conditioner_update_title))
            message(getString(R.string.device_settings_info_conditioner_update_progress_text))
            primaryButtonText(getString(R.string.device_ok))
            primaryButtonClickListener { showBadgeInSettingsAndDismissCard() }
            setCancelAction { showBadgeInSettingsAndDismissCard() }
        }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    /**
     * Goes through startAnimator, so it cancels any running switch or mode animator. When the 100
     * ms badge animator ends, the fly-to-toolbar animation starts and the modal card is dismissed.
     */
    private fun showBadgeInSettingsAndDismissCard() = with(binding) {
        startAnimator(ivConditionerSettingsBadge.animator(true, duration = DURATION_100, onEndAction = {
            ivConditionerSettingsBadge.startAnimation(badgeAnimation())
            dismissMTSModalCard()
        }))
    }

    /**
     * Sets the final, non-animated look for a device that is on. In modes without power, the mode
     * and blinds buttons move OFFSET toward each other, the power button and side dividers are
     * hidden and the middle divider is shown; in other modes, all five side elements are visible
     * and untranslated. Nothing is changed while a mode animation is requested, and the button
     * layout is left alone while the tracked animator runs.
     */
    private fun FragmentConditionerBinding.showViews(content: ConditionerControlUi) {
        val isWindMode = EnumConditionerMode.isWindMode(content.mode)
        val isModeWithoutPower = EnumConditionerMode.isModeWithoutPower(content.mode)
        conditionerSliderBackground.setVisibleWithAnimation(true)
        if (!content.isNeedAnimateMode) {
            if (animatorIsNotRunning) {
                ivConditionerMode.apply {
                    alpha = MAX_ALPHA
                    translationX = if (isModeWithoutPower) OFFSET else DEFAULT_OFFSET
                }
                ivConditionerDividerLeft.alpha = if (isModeWithoutPower) MIN_ALPHA else MAX_ALPHA
                ivConditionerPower.alpha = if (isModeWithoutPower) MIN_ALPHA else MAX_ALPHA
                ivConditionerDividerRight.alpha = if (isModeWithoutPower) MIN_ALPHA else MAX_ALPHA
                ivConditionerBlinds.apply {
                    alpha = MAX_ALPHA
                    translationX = if (isModeWithoutPower) -OFFSET else DEFAULT_OFFSET
                }
                ivConditionerDividerMiddle.alpha = if (isModeWithoutPower) MAX_ALPHA else MIN_ALPHA
            }
            ivConditionerModeIcon.alpha = MAX_ALPHA
            tvConditionerMode.alpha = MAX_ALPHA
            // Wind mode shows the hint in place of the degree value; this swap also waits for a
            // finished animator and a released slider.
            if (!isSliderInTouch && animatorIsNotRunning) {
                if (isWindMode) {
                    tvConditionerHint.alpha = MAX_ALPHA
                    tvConditionerValue.alpha = MIN_ALPHA
                } else {
                    tvConditionerHint.alpha = MIN_ALPHA
                    tvConditionerValue.alpha = MAX_ALPHA
                }
            }
        }
    }

    /**
     * Cancels before starting, so the tracked animator is always the newest one, and a cancelled
     * changeModeAnimator sees its doOnCancel before the next one begins.
     */
    private fun FragmentConditionerBinding.startAnimator(animator: Animator) {
        currentAnimator?.cancel()
        animator.start()
        currentAnimator = animator
    }

    /**
     * All parts start together in one play().with chain; the stagger comes only from the start
     * delays of 400, 500 and 600 ms, each on a 1000 ms DURATION with MAX_ALPHA as target and
     * fromTranslationY = OFFSET.
     */
    private fun FragmentConditionerBinding.switchOnAnimator(content: ConditionerControlUi): Animator =
        AnimatorSet().apply {
            val isModeWithoutPower = EnumConditionerMode.isModeWithoutPower(content.mode)
            // Wind mode reveals the hint and other modes reveal the degree value, both at the last
            // delay of 600 ms.
            val showValueAnimator =
                if (EnumConditionerMode.isWindMode(content.mode)) {
                    tvConditionerHint.animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_600)
                } else {
                    tvConditionerValue.animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_600)
                }
            val showControlsAnimator =
                if (isModeWithoutPower) {
                    // These translations are set immediately, not animated, so the two outer
                    // buttons already stand in the compact layout when they fade in.
                    ivConditionerMode.translationX = OFFSET
                    ivConditionerBlinds.translationX = -OFFSET
                    AnimatorSet().apply {
                        play(ivConditionerMode.animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_400))
                            .with(ivConditionerDividerMiddle
                                .animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_500))
                            .with(ivConditionerBlinds
                                .animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_600))
                    }
                } else {
                    AnimatorSet().apply {
                        play(ivConditionerMode
                            .animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_400))
                            .with(ivConditionerDividerLeft.animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_500))
                            .with(ivConditionerPower.animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_500))
                            .with(ivConditionerDividerRight.animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_600))
                            .with(ivConditionerBlinds.animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_600))
                    }
                }
            // tvConditionerValueUpper is hidden alongside the entrance of the other views.
            play(tvConditionerValueUpper
                .animator(false))
                .with(ivConditionerModeIcon.animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_400))
                .with(tvConditionerMode.animator(MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_500))
                .with(showValueAnimator)
                .with(showControlsAnimator)
            // Runs while the set is being built, so the background appears as soon as this
            // animator is created, before start is called.
            conditionerSliderBackground.setVisibleWithAnimation(true)
        }

    /**
     * Mirrors switchOnAnimator with the delays reversed: the mode icon goes at 100 ms, the label
     * at 200 ms, the value or hint at 300 ms, then the controls from 400 to 600 ms, with the mode
     * button last.
     */
    private fun FragmentConditionerBinding.switchOffAnimator(content: ConditionerControlUi): Animator =
        AnimatorSet().apply {
            val isModeWithoutPower = EnumConditionerMode.isModeWithoutPower(content.mode)
            val hideValueAnimator =
                if (EnumConditionerMode.isWindMode(content.mode)) {
                    tvConditionerHint.animator(false, OFFSET, DURATION, DELAY_300)
                } else {
                    tvConditionerValue.animator(false, OFFSET, DURATION, DELAY_300)
                }
            val hideControlsAnimator =
                if (isModeWithoutPower) {
                    AnimatorSet().apply {
                        play(ivConditionerMode.animator(false, OFFSET, DURATION, DELAY_600))
                            .with(ivConditionerDividerMiddle.animator(false, OFFSET, DURATION, DELAY_500))
                            .with(ivConditionerBlinds.animator(false, OFFSET, DURATION, DELAY_400))
                    }
                } else {
                    AnimatorSet().apply {
                        play(ivConditionerMode.animator(false, OFFSET, DURATION, DELAY_600))
                            .with(ivConditionerDividerLeft.animator(false, OFFSET, DURATION, DELAY_500))
                            .with(ivConditionerPower.animator(false, OFFSET, DURATION, DELAY_500))
                            .with(ivConditionerDividerRight.animator(false, OFFSET, DURATION, DELAY_400))
                            .with(ivConditionerBlinds.animator(false, OFFSET, DURATION, DELAY_400))
                    }
                }
            play(tvConditionerValueUpper
                .animator(false))
                .with(ivConditionerModeIcon.animator(false, OFFSET, DURATION, DELAY_100))
                .with(tvConditionerMode.animator(false, OFFSET, DURATION, DELAY_200))
                .with(hideValueAnimator)
                .with(hideControlsAnimator)
            // Like the background call in switchOnAnimator, this takes effect while the animator
            // is being built, not when it starts.
            conditionerSliderBackground.setVisibleWithAnimation(false)
        }

    /**
     * Two phases. The first fades the old mode icon, label and value or hint out upward by -OFFSET
     * while the side buttons rearrange. The second starts only if the first ended without being
     * cancelled: it sets the new background and fades in the new icon and label, swapping their
     * content in onStartAction so the change is hidden behind the fade.
     */
    private fun FragmentConditionerBinding.changeModeAnimator(content: ConditionerControlUi): Animator {
        val fadeOutControlsAnimator =
            AnimatorSet().apply {
                // TO_MODE_WITHOUT_POWER hides the power button and side dividers and slides mode
                // and blinds inward by OFFSET over 400 ms; FROM_MODE_WITHOUT_POWER reverses that,
                // with power appearing last at 400 ms; any other value just shows all five.
                when (content.changeControlsAnimation) {
                    EnumChangeControlsAnimation.TO_MODE_WITHOUT_POWER -> {
                        play(ivConditionerPower.animator(false))
                            .with(ivConditionerDividerLeft.animator(false, startDelay = DELAY_200))
                            .with(ivConditionerDividerRight.animator(false, startDelay = DELAY_200))
                            .with(ivConditionerDividerMiddle.animator(true, startDelay = DELAY_200))
                            .with(ivConditionerMode.animator(true, translationX = OFFSET, duration = DURATION_400))
                            .with(ivConditionerBlinds.animator(true, translationX = -OFFSET, duration = DURATION_400))
                    }
                    EnumChangeControlsAnimation.FROM_MODE_WITHOUT_POWER -> {
                        play(ivConditionerMode
                            .animator(MAX_ALPHA, fromTranslationX = OFFSET))
                            .with(ivConditionerBlinds.animator(MAX_ALPHA, fromTranslationX = -OFFSET))
                            .with(ivConditionerDividerMiddle.animator(false, startDelay = DELAY_200))
                            .with(ivConditionerDividerLeft.animator(true, startDelay = DELAY_200))
                            .with(ivConditionerDividerRight.animator(true, startDelay = DELAY_200))
                            .with(ivConditionerPower.animator(true, startDelay = DELAY_400))
                    }
                    else -> {
                        play(ivConditionerMode.animator(true))
                            .with(ivConditionerDividerLeft.animator(true))
                            .with(ivConditionerPower.animator(true))
                            .with(ivConditionerDividerRight.animator(true))
                            .with(ivConditionerBlinds.animator(true))
                    }
                }
            }
        // The when has no else, so its three cases cover every EnumChangeSliderAnimation value;
        // the outgoing view is the value, except when leaving wind mode, where it is the hint.
        val changeValueSliderAnimator =
            when (content.changeSliderAnimation) {
                EnumChangeSliderAnimation.TO_WIND_MODE -> {
                    tvConditionerValue.animator(false, -OFFSET)
                }
                EnumChangeSliderAnimation.FROM_WIND_MODE -> {
                    tvConditionerHint.animator(false, -OFFSET)
                }
                EnumChangeSliderAnimation.CHANGE_MODE -> {
                    tvConditionerValue.animator(false, -OFFSET)
                }
            }
        // Built now but played only in the second phase, after the new background is set.
        val showValueSliderAnimator =
            when (content.changeSliderAnimation) {
                EnumChangeSliderAnimation.TO_WIND_MODE -> {
                    tvConditionerHint.animator(MAX_ALPHA, fromTranslationY = OFFSET)
                }
                EnumChangeSliderAnimation.FROM_WIND_MODE -> {
                    tvConditionerValue.animator(MAX_ALPHA, fromTranslationY = OFFSET)
                }
                EnumChangeSliderAnimation.CHANGE_MODE -> {
                    tvConditionerValue.animator(MAX_ALPHA, fromTranslationY = OFFSET)
                }
            }
        // Takes effect at once, while building, so the old background fades out even before the
        // returned animator is started.
        conditionerSliderBackground.setVisibleWithAnimation(false)

        // Captured by both listeners below, so each built animator has its own flag.
        var isCancelled = false
        return AnimatorSet().apply {
            play(ivConditionerModeIcon.animator(false, -OFFSET))
                .with(tvConditionerMode.animator(false, -OFFSET))
                .with(changeValueSliderAnimator)
                .with(fadeOutControlsAnimator)
            // Android calls onAnimationEnd after onAnimationCancel, so without this flag a
            // cancelled transition would still run its second phase.
            doOnCancel { isCancelled = true }
            doOnEnd {
                // The second-phase set is started directly, not through startAnimator, so it never
                // becomes currentAnimator and a later startAnimator does not cancel it.
                if (!isCancelled) AnimatorSet().apply {
                    // The state is changed before the fade-in, so the background reappears already
                    // showing the new mode.
                    conditionerSliderBackground.setState(mapModeToSliderBackground(content.mode))
                    conditionerSliderBackground.setVisibleWithAnimation(true)
                    play(ivConditionerModeIcon
                        .animator(MAX_ALPHA, fromTranslationY = OFFSET, onStartAction = {
                            ivConditionerModeIcon.setImageResource(mapModeToModeIconRes(content.mode))
                        }))
                        .with(tvConditionerMode
                        .animator(MAX_ALPHA, fromTranslationY = OFFSET, onStartAction = {
                            tvConditionerMode.text = getString(mapModeToStringRes(content.mode))
                        }))
                        .with(showValueSliderAnimator)
                    start()
                }
            }
        }
    }

    /**
     * The badge scales from 1 to 5 about its centre in 100 ms, then from 5 to 0.2 over 400 ms
     * starting at 100 ms, while it moves toward the toolbar over 400 ms from the start.
     */
    private fun badgeAnimation(): AnimationSet {
        val scaleUpAnimation =
            ScaleAnimation(
                ENLARGE_FROM_VALUE,
                ENLARGE_TO_VALUE,
                ENLARGE_FROM_VALUE,
                ENLARGE_TO_VALUE,
                ScaleAnimation.RELATIVE_TO_SELF,
                SCALE_PIVOT_VALUE,
                ScaleAnimation.RELATIVE_TO_SELF,
                SCALE_PIVOT_VALUE
            )
        scaleUpAnimation.duration = DURATION_100
        val scaleDownAnimation =
            ScaleAnimation(
                SHRINK_FROM_VALUE,
                SHRINK_TO_VALUE,
                SHRINK_FROM_VALUE,
                SHRINK_TO_VALUE,
                ScaleAnimation.RELATIVE_TO_SELF,
                SCALE_PIVOT_VALUE,
                ScaleAnimation.RELATIVE_TO_SELF,
                SCALE_PIVOT_VALUE
            )
        scaleDownAnimation.duration = DURATION_400
        scaleDownAnimation.startOffset = DURATION_100
        // Without toolbar coordinates both targets fall back to DEFAULT_OFFSET, so the badge
        // scales in place without moving.
        val badgeCoordinates: Pair<Float, Float>? = calculateBadgeCoordinates()
        val translateAnimation =
            TranslateAnimation(
                DEFAULT_OFFSET,
                badgeCoordinates?.first ?: DEFAULT_OFFSET,
                DEFAULT_OFFSET,
                badgeCoordinates?.second ?: DEFAULT_OFFSET
            )
        translateAnimation.duration = DURATION_400
        // Keeps the badge at its destination after the move, until the end listener hides it.
        translateAnimation.fillAfter = true
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            // On arrival the badge view is hidden and the parent's toolbar, if found, gets the
            // badge menu in its place.
            override fun onAnimationEnd(animation: Animation) {
                binding.ivConditionerSettingsBadge.hide()
                parentFragment?.view?.findViewById<NavBar>(R.id.toolbar)
                    ?.menuId = R.menu.menu_mts_camera_live_badge
            }
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        // true makes the three animations share one interpolator.
        return AnimationSet(true).apply {
            addAnimation(scaleUpAnimation)
            addAnimation(scaleDownAnimation)
            addAnimation(translateAnimation)
        }
    }

    /**
     * Returns the move from the badge to the toolbar's right-hand item container, plus
     * BADGE_OFFSET_X and BADGE_OFFSET_Y converted from dp by fromDpToPx. For example, container
     * (900, 80), badge (500, 700) and converted paddings of 48 and 12 give (448, -608). It returns
     * null when there is no parent view or no toolbar.
     */
    private fun calculateBadgeCoordinates(): Pair<Float, Float>? {
        val toolbar = parentFragment?.view?.findViewById<NavBar>(R.id.toolbar)
        val menuButton = toolbar?.let {
            // Searched from the toolbar's root view, so the container is looked up across the
            // whole window, not only inside the toolbar.
            getViewCoordinates(it.rootView.findViewById(R.id.rightItemsContainer))
        }
        if (menuButton != null) {
            val xPadding = BADGE_OFFSET_X.fromDpToPx()
            val yPadding = BADGE_OFFSET_Y.fromDpToPx()
            val image = getViewCoordinates(binding.ivConditionerSettingsBadge)
            return (menuButton.first - image.first + xPadding).toFloat() to
                (menuButton.second - image.second + yPadding).toFloat()
        } else {
            return null
        }
    }

    /**
     * Screen coordinates are used so that two views from different hierarchies can be subtracted
     * directly.
     */
    private fun getViewCoordinates(view: View): Pair<Int, Int> {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[0] to location[1]
    }

    // The slider's 0..14 scale maps onto degrees starting at 16
    private fun scaleToDegree(progress: Float): Int = (ConditionerViewModel.MIN_CONDITIONER_TEMPERATURE + progress).roundToInt()

    /**
     * Inverse of scaleToDegree for whole degrees; the difference is rounded, so the slider always
     * lands on a whole step.
     */
    private fun degreeToScale(degree: Int): Float = (degree.toFloat() - ConditionerViewModel.MIN_CONDITIONER_TEMPERATURE).roundToInt().toFloat()

    /**
     * Alphas, offsets and scale factors for the views and the badge; delays and durations in
     * milliseconds.
     */
    private companion object {
        private const val MIN_ALPHA = 0f
        private const val MAX_ALPHA = 1f

        private const val DEFAULT_OFFSET = 0f
        private const val DEFAULT_DELAY = 0L
        private const val ENLARGE_FROM_VALUE = 1f
        private const val ENLARGE_TO_VALUE= 5f
        private const val SHRINK_FROM_VALUE = 5f
        private const val SHRINK_TO_VALUE = 0.2f
        private const val SCALE_PIVOT_VALUE = 0.5f
        private const val TRANSLATE_FROM_VALUE = 0f

        // Pixel distance used both for the vertical slide of fading views and for the horizontal
        // shift of the compact button layout.
        private const val OFFSET = 60f
        // In dp; calculateBadgeCoordinates converts these paddings to pixels before use.
        private const val BADGE_OFFSET_X = 24
        private const val BADGE_OFFSET_Y = 6
        private const val DELAY_100 = 100L
        private const val DELAY_200 = 200L
        private const val DELAY_300 = 300L
        private const val DELAY_400 = 400L
        private const val DELAY_500 = 500L
        private const val DELAY_600 = 600L
        private const val DURATION = 1000L
        private const val DURATION_100 = 100L
        private const val DURATION_400 = 400L

        // The gradient start of the slider's pointer glow; renderContent pairs it with the cold,
        // auto or hot end colour that follows.
        private val COLOR_START = Color.argb(153, 255, 255, 255)
        private val COLD_COLOR_END = Color.argb(153, 0, 133, 255)
        private val AUTO_COLOR_END = Color.argb(153, 75, 81, 87)
        private val HOT_COLOR_END = Color.argb(70, 255, 199, 0)
    }
}
