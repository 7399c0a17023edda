/*
 * Renders the control screen of a radiator thermohead: a circular temperature slider with an
 * on/off button, a heating/antifreeze mode switcher, a lock-state icon, the battery level and a
 * no-network block. The view model's deviceInfo is passed to handle(), which delivers each
 * ThermoheadControlUi to showContent. showContent first fills in values through renderContent,
 * then either animates an on/off or mode change or sets the final alphas directly through
 * showViews. Slider releases, button clicks, switcher changes and lock-icon taps go back to the
 * view model. Feature flags collected from the view model gate the antifreeze and lock-state
 * parts, and one on/off animator is tracked so that a new one, or onStop, can cancel it.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.roundToInt
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSToast
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar
import ru.dortavo.smarthome.core.ui.util.onStart
import ru.dortavo.smarthome.core.utils.android.views.addOnClickListener
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentThermoheadControlBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.domain.HeatingMode
import ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher.ModeRadiatorThermostatEnum
import ru.dortavo.smarthome.features.devices.utils.getBatteryDrawableRes

/**
 * The fragment is the ContentHandler for its own view model state, so showContent receives every
 * rendered ThermoheadControlUi; onError only forwards to BaseFragment.
 */
class ThermoheadControlFragment :
    BaseFragment<ThermoheadControlViewModel>(
        ThermoheadControlViewModel::class, R.layout.fragment_thermohead_control
    ),
    ContentHandler<ThermoheadControlUi> {

    /**
     * These are copies of the view model's feature flags, read at call time by renderContent,
     * showViews and the animator builders. A state rendered before a flag emits is therefore
     * treated as having that feature off.
     */
    private var isAntifreezeFeatureEnabled = false
    private var isLockStateFeatureEnabled = false

    /**
     * This is true between onStartTrackingTouch and onStopTrackingTouch; while it is set,
     * showViews leaves the temperature and hint alphas unchanged.
     */
    private var isSliderInTouch = false
    /**
     * Holds the animator last started through startAnimator, so that the next call or onStop can
     * cancel it.
     */
    private var currentAnimator: Animator? = null

    private val binding by viewBinding(FragmentThermoheadControlBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment?.view as? SwipeRefreshLayout)?.isEnabled = false

        // The flag collectors are registered before handle(deviceInfo), because renderContent and
        // the animators read these flags.
        collectOnStart(viewModel.isAntifreezeFeatureEnabledFlow) {
            isAntifreezeFeatureEnabled = it
        }
        collectOnStart(viewModel.isLockStateFeatureEnabledFlow) {
            isLockStateFeatureEnabled = it
        }

        // initViews sets maxValue and the listeners before renderContent assigns progress from the
        // first state.
        initViews(binding)
        handle(viewModel.deviceInfo)

        // Only a true value opens the calibration-success card.
        collectOnStart(viewModel.calibrationCardFlow) {
            if (it) showCalibrationSuccess()
        }

        // Every emission, whatever its value, shows the error toast and rolls the switcher back.
        collectOnStart(viewModel.modeChangeErrorFlow) {
            showModeChangeError()
        }

        // While progress is shown, the slider is disabled. A later showContent for an online
        // device sets isEnabled back to true regardless of this flow.
        collectOnStart(viewModel.progressFlow) {
            binding.thermoheadSlider.showSpinner(it)
            binding.thermoheadSlider.isEnabled = !it
        }
    }

    /**
     * On the online path, renderContent fills in the values, then the on/off change is animated
     * only when isNeedAnimateState is set; otherwise showViews applies the end state at once. On
     * the offline path, the slider shows the check-connection image and only the no-network group
     * stays visible.
     */
    override fun showContent(isInProgress: Boolean, content: ThermoheadControlUi) {
        renderContent(content)

        if (content.isOnlineAndAvailable) {
            binding.tvThermoheadBatteryCharge.show()
            binding.ivThermoheadBatteryCharge.show()
            binding.groupNoNetwork.hide()
            binding.thermoheadSlider.setState(content.isThermoheadOn, null)
            binding.thermoheadSlider.isEnabled = true

            if (content.isThermoheadOn) {
                binding.groupThermoheadModeOn.show()
                if (content.isNeedAnimateState) {
                    startAnimator(switchOnAnimator(binding, content.isAntifreezeMode))
                } else {
                    showViews(true, content)
                }

                // Antifreeze runs only while the device is on, and only when the feature is
                // enabled. When the switch-on animation also runs, the mode animation is started
                // alongside it, so the switch-on set is not cancelled.
                if (content.isNeedAnimateMode && isAntifreezeFeatureEnabled) {
                    val modeAnimator = changeModeAnimator(binding, content.isAntifreezeMode)
                    if (content.isNeedAnimateState) modeAnimator.start() else startAnimator(modeAnimator)
                }

            } else {
                if (content.isNeedAnimateState) {
                    startAnimator(switchOffAnimator(binding, content.isAntifreezeMode))
                } else {
                    showViews(false, content)
                }
            }
        } else {
            // An offline or unavailable device forces the slider off with the check-connection
            // image and disables it, so neither drags nor button clicks reach the view model.
            binding.thermoheadSlider.setState(false, R.drawable.img_check_connection)
            binding.thermoheadSlider.isEnabled = false
            binding.tvThermoheadBatteryCharge.hide()
            binding.ivThermoheadBatteryCharge.hide()
            binding.groupThermoheadModeOn.hide()
            binding.groupNoNetwork.show()

            // The tap handler is added only for an offline or unavailable device. Unavailability
            // takes precedence, so a device that is both offline and unavailable opens the
            // unavailable screen.
            if (!content.isOnline || content.isUnavailable) {
                binding.groupNoNetwork.addOnClickListener {
                    if (content.isUnavailable) {
                        viewModel.showDeviceUnavailable()
                    } else {
                        viewModel.showDeviceOfflineModal()
                    }
                }
            }
        }
    }

    override fun onError(throwable: Throwable) {
        super<BaseFragment>.onError(throwable)
    }

    /**
     * Writes the values of one state without animating. Visibility and alphas are left to
     * showContent, showViews and the animators.
     */
    private fun renderContent(content: ThermoheadControlUi) {
        content.heatingTemperature?.let {
            binding.thermoheadSlider.progress =
                when {
                    // In antifreeze the pointer rests at scale 0, the 5° end, while the label
                    // still shows heatingTemperature. In heating mode, 21.5° puts the pointer at
                    // 16.5.
                    content.isAntifreezeMode -> INITIAL_SCALE_POSITION
                    else -> degreeToScale(it)
                }
            setValueText(it)
        }

        content.battery?.let { battery ->
            binding.tvThermoheadBatteryCharge.text =
                getString(R.string.device_sensor_battery_level, battery)

            binding.ivThermoheadBatteryCharge.setImageResource(
                getBatteryDrawableRes(battery)
            )
        }

        // All switcher and background updates are skipped while the antifreeze feature is off.
        if (isAntifreezeFeatureEnabled) {
            val antifreezeMode = content.isAntifreezeMode
            binding.thermoheadSlider.setDisableSlider(antifreezeMode)

            // When a mode animation is pending, changeModeAnimator sets the background state
            // itself at the end of its first phase. Setting it here as well would swap the
            // background before the labels move.
            if (!content.isNeedAnimateMode) {
                binding.thermoheadSliderBackground.setState(mapModeToSliderBackground(antifreezeMode))
            }

            binding.switchThermoheadMode.setInitialElement(
                when {
                    antifreezeMode -> ModeRadiatorThermostatEnum.ANTIFREEZE
                    else -> ModeRadiatorThermostatEnum.HEATING
                }
            )

            // The listener is replaced on every render. The cast relies on the switcher holding
            // only the ModeRadiatorThermostatEnum values passed in initViews.
            binding.switchThermoheadMode.setModeChangeListener {
                when (it as ModeRadiatorThermostatEnum) {
                    ModeRadiatorThermostatEnum.HEATING ->
                        viewModel.setAntifreezeMode(false)
                    ModeRadiatorThermostatEnum.ANTIFREEZE ->
                        viewModel.setAntifreezeMode(true)
                }
            }
        }

        if (isLockStateFeatureEnabled) {
            binding.ivThermoheadLockState.setImageResource(mapLockStateToIconRes(content.lockState))
        }

        // The no-network caption is chosen on every render, even for online states, so it is
        // already correct when groupNoNetwork appears.
        binding.tvThermoheadNoWifi.text = getString(mapSubstatusToErrorStringRes(content.isUnavailable))
    }

    /**
     * Wires the slider: dragging updates only the label, releasing sends the snapped temperature
     * to the view model, and the centre button maps on/off to HEATING or SHUT.
     */
    private fun initViews(binding: FragmentThermoheadControlBinding) {
        binding.thermoheadSlider.run {
            setOnSeekBarChangeListener(object : ColorCircularSeekBar.OnCircularSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: ColorCircularSeekBar,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    // Programmatic progress changes, such as those made by renderContent, are
                    // ignored so that they do not rewrite the label.
                    if (fromUser) {
                        val temperature = scaleToDegree(progress)
                        setValueText(temperature)
                    }
                }

                override fun onStartTrackingTouch(seekBar: ColorCircularSeekBar) {
                    isSliderInTouch = true
                }

                override fun onStopTrackingTouch(seekBar: ColorCircularSeekBar, progress: Float) {
                    isSliderInTouch = false
                    // The value sent is the one snapped to half a degree, so the label and the
                    // request agree.
                    val temperature = scaleToDegree(progress)
                    viewModel.setThermoheadTemperature(temperature)
                    setValueText(temperature)
                }

                override fun onButtonClick(seekBar: ColorCircularSeekBar, state: Boolean) {
                    viewModel.setHeatingMode(if (state) HeatingMode.HEATING else HeatingMode.SHUT)
                }
            })

            // The scale runs from 0 to 25, one unit per degree above the 5° minimum.
            maxValue = MAX_THERMOHEAD_TEMPERATURE.toFloat() - MIN_THERMOHEAD_TEMPERATURE.toFloat()

            setPointerGlowGradient(HOT_COLOR_START, HOT_COLOR_END)
        }

        // The switcher gets every enum value, which the cast in renderContent's listener depends
        // on.
        binding.switchThermoheadMode.setValues(ModeRadiatorThermostatEnum.values())

        // The listener is always installed, but the tap does nothing while the lock-state feature
        // is off.
        binding.ivThermoheadLockState.setOnSingleClickListener {
            if (isLockStateFeatureEnabled) viewModel.setLockState()
        }
    }

    /**
     * Example: 21.5° gives scale 16.5, and 5° gives 0.
     */
    private fun degreeToScale(degree: Double): Float {
        return (degree - MIN_THERMOHEAD_TEMPERATURE).toFloat()
    }

    /**
     * Doubling, rounding and halving snaps the result to the nearest half degree. For progress
     * 7.3: 7.3 + 5 = 12.3, doubled 24.6, rounded 25, giving 12.5°. A progress of 25 gives 30°.
     */
    private fun scaleToDegree(progress: Float): Double {
        return ((progress + MIN_THERMOHEAD_TEMPERATURE) * 2).roundToInt() / 2.0
    }

    /**
     * apply returns the binding, and every caller ignores it.
     */
    private fun setValueText(degree: Double) = binding.apply {
        tvThermoheadTemperature.text =
            resources.getString(R.string.degrees_with_decimal, degree)
    }

    /**
     * OK only dismisses the card; calibrationCardShown is reported through the onStart hook, not
     * from the button.
     */
    private fun showCalibrationSuccess() {
        val card = MTSModalCard.Builder().apply {
            title(getString(R.string.thermohead_calibration_completed))
            message(getString(R.string.thermohead_ready_to_work))
            drawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.img_success_deprecated)
            )
            primaryButtonText(getString(R.string.device_ok))
            primaryButtonClickListener { dismissMTSModalCard() }
        }.build().onStart {
            viewModel.calibrationCardShown()
        }

        card.show(parentFragmentManager, MTSModalCard.TAG)
    }

    private fun showModeChangeError() {
        MTSToast.ErrorToastBuilder(binding.root)
            .title(getString(R.string.device_thermohead_change_mode_error_title))
            .message(getString(R.string.device_thermohead_change_mode_error_message))
            .build()
            .show()
        // After a failed mode change, the switcher moves back to its previous position so that it
        // again matches the device.
        binding.switchThermoheadMode.scrollToPreviousPosition()
    }

    /**
     * Sets end alphas directly, without animation, as switchOnAnimator and switchOffAnimator do
     * when animating. Battery views always end fully opaque, and the heater-closed text is opaque
     * only when the device is off.
     */
    private fun showViews(
        shown: Boolean,
        content: ThermoheadControlUi
    ) {
        binding.ivThermoheadBatteryCharge.alpha = MAX_ALPHA
        binding.tvThermoheadBatteryCharge.alpha = MAX_ALPHA
        binding.tvThermoheadHeaterClosed.alpha = if (shown) MIN_ALPHA else MAX_ALPHA

        // A disabled feature gets alpha 0 rather than GONE, so its view keeps its place in the
        // layout.
        val antifreezeAlpha = if (isAntifreezeFeatureEnabled) MAX_ALPHA else MIN_ALPHA
        val lockStateAlpha = if (isLockStateFeatureEnabled) MAX_ALPHA else MIN_ALPHA

        if (shown) {
            binding.thermoheadSliderBackground.setVisibleWithAnimation(true)
            binding.switchThermoheadMode.alpha = antifreezeAlpha
            binding.ivThermoheadLockState.alpha = lockStateAlpha

            // Skipped while a mode animation is pending, because that animation drives these two
            // labels, and while a drag is in progress.
            if (!content.isNeedAnimateMode && !isSliderInTouch) {
                if (content.isAntifreezeMode) {
                    binding.tvThermoheadHint.alpha = antifreezeAlpha
                    binding.tvThermoheadTemperature.alpha = MIN_ALPHA
                } else {
                    binding.tvThermoheadHint.alpha = MIN_ALPHA
                    binding.tvThermoheadTemperature.alpha = MAX_ALPHA
                }
            }
        } else {
            // In the off state the whole mode-on group is hidden; the alphas inside it are not
            // reset.
            binding.groupThermoheadModeOn.hide()
        }
    }

    /**
     * Builds, without starting, a set that fades in the device-on views from OFFSET below, each
     * over 1000 ms, with staggered delays: switcher at 400 ms, temperature or hint and battery at
     * 500 ms, lock icon at 600 ms. The slider background is made visible at once while the set is
     * built, not when it starts.
     */
    private fun switchOnAnimator(
        binding: FragmentThermoheadControlBinding,
        isAntifreezeMode: Boolean
    ): AnimatorSet {
        val animatorSet = AnimatorSet()

        // The hint replaces the temperature only when the device is in antifreeze and the feature
        // is on.
        val downUisAnimation = if (isAntifreezeMode && isAntifreezeFeatureEnabled) {
            binding.tvThermoheadHint.animator(
                toAlpha = MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_500
            )
        } else {
            binding.tvThermoheadTemperature.animator(
                toAlpha = MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_500
            )
        }

        val lockStateIconAnimator = if (isLockStateFeatureEnabled) {
            binding.ivThermoheadLockState.animator(
                toAlpha = MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_600
            )
        } else {
            // A disabled feature gets a zero-duration hide, so it stays invisible once the set
            // runs.
            binding.ivThermoheadLockState.animator(
                visible = false, duration = DURATION_0
            )
        }

        val downModeSwitcherAnimation =
            if (isAntifreezeFeatureEnabled) {
                binding.switchThermoheadMode.animator(
                    toAlpha = MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_400
                )
            } else {
                binding.switchThermoheadMode.animator(
                    visible = false, duration = DURATION_0
                )
            }

        // All children are joined with play/with, so they start together; their order comes only
        // from each child's start delay.
        animatorSet
            .play(
                binding.tvThermoheadHeaterClosed.animator(visible = true)
            )
            .with(
                binding.ivThermoheadBatteryCharge.animator(visible = true)
            )
            .with(
                binding.tvThermoheadBatteryCharge.animator(visible = true)
            )
            .with(downUisAnimation)
            .with(downModeSwitcherAnimation)
            .with(
                binding.ivThermoheadBatteryCharge.animator(
                    toAlpha = MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_500
                )
            )
            .with(
                binding.tvThermoheadBatteryCharge.animator(
                    toAlpha = MAX_ALPHA, fromTranslationY = OFFSET, duration = DURATION, startDelay = DELAY_500
                )
            )
            .with(lockStateIconAnimator)

        binding.thermoheadSliderBackground.setVisibleWithAnimation(true)
        return animatorSet
    }

    /**
     * Reverses switchOnAnimator: the temperature or hint leaves at 200 ms, the lock icon at 300,
     * the battery at 400 and the switcher at 500, each sliding by OFFSET while it fades. The
     * slider background is hidden at build time.
     */
    private fun switchOffAnimator(
        binding: FragmentThermoheadControlBinding,
        isAntifreezeMode: Boolean,
    ): AnimatorSet {
        val animatorSet = AnimatorSet()

        val uiAnimator = if (isAntifreezeMode && isAntifreezeFeatureEnabled) {
            binding.tvThermoheadHint.animator(
                visible = false, translationY = OFFSET, duration = DURATION,
                startDelay = DELAY_200
            )
        } else {
            binding.tvThermoheadTemperature.animator(
                visible = false, translationY = OFFSET, duration = DURATION,
                startDelay = DELAY_200
            )
        }
        val modeSwitcherAnimator = if (isAntifreezeFeatureEnabled) {
            binding.switchThermoheadMode.animator(
                visible = false, translationY = OFFSET, duration = DURATION,
                startDelay = DELAY_500
            )
        } else {
            binding.switchThermoheadMode.animator(
                visible = false, duration = DURATION_0
            )
        }

        val lockStateAnimator =
            if (isLockStateFeatureEnabled) {
                binding.ivThermoheadLockState.animator(
                    visible = false, translationY = OFFSET, duration = DURATION,
                    startDelay = DELAY_300
                )
            } else {
                binding.ivThermoheadLockState.animator(
                    visible = false, duration = DURATION_0
                )
            }

        binding.thermoheadSliderBackground.setVisibleWithAnimation(false)

        animatorSet.play(uiAnimator)
            .with(modeSwitcherAnimator)
            .with(binding.ivThermoheadBatteryCharge.animator(
                visible = false, translationY = OFFSET, duration = DURATION, startDelay = DELAY_400)
            )
            .with(binding.tvThermoheadBatteryCharge.animator(
                visible = false, translationY = OFFSET, duration = DURATION,  startDelay = DELAY_400)
            )
            .with(lockStateAnimator)

        // When the set ends, a second set hides the heater-closed text and the battery views. A
        // cancelled Animator also reports its end, so this follow-up runs after a cancel from
        // startAnimator or onStop too.
        animatorSet.doOnEnd {
            AnimatorSet().apply {
                play(binding.tvThermoheadHeaterClosed.animator(visible = false))
                    .with(binding.ivThermoheadBatteryCharge.animator(visible = false))
                    .with(binding.tvThermoheadBatteryCharge.animator(visible = false))
            }.let { it.start() }
        }
        return animatorSet
    }

    /**
     * Swaps the mode in two phases. First the outgoing label (the temperature when entering
     * antifreeze, the hint when leaving) moves up by OFFSET and hides. Then the background
     * switches to the new mode and the incoming label rises from OFFSET below. Durations are the
     * animator helper's defaults.
     */
    private fun changeModeAnimator(
        binding: FragmentThermoheadControlBinding,
        isAntifreezeMode: Boolean
    ): AnimatorSet {
        val animatorSet = AnimatorSet()

        val upAnimator =
            if (isAntifreezeMode) {
                binding.tvThermoheadTemperature.animator(
                    visible = false, translationY = -OFFSET
                )
            } else {
                binding.tvThermoheadHint.animator(
                    visible = false, translationY = -OFFSET
                )
            }

        val downAnimator =
            if (isAntifreezeMode) {
                binding.tvThermoheadHint.animator(
                    toAlpha = MAX_ALPHA, fromTranslationY = OFFSET
                )
            } else {
                binding.tvThermoheadTemperature.animator(
                    toAlpha = MAX_ALPHA, fromTranslationY = OFFSET
                )
            }

        binding.thermoheadSliderBackground.setVisibleWithAnimation(false)

        animatorSet
            .play(upAnimator)

        // The background state is changed here, after it was hidden at build time, so the new
        // mode's background appears only with the incoming label.
        animatorSet.doOnEnd {
            binding.thermoheadSliderBackground.setState(mapModeToSliderBackground(isAntifreezeMode))
            binding.thermoheadSliderBackground.setVisibleWithAnimation(true)

            AnimatorSet()
                .apply {
                    play(downAnimator)
                }.also {
                    it.start()
                }
        }

        return animatorSet
    }

    /**
     * Only one tracked animator runs at a time: the previous one is cancelled before the next one
     * starts.
     */
    private fun startAnimator(animator: Animator) {
        currentAnimator?.cancel()
        animator.start()
        currentAnimator = animator
    }

    /**
     * Cancelling here stops the tracked animation while the screen is stopped; for
     * switchOffAnimator the end follow-up still runs and hides its views.
     */
    override fun onStop() {
        super.onStop()
        currentAnimator?.cancel()
    }

    /**
     * Holds the alpha bounds, the slide OFFSET, the animation timings in milliseconds and the
     * 5–30° range that sets the slider span.
     */
    private companion object {

        private const val DEFAULT_OFFSET = 0f
        private const val MIN_ALPHA = 0f
        private const val MAX_ALPHA = 1f
        private const val OFFSET = 60f
        private const val INITIAL_SCALE_POSITION = 0F

        private const val DURATION_0 = 0L
        private const val DURATION = 1000L
        private const val DELAY_200 = 200L
        private const val DELAY_300 = 300L
        private const val DELAY_400 = 400L
        private const val DELAY_500 = 500L
        private const val DELAY_600 = 600L

        /**
         * These are the end points of the slider pointer's glow gradient, given as alpha, red,
         * green and blue.
         */
        private val HOT_COLOR_START = Color.argb(153, 255, 255, 255)
        private val HOT_COLOR_END = Color.argb(70, 255, 199, 0)

        private const val MAX_THERMOHEAD_TEMPERATURE = 30.0
        private const val MIN_THERMOHEAD_TEMPERATURE = 5.0
    }
}
