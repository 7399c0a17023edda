/*
 * Renders a humidifier control screen made of a slider widget, a power-mode control and an error
 * block, all driven by SpiHumidifierControlViewModel. On view creation it disables the parent's
 * pull-to-refresh, passes deviceInfo to handle, and collects the progress and slider-configuration
 * flows. showContent rebuilds the slider state on every render. It then either shows the error
 * block and returns early, or switches the on/off visuals. User input goes back to the view model
 * through the slider contract and the power-mode callback.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner

import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.SliderWithControlBackgroundView
import ru.dortavo.smarthome.core.utils.android.views.addOnClickListener
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentSpiHumidifierControlBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderConfig
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderControlWidgetContract
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderControlWidgetView
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model.HumidifierControlUi
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model.HumidifierErrorStateUi
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model.mapPowerModeToIconRes
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model.resolveErrorUi

class SpiHumidifierControlFragment :
    BaseFragment<SpiHumidifierControlViewModel>(
        viewModelClass = SpiHumidifierControlViewModel::class,
        layoutId = R.layout.fragment_spi_humidifier_control
    ),
    ContentHandler<HumidifierControlUi> {

    /**
     * Sends errors to BaseFragment's handling.
     */
    override fun onError(throwable: Throwable) = super<BaseFragment>.onError(throwable)

    private val binding by viewBinding(FragmentSpiHumidifierControlBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment?.view as? SwipeRefreshLayout)?.apply {
            isEnabled = false
        }
        handle(viewModel.deviceInfo)
        // The slider's loading state follows each value the progress flow emits.
        collectOnStart(viewModel.progressFlow) {
            binding.spiHumidifierSlider.setLoading(it)
        }
        // Every configuration emission reconfigures the slider and registers a new callback
        // contract.
        collectOnStart(viewModel.configuration) {
            applySliderConfig(it)
        }
    }

    override fun showContent(isInProgress: Boolean, content: HumidifierControlUi) {
        with(binding) {
            // The background is set to COLD on every render, matching the GlowColors.COLD passed
            // to the slider below.
            configureSliderWidgetColors()
            updateModeControlBlock(content)
            // The label is a formatted percentage of content.value, so a value of 45 goes through
            // getString(R.string.percents, 45). The knob position comes separately from
            // sliderValue.
            spiHumidifierSlider.setState(
                SliderControlWidgetView.SliderControlWidgetState(
                    content.state,
                    SliderControlWidgetView.SliderControlWidgetState.SliderValues.Value(
                        getString(R.string.percents, content.value)
                    ),
                    content.sliderValue,
                    when (content.errorStateUiType) {
                        is HumidifierErrorStateUi.ErrorType.Offline -> {
                            // Offline is matched with an is check and gives a blocking slider
                            // error.
                            SliderControlWidgetView.SliderControlWidgetState.Error(
                                isBlocking = true,
                                icon = resolveErrorUi(content.errorStateUiType).icon
                            )
                        }

                        // EmptyTank is matched by equality and gives a non-blocking error. Any
                        // other error type, or none, passes null, so the slider shows no error.
                        HumidifierErrorStateUi.ErrorType.EmptyTank -> {
                            SliderControlWidgetView.SliderControlWidgetState.Error(
                                isBlocking = false,
                                icon = resolveErrorUi(content.errorStateUiType).icon
                            )
                        }

                        else -> null
                    },
                    SliderControlWidgetView.GlowColors.COLD
                )
            )

            if (content.errorStateUiType != null) {
                val errorUi = resolveErrorUi(content.errorStateUiType)
                tvSpiHumidifierError.text = getString(errorUi.title)
                // A missing hint clears the text to an empty string instead of keeping a stale
                // one.
                tvSpiHumidifierErrorHint.text = errorUi.hint?.let { getString(it) }.orEmpty()
                // The slider stays usable for EmptyTank only. Offline and every other error
                // disable it.
                spiHumidifierSlider.isEnabled =
                    content.errorStateUiType == HumidifierErrorStateUi.ErrorType.EmptyTank
                groupSpiHumidifierError.show()
                groupSpiHumidifierModeOn.hide()
                // Tapping the error block asks the view model to present the current error type.
                groupSpiHumidifierError.addOnClickListener {
                    viewModel.showDeviceError(content.errorStateUiType)
                }
                // The early return skips the on/off visuals and the final hide, so the error block
                // stays on screen.
                return
            } else {
                spiHumidifierSlider.isEnabled = true
            }

            // When on, the mode group is shown and the background and power control fade in. When
            // off, both fade out.
            if (content.state) {
                groupSpiHumidifierModeOn.show()
                startSwitchOnAnimation(!content.isNeedAnimateState)
            } else {
                startSwitchOffAnimation()
            }

            // Reached only when there is no error, so a recovered device hides the error block.
            groupSpiHumidifierError.hide()
        }
    }

    override fun showError(error: Throwable) {
        viewModel.showError(error)
    }

    private fun applySliderConfig(sliderConfig: SliderConfig) {
        binding.spiHumidifierSlider.configure(sliderConfig, object : SliderControlWidgetContract {
            // A user drag sends the new progress to the view model as the humidity target.
            override fun onUserChangedProgress(progress: Int) {
                viewModel.setHumidifierValue(progress)
            }

            // The slider's button toggles the device power through setState.
            override fun onButtonClicked(state: Boolean) {
                viewModel.setState(state)
            }
        })
    }

    private fun startSwitchOnAnimation(forceEnd: Boolean) {
        binding.spiHumidifierSliderBackground.setVisibleWithAnimation(true)
        binding.spiHumidifierPowerControl.setVisibleWithAnimation(true)
    }

    private fun startSwitchOffAnimation() {
        binding.spiHumidifierSliderBackground.setVisibleWithAnimation(false)
        binding.spiHumidifierPowerControl.setVisibleWithAnimation(false)
    }

    private fun configureSliderWidgetColors() {
        binding.spiHumidifierSliderBackground.setState(SliderWithControlBackgroundView.BackgroundState.COLD)
    }

    private fun updateModeControlBlock(state: HumidifierControlUi) {
        // The middle slot shows the icon for the current steamMode, and tapping it calls
        // selectPowerMode.
        binding.spiHumidifierPowerControl.changeState(
            middle = mapPowerModeToIconRes(state.steamMode) {
                viewModel.selectPowerMode()
            }
        )
    }

}
