/*
 * Renders the control screen of a humidifier. It has a slider for target humidity with an on/off
 * button, mode buttons, an automatic/manual mode switch, a shutdown timer card, and room
 * temperature and humidity readouts. Each HumidifierControlUi arrives through showContent, which
 * pushes state into the slider and calls renderContent for the other views. It then chooses
 * between an error layout, an on layout and an off layout. Three ValueAnimators fade and slide
 * groups of views in when the device turns on, are reversed when it turns off, and are cancelled
 * in onStop. User input goes back as view model calls, and the timer picker sends an hour count
 * parsed from the picked item text.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.telvolin.design.DataPickerPrimaryButtonClickListener
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.findMTSModalCard
import ru.telvolin.design.wheel.OffsetItem
import ru.telvolin.design.wheel.view.WheelView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.SliderWithControlBackgroundView
import ru.dortavo.smarthome.core.ui.util.onStart
import ru.dortavo.smarthome.core.utils.android.views.addOnClickListener
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentHumidifierControlBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderConfig
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderControlWidgetContract
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderControlWidgetView
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderControlWidgetView.SliderControlWidgetState
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderControlWidgetView.SliderControlWidgetState.SliderValues
import ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher.ModeHumidifierEnum

/**
 * Acts both as a BaseFragment bound to HumidifierControlViewModel and as the ContentHandler for
 * HumidifierControlUi, so showContent is where each new screen state is drawn.
 */
class HumidifierControlFragment :
    BaseFragment<HumidifierControlViewModel>(
        HumidifierControlViewModel::class,
        R.layout.fragment_humidifier_control
    ),
    ContentHandler<HumidifierControlUi> {

    /**
     * Errors reported to this ContentHandler go to BaseFragment's handling.
     */
    override fun onError(throwable: Throwable) = super<BaseFragment>.onError(throwable)

    private val binding by viewBinding(FragmentHumidifierControlBinding::class.java)

    /**
     * Fades and lifts the mode switch into place. The animated value runs from 0 to 1, alpha
     * follows it and translationY is (1 - value) * 60. At 0.25 the switch sits 45 px lower at
     * quarter opacity, and reverse() plays it back toward hidden and 60 px down.
     */
    private val switchAnimation: ValueAnimator = ValueAnimator.ofFloat(MIN_ALPHA, MAX_ALPHA).apply {
        duration = ON_OFF_ANIMATION_DURATION
        // Starts 300 ms after start(), so with the 1000 ms duration the switch finishes at 1300
        // ms, ahead of the timer card and room readouts, which wait 700 ms.
        startDelay = 300L
        addUpdateListener { animation ->
            (animation.animatedValue as Float).let {
                val reversedValue = 1 - it
                binding.switchHumidifierMode.translationY = reversedValue * VIEW_ANIMATION_OFFSET
                binding.switchHumidifierMode.alpha = animation.animatedValue as Float
            }
        }
    }

    /**
     * Same fade-and-slide for the timer card, delayed to 700 ms so it follows the mode switch.
     */
    private val timerAnimation: ValueAnimator = ValueAnimator.ofFloat(MIN_ALPHA, MAX_ALPHA).apply {
        duration = ON_OFF_ANIMATION_DURATION
        startDelay = 700L
        addUpdateListener {
            (it.animatedValue as Float).let { alpha ->
                val reversedValue = 1 - alpha
                binding.cvHumidifierTimer.translationY = reversedValue * VIEW_ANIMATION_OFFSET
                binding.cvHumidifierTimer.alpha = alpha
            }
        }
    }

    /**
     * Applies one shared alpha and offset to all nine room readout views, so the hint, icons,
     * backgrounds and values move as one block. showViews sets these same views to the end state
     * without animating.
     */
    private val nowInRoomAnimation: ValueAnimator = ValueAnimator.ofFloat(MIN_ALPHA, MAX_ALPHA).apply {
        duration = ON_OFF_ANIMATION_DURATION
        startDelay = 700L
        addUpdateListener {
            (it.animatedValue as Float).let { alpha ->
                val reversedValue = 1 - alpha
                val translationY = reversedValue * VIEW_ANIMATION_OFFSET
                with(binding) {
                    with(tvHumidifierWidgetsHint) {
                        this.translationY = translationY
                        this.alpha = alpha
                    }
                    with(ivHumidifierWidgetTemperatureBackground) {
                        this.translationY = translationY
                        this.alpha = alpha
                    }
                    with(ivHumidifierWidgetTemperature) {
                        this.translationY = translationY
                        this.alpha = alpha
                    }
                    with(tvHumidifierWidgetTemperature) {
                        this.translationY = translationY
                        this.alpha = alpha
                    }
                    with(tvHumidifierWidgetTemperatureHint) {
                        this.translationY = translationY
                        this.alpha = alpha
                    }
                    with(ivHumidifierWidgetHumidityBackground) {
                        this.translationY = translationY
                        this.alpha = alpha
                    }
                    with(ivHumidifierWidgetHumidity) {
                        this.translationY = translationY
                        this.alpha = alpha
                    }
                    with(tvHumidifierWidgetHumidity) {
                        this.translationY = translationY
                        this.alpha = alpha
                    }
                    with(tvHumidifierWidgetHumidityHint) {
                        this.translationY = translationY
                        this.alpha = alpha
                    }

                }
            }
        }
    }

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()
        (parentFragment?.view as? SwipeRefreshLayout)?.isEnabled = false
        // Passes the view model's device info to handle, from the ContentHandler side of this
        // class, then configures the slider and the mode switch values.
        handle(viewModel.deviceInfo)
        initViews(viewModel.sliderConfig)

        // Loading state drives the slider's loading indicator.
        collectOnStart(viewModel.progressFlow) { isLoading ->
            binding.humidifierSlider.setLoading(isLoading)
        }

        collectOnStart(viewModel.hideTimerCardFlow) { timerValue ->
            when (timerValue) {
                // A value equal to the first picker element (0) closes a modal page; any other
                // value closes the modal card.
                FIRST_TIME_PICKER_ELEMENT -> {
                    dismissMTSModalPage()
                }

                else -> dismissMTSModalCard()
            }
        }

        // Timer card visibility comes from its own flow; the on/off animations change only its
        // alpha and offset, never its visibility.
        collectOnStart(viewModel.isTimerEnabledFlow()) { isTimerEnabled ->
            binding.cvHumidifierTimer.isVisible = isTimerEnabled
        }
    }

    /**
     * Builds the slider state from content in a fixed order: on/off state, value text with an
     * optional hint, slider position, optional error and glow color. It then picks the animation
     * type.
     */
    override fun showContent(isInProgress: Boolean, content: HumidifierControlUi) {
        with(binding) {
            renderContent(content)
            humidifierSlider.setState(
                SliderControlWidgetState(
                    content.state,
                    when {
                        // In automatic mode the text shows the config minimum as a percent with
                        // the automatic hint, and the position below is forced to 0f whatever
                        // content.value holds.
                        content.isAutoMode ->
                            SliderValues.ValueWithHint(
                                getString(R.string.percents, content.sliderConfig.min),
                                getString(R.string.device_humidifier_hint_automatic_humidity)
                            )

                        // A value with an entry in hintValuesMap shows that hint; the contains
                        // check keeps the !! lookup off missing keys. For example, if 40 has a
                        // hint, 40 shows it and 41 falls to the plain value.
                        content.sliderConfig.hintValuesMap.keys.contains(content.value) ->
                            SliderValues.ValueWithHint(
                                getString(R.string.percents, content.value),
                                content.sliderConfig.hintValuesMap[content.value]!!
                            )

                        else -> SliderValues.Value(getString(R.string.percents, content.value))
                    },
                    if (content.isAutoMode) 0f else content.sliderConfig.percentToScale(content.value),
                    when {
                        // Offline is checked before an empty tank, so a device that is both shows
                        // the connection image; with neither, the error is null.
                        !content.isOnline ->
                            SliderControlWidgetState.Error(
                                true,
                                R.drawable.img_check_connection
                            )

                        content.isEmptyTank ->
                            SliderControlWidgetState.Error(
                                false,
                                R.drawable.img_humidifier_empty_tank
                            )

                        else -> null
                    },
                    if (content.isHeatSteamMode) {
                        SliderControlWidgetView.GlowColors.HOT
                    } else {
                        SliderControlWidgetView.GlowColors.COLD
                    }
                ),
                if (content.isNeedAnimateAutoMode) {
                    // MODE_CHANGE when the auto mode change is flagged to animate, otherwise
                    // ON_OFF.
                    SliderControlWidgetView.AnimationType.MODE_CHANGE
                } else {
                    SliderControlWidgetView.AnimationType.ON_OFF
                },
            )
            // The slider is locked in automatic mode, matching the fixed 0f position.
            humidifierSlider.setSliderEnabled(!content.isAutoMode)
            // Three layouts: error when offline or the tank is empty, whatever the on/off state;
            // then on; then off.
            if (!content.isOnline || content.isEmptyTank) {
                groupHumidifierError.show()
                groupHumidifierModeOn.hide()
                // The click handler uses the content of this render and, like the Error state,
                // favors the offline modal over the empty tank modal.
                groupHumidifierError.addOnClickListener {
                    if (!content.isOnline) {
                        viewModel.showDeviceOfflineModal()
                    } else {
                        viewModel.showIsEmptyTankModal()
                    }
                }
            } else if (content.state) {
                groupHumidifierError.hide()
                groupHumidifierModeOn.show()
                // Animates only when the content flags the state change as one to animate;
                // otherwise it jumps straight to the final look.
                if (content.isNeedAnimateState) {
                    startSwitchOnAnimation()
                } else {
                    showViews()
                }
            } else {
                // Off: the error group is hidden, but groupHumidifierModeOn is hidden only by
                // hideViews. The reverse animation leaves that group's visibility unchanged and
                // fades its views instead.
                groupHumidifierError.hide()
                if (content.isNeedAnimateState) {
                    startSwitchOffAnimation()
                } else {
                    hideViews()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports visibility as !isHidden, so a fragment hidden by a fragment transaction is not
        // counted as visible even while resumed.
        viewModel.onScreenVisibleChange(!isHidden)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the resumed state always reports not visible.
        viewModel.onScreenVisibleChange(false)
    }

    override fun onStop() {
        super.onStop()
        // Animator listeners write to binding views; cancelling here stops those updates once the
        // fragment is stopped.
        switchAnimation.cancel()
        timerAnimation.cancel()
        nowInRoomAnimation.cancel()
    }

    /**
     * Renders everything outside the slider: background color, mode buttons, mode switch, timer
     * title and click action, room readouts and error texts.
     */
    private fun renderContent(content: HumidifierControlUi) {
        with(binding) {
            humidifierSliderBackground.setState(
                if (content.isHeatSteamMode) {
                    SliderWithControlBackgroundView.BackgroundState.HOT
                } else {
                    SliderWithControlBackgroundView.BackgroundState.COLD
                }
            )
            // Automatic mode offers only steam and lighting; manual mode adds power between them.
            if (content.isAutoMode) {
                humidifierModeControlsBlock.changeState(
                    SupportedModeControls.toUi(SupportedModeControls.STEAM, content) {
                        viewModel.selectSteamMode()
                    },
                    SupportedModeControls.toUi(SupportedModeControls.LIGHT, content) {
                        viewModel.selectLightingMode()
                    }
                )
            } else {
                humidifierModeControlsBlock.changeState(
                    SupportedModeControls.toUi(SupportedModeControls.STEAM, content) {
                        viewModel.selectSteamMode()
                    },
                    SupportedModeControls.toUi(SupportedModeControls.POWER, content) {
                        viewModel.selectPowerMode()
                    },
                    SupportedModeControls.toUi(SupportedModeControls.LIGHT, content) {
                        viewModel.selectLightingMode()
                    }
                )
            }
            // The switch is set from content before the listener is installed. The listener sends
            // true to setAutoMode only for AUTOMODE.
            switchHumidifierMode.setInitialElement(
                if (content.isAutoMode) {
                    ModeHumidifierEnum.AUTOMODE
                } else {
                    ModeHumidifierEnum.HUMIDITY
                }
            )
            switchHumidifierMode.setModeChangeListener {
                viewModel.setAutoMode(it as ModeHumidifierEnum == ModeHumidifierEnum.AUTOMODE)
            }
            // At 0 the title is the shutdown-by-timer text and a click opens the hour picker. Any
            // other value shows a plural count and a click asks to remove the timer. For example,
            // 3 selects the plural form for 3 and formats 3 into it.
            val timeUntilOff = content.timeUntilOff
            cellHumidifierTimer.setTitle(
                if (timeUntilOff == 0) {
                    getString(R.string.device_humidifier_shutdown_by_timer)
                } else {
                    resources.getQuantityString(
                        R.plurals.device_humidifier_will_turn_off_through,
                        timeUntilOff,
                        timeUntilOff
                    )
                }
            )
            cellHumidifierTimer.setOnSingleClickListener {
                if (timeUntilOff == 0) {
                    showTimePicker()
                } else {
                    viewModel.showRemoveTimer()
                }
            }
            // Room readouts are formatted through the degrees and percents string resources.
            tvHumidifierWidgetTemperature.text = getString(R.string.degrees, content.widgetTemperature)
            tvHumidifierWidgetHumidity.text = getString(R.string.percents, content.widgetHumidity)
            // Error title and hint come from the same isEmptyTank and isOnline flags that pick the
            // error state, so texts and state agree.
            tvHumidifierError.text = getString(
                mapErrorModeToTitleRes(
                    content.isEmptyTank,
                    content.isOnline
                )
            )
            tvHumidifierErrorHint.text = getString(
                mapErrorModeToHintRes(
                    content.isEmptyTank,
                    content.isOnline
                )
            )
        }
    }

    /**
     * Runs from onViewCreated. Configures the slider with the view model's config and forwards
     * button taps to setState and user drags to setHumidifierValue.
     */
    private fun initViews(sliderConfig: SliderConfig) {
        with(binding) {
            humidifierSlider.configure(
                sliderConfig,
                object : SliderControlWidgetContract {
                    override fun onButtonClicked(state: Boolean) {
                        viewModel.setState(state)
                    }

                    override fun onUserChangedProgress(progress: Int) {
                        viewModel.setHumidifierValue(progress)
                    }
                }
            )
            // All ModeHumidifierEnum values are passed to the switch in declaration order.
            switchHumidifierMode.setValues(ModeHumidifierEnum.values())
        }
    }

    /**
     * Shows a picker card of hour items built from TIMER_RANGE. The primary button shows a loader
     * on the card and sends the hour count; cancel only dismisses the card.
     */
    private fun showTimePicker() {
        val builder = MTSModalCard.DataPickerBuilder()
        builder.setTitle(getString(R.string.device_humidifier_turn_off_through))

        builder.setPrimaryButtonText(getString(R.string.device_humidifier_set_a_timer))

        // One plural string per hour from 1 to 12; value 5 gives the plural form for 5 with 5 in
        // its text.
        val items = TIMER_RANGE.map { value ->
            resources.getQuantityString(R.plurals.hours, value, value)
        }
        builder.setItems(items)

        builder.primaryButtonClickListener(object : DataPickerPrimaryButtonClickListener {
            override fun onPrimaryButtonClick(data: String) {
                // Digits are filtered out of the item text, so the item built for 12 hours yields
                // 12.
                findMTSModalCard()?.primaryButton?.enableLoader()
                // The picked item text holds the hour count among its words
                viewModel.setTimerOnShutdown(
                    data.filter { char -> char.isDigit() }.toInt()
                )
            }
        })
        builder.setCancelAction {
            dismissMTSModalCard()
        }
        val dataPickerCard = builder.build()
        // Looping is set up in the card's onStart, after build and show, and is skipped if the
        // picker is null.
        dataPickerCard.onStart {
            it.picker?.configureLooping()
        }
        dataPickerCard.show(parentFragmentManager, MTSModalCard.TAG)
    }

    /**
     * Turns the wheel into a loop of real items only: OffsetItem entries are removed and the first
     * remaining item is selected.
     */
    private fun WheelView.configureLooping(): WheelView {
        this.setLooping(true)
        this.items = this.items.filterNot { it is OffsetItem }.toMutableList()
        this.setSelection(0)
        return this
    }

    /**
     * Slider background and mode controls animate through their own setVisibleWithAnimation. The
     * three animators run with their delays, so the switch appears first and the timer card and
     * readouts follow.
     */
    private fun startSwitchOnAnimation() {
        binding.humidifierSliderBackground.setVisibleWithAnimation(true)
        switchAnimation.start()
        binding.humidifierModeControlsBlock.setVisibleWithAnimation(true)
        timerAnimation.start()
        nowInRoomAnimation.start()
    }

    /**
     * reverse() runs each animator back toward 0, fading its views out and pushing them down by up
     * to 60 px.
     */
    private fun startSwitchOffAnimation() {
        binding.humidifierSliderBackground.setVisibleWithAnimation(false)
        switchAnimation.reverse()
        binding.humidifierModeControlsBlock.setVisibleWithAnimation(false)
        timerAnimation.reverse()
        nowInRoomAnimation.reverse()
    }

    /**
     * Sets every animated view to the animators' end values, no offset and full alpha, without
     * running them.
     */
    private fun showViews() {
        with(binding) {
            humidifierSliderBackground.setVisibleWithAnimation(true)
            humidifierModeControlsBlock.setVisibleWithAnimation(true)
            switchHumidifierMode.translationY = 0f
            switchHumidifierMode.alpha = MAX_ALPHA
            cvHumidifierTimer.translationY = 0f
            cvHumidifierTimer.alpha = MAX_ALPHA

            tvHumidifierWidgetsHint.translationY = 0f
            tvHumidifierWidgetsHint.alpha = MAX_ALPHA
            ivHumidifierWidgetTemperature.translationY = 0f
            ivHumidifierWidgetTemperature.alpha = MAX_ALPHA
            ivHumidifierWidgetTemperatureBackground.translationY = 0f
            ivHumidifierWidgetTemperatureBackground.alpha = MAX_ALPHA
            tvHumidifierWidgetTemperatureHint.translationY = 0f
            tvHumidifierWidgetTemperatureHint.alpha = MAX_ALPHA
            tvHumidifierWidgetTemperature.translationY = 0f
            tvHumidifierWidgetTemperature.alpha = MAX_ALPHA

            ivHumidifierWidgetHumidityBackground.translationY = 0f
            ivHumidifierWidgetHumidityBackground.alpha = MAX_ALPHA
            ivHumidifierWidgetHumidity.translationY = 0f
            ivHumidifierWidgetHumidity.alpha = MAX_ALPHA
            tvHumidifierWidgetHumidity.translationY = 0f
            tvHumidifierWidgetHumidity.alpha = MAX_ALPHA
            tvHumidifierWidgetHumidityHint.translationY = 0f
            tvHumidifierWidgetHumidityHint.alpha = MAX_ALPHA
        }
    }

    /**
     * The mode controls animate out and the whole on group is hidden at once; the animated views
     * keep their last alpha and offset.
     */
    private fun hideViews() {
        with(binding) {
            humidifierModeControlsBlock.setVisibleWithAnimation(false)
            groupHumidifierModeOn.hide()
        }
    }

    companion object {
        /**
         * Timer value that makes hideTimerCardFlow close a modal page instead of the card.
         */
        private const val FIRST_TIME_PICKER_ELEMENT = 0
        const val DEFAULT_ANIMATION_DURATION = 400L
        const val ON_OFF_ANIMATION_DURATION = 1000L
        const val VIEW_ANIMATION_OFFSET = 60F
        private const val MAX_ALPHA = 1F
        private const val MIN_ALPHA = 0F
        /**
         * Hours offered in the picker, both ends included.
         */
        private val TIMER_RANGE = 1..12
    }
}
