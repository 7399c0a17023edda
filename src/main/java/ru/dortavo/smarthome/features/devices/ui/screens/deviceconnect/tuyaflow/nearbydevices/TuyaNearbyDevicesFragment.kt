/*
 * Shows the screen that asks for the nearby Wi-Fi devices permission during the Tuya connection
 * flow, leaving every decision to TuyaNearbyDevicesViewModel. The next button starts the
 * permission request, and the text shows a description only for a hub device. The fragment also
 * hands the view model's SSID event and result callback to wifiManagerApi.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentTuyaNearbyDevicesBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.wifiManagerApi

class TuyaNearbyDevicesFragment :
    BaseFragment<TuyaNearbyDevicesViewModel>(
        TuyaNearbyDevicesViewModel::class,
        R.layout.fragment_tuya_nearby_devices,
    ) {

    private val binding by viewBinding(FragmentTuyaNearbyDevicesBinding::class.java)

    private var wifiManager: WifiManagerApi? = null

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wifiManager = wifiManagerApi(
            scanSsidEvent = viewModel.fetchSsidEvent,
            scanSsidResult = viewModel::takeSsidResult,
        )

        binding.btnNext.setOnSingleClickListener {
            viewModel.requestPermission()
        }

        // The flag turns true only after a permanent denial sent the user to app settings, so this
        // path only checks the permission again and never shows a new dialog.
        collectOnStart(viewModel.checkPermissionOnStart) {
            if (it) {
                viewModel.checkPermission()
            }
        }

        binding.tvText.setText(viewModel.deviceName())
    }
}
