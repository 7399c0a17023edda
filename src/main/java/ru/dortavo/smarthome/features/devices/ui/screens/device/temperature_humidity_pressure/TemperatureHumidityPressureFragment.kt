/*
 * Shows one temperature, humidity and pressure sensor, using the ContentHandler callbacks. Once
 * the view is created, it logs a screen event and hands viewModel.deviceInfo to handle.
 * showContent picks one of two layouts. One shows the readings and battery level. The other shows
 * an offline or unavailable state whose tap opens a matching message through the view model.
 * showProgress and showError only toggle the spinner and the reading groups.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure

import android.os.Bundle
import android.view.View

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.utils.android.views.addOnClickListener
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentTemperatureHumidityPressureBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class TemperatureHumidityPressureFragment : BaseFragment<TemperatureHumidityPressureViewModel>(
    TemperatureHumidityPressureViewModel::class,
    R.layout.fragment_temperature_humidity_pressure
), ContentHandler<TemperatureHumidityPressureDeviceUi> {

    /**
     * View binding for the fragment layout, accessed through the viewBinding delegate.
     */
    private val binding: FragmentTemperatureHumidityPressureBinding by viewBinding(
        FragmentTemperatureHumidityPressureBinding::class.java
    )

    override fun injectDependencies() {
        // Fills this fragment's injected members from the devices screen component.
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()
        handle(viewModel.deviceInfo)
    }

    /**
     * Both branches hide the spinner, so a content update always ends any loading state.
     */
    override fun showContent(isInProgress: Boolean, content: TemperatureHumidityPressureDeviceUi) {
        with(binding) {
            // The status label is set before the branch, so it is correct whichever layout becomes
            // visible.
            checkStatus(content)
            when {
                // Null readings set on the text views leave them blank rather than hiding their
                // groups.
                content.isOnlineAndAvailable -> {
                    groupTemperature.show()
                    tvTemperatureValue.text = content.temperature

                    groupHumidity.show()
                    tvHumidityValue.text = content.humidity

                    groupPressure.show()
                    tvPressureValue.text = content.pressure

                    ivThpSensorBatteryCharge.show()
                    ivTemperatureBackgroundShadow.setImageResource(R.drawable.img_widget_background_light_blue)
                    tvBatteryCharge.show()
                    tvBatteryCharge.text = content.battery
                    ivMain.setImageResource(R.drawable.pic_temperature_humidity)

                    progress.hide()
                    groupTemperatureModeOff.hide()
                }
                else -> {
                    // Offline or unavailable: the readings and battery are hidden, and the icon
                    // and background switch to the no-wifi look.
                    groupTemperatureModeOff.show()
                    progress.hide()
                    ivThpSensorBatteryCharge.hide()
                    ivTemperatureBackgroundShadow.setImageResource(R.drawable.img_widget_background_light_white)
                    groupTemperature.hide()
                    groupHumidity.hide()
                    groupPressure.hide()
                    ivThpSensorBatteryCharge.hide()
                    tvBatteryCharge.hide()
                    ivMain.setImageResource(R.drawable.ic_temperature_no_wifi)

                    if (content.isOnline && !content.isUnavailable) return@with
                    // On tap, an unavailable device opens the unavailable message; otherwise the
                    // offline modal opens.
                    binding.groupTemperatureModeOff.addOnClickListener {
                        if (content.isUnavailable) {
                            viewModel.showDeviceUnavailable()
                        } else {
                            viewModel.showDeviceOfflineModal()
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors only stop the spinner; whatever content is already shown stays in place.
     */
    override fun showError(error: Throwable) {
        binding.progress.hide()
    }

    override fun showProgress() {
        with(binding) {
            // The reading groups are hidden while loading; the off-state group and battery views
            // keep their current visibility.
            progress.show()
            groupTemperature.hide()
            groupHumidity.hide()
            groupPressure.hide()
        }
    }

    override fun onError(throwable: Throwable) {
        // The qualified super call picks the ContentHandler implementation of onError.
        super<ContentHandler>.onError(throwable)
    }

    /**
     * Unavailable takes precedence over offline: a device that is online but unavailable shows the
     * unavailable text.
     */
    private fun checkStatus(content: TemperatureHumidityPressureDeviceUi) {
        binding.tvTemperatureNoWifi.text =
            if (content.isUnavailable) getString(R.string.device_item_status_unavailable)
            else getString(R.string.device_item_status_offline)
    }
}
