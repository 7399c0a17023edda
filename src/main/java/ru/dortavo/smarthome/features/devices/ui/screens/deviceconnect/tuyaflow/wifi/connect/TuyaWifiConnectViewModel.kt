/*
 * Holds the state of the Wi-Fi prompt screen and its navigation. obtainArguments reads the "data"
 * PermissionsArgs from the bundle, stores it and publishes the description text, or shows an error
 * if the bundle has no args. nextStep then builds the SSID screen from the scan result and the
 * stored connection info, so it relies on obtainArguments having succeeded first.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect

import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.TuyaConnectScreens

class TuyaWifiConnectViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Set only when the bundle has args; if nextStep runs after a missing-args error, reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var args: TuyaConnectScreens.PermissionsArgs

    /**
     * Stays null until the args are parsed; the fragment ignores null and keeps the layout's own
     * text.
     */
    private val _description: MutableStateFlow<String?> = MutableStateFlow(value = null)
    val description: Flow<String?> = _description

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val args: TuyaConnectScreens.PermissionsArgs? =
            if (arguments != null) {
                // API 33 and later use the typed getParcelable; older versions fall back to the
                // deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("data", TuyaConnectScreens.PermissionsArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<TuyaConnectScreens.PermissionsArgs>("data")
                }
            } else {
                null
            }
        if (args != null) {
            this.args = args
            // The text template gets the smart_remote string as its format argument.
            _description.value = getString(R.string.tuya_wifi_connect_text, getString(R.string.smart_remote))
        } else {
            showError(resourcesProvider)
        }
    }

    /**
     * Pairs the scanned SSID result with the connection info taken from the args and opens the
     * TuyaWifiSsid screen.
     */
    fun nextStep(result: CurrentSsidResult.Success) {
        val connectionInfo: ConnectionInfo = args.connectionInfo
        val screen =
            TuyaConnectScreens.TuyaWifiSsid(
                result,
                connectionInfo,
            )
        router.navigateTo(screen)
    }

    fun showError() {
        showError(resourcesProvider)
    }
}
