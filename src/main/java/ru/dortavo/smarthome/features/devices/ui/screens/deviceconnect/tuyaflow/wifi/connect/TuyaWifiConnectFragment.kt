/*
 * Gets the Wi-Fi network the phone is on and passes it to the view model, or sends the user to
 * Wi-Fi settings first. The next button runs checkWifi, which either scans for the current SSID or
 * opens the settings. When the settings callback reports that Wi-Fi is on, scanSsidOnStart is set,
 * so the next onStart scans again without being asked. A non-blank SSID goes to
 * viewModel.nextStep, and the description text comes from the view model's flow.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect

import android.os.Bundle
import android.view.View

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentTuyaWifiConnectBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.manager.wifi.wifiManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.telvolin.design.extensions.setOnSingleClickListener

class TuyaWifiConnectFragment :
    BaseFragment<TuyaWifiConnectViewModel>(
        viewModelClass = TuyaWifiConnectViewModel::class,
        layoutId = R.layout.fragment_tuya_wifi_connect,
    ) {

    private val binding: FragmentTuyaWifiConnectBinding by viewBinding(FragmentTuyaWifiConnectBinding::class.java)

    private val wifiManager: WifiManagerApi by wifiManagerApi()

    /**
     * Set by the enableWifi callback and cleared once a non-blank SSID is found; while it is true,
     * every onStart runs a background scan.
     */
    private var scanSsidOnStart: Boolean = false

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnSingleClickListener {
            checkWifi()
        }
        collectOnStart(
            viewModel.description,
            action = { description: String? ->
                if (description != null) {
                    binding.tvText.setText(description)
                }
            },
        )
    }

    override fun onStart() {
        super.onStart()
        // Usually this runs after returning from the Wi-Fi settings screen, with fromUser = false,
        // so a blank SSID or an error is quietly ignored.
        if(scanSsidOnStart)
            scanSsid(fromUser = false)
    }

    private fun checkWifi() {
        if (wifiManager.isWifiEnabled(requireContext())) {
            // Wifi is available
            scanSsid(fromUser = true)
        } else {
            // Wifi is NOT enabled
            openWifiSettings()
        }
    }

    /**
     * fromUser only changes the blank-SSID and error branches; a non-blank SSID moves on in either
     * case.
     */
    private fun scanSsid(fromUser: Boolean) {
        wifiManager.scanCurrentSsid(requireActivity()) { result: CurrentSsidResult ->
            when {
                // A blank SSID after a tap reopens the Wi-Fi settings; after onStart it matches no
                // branch and nothing happens.
                result is CurrentSsidResult.Success && result.ssid.isBlank() && fromUser -> {
                    // Show wifi settings:
                    openWifiSettings()
                }

                result is CurrentSsidResult.Success && result.ssid.isNotBlank() -> {
                    // Cleared so that later onStart calls don't scan and navigate a second time.
                    scanSsidOnStart = false
                    // Show next screen
                    viewModel.nextStep(result = result)
                }

                // Errors are shown only for taps; any result that matches no branch is dropped.
                result is CurrentSsidResult.Error && fromUser -> {
                    viewModel.showError()
                }
            }
        }
    }

    private fun openWifiSettings() {
        wifiManager.enableWifi(requireActivity()) { enabled ->
            scanSsidOnStart = enabled
        }
    }
}
