/*
 * Holds navigation and state for the location step: it reads the connection arguments, then routes
 * to app settings, the manual Wi-Fi SSID step or the navigator's next step. checkPermissionOnStart
 * becomes true only in goToSettings and is cleared in nextStep, so the screen's on-start re-check
 * fires only after a settings visit. SSID handling and resources are delegated to the navigator
 * and the resources provider.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolder
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.TuyaConnectScreens

class TuyaGeoViewModel @Inject constructor(
    private val navigator: PermissionsScreenNavigator,
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel(), ResourcesProvider by resourcesProvider, SsidHolder by navigator {

    private val _checkPermissionOnStart = MutableStateFlow(false)
    val checkPermissionOnStart: Flow<Boolean> get() = _checkPermissionOnStart

    /**
     * obtainArguments must set this before goToManualWifiStep or nextStep run; when the "data"
     * parcelable is missing, only an error is shown and this stays unset.
     */
    private lateinit var args: TuyaConnectScreens.PermissionsArgs

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        when {
            arguments == null -> showError(resourcesProvider)
            // API 33 and later use the typed getParcelable overload; older versions fall back to
            // the deprecated one below.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments.getParcelable(
                "data",
                TuyaConnectScreens.PermissionsArgs::class.java
            )?.let { args = it } ?: showError(resourcesProvider)

            else -> {
                @Suppress("DEPRECATION")
                val id = arguments.getParcelable<TuyaConnectScreens.PermissionsArgs>(
                    "data"
                )
                if (id != null) args = id else showError(resourcesProvider)
            }
        }
    }

    fun goToManualWifiStep() {
        // Opens the SSID step with auto Wi-Fi off and an empty SSID with zero frequency, so no
        // scanned network is carried in.
        router.navigateTo(
            TuyaConnectScreens.TuyaWifiSsid(
                ssidResult = CurrentSsidResult.Success(ssid = "", frequencyMHz = 0),
                connectionInfo = args.connectionInfo,
                isAutoWifiAvailable = false
            )
        )
    }

    fun goToSettings() {
        // Set before leaving so that, on return, the fragment re-checks the permission.
        _checkPermissionOnStart.value = true
        router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
    }

    fun showError() {
        showError(resourcesProvider)
    }

    fun nextStep() {
        launch {
            // Cleared first so later restarts of the screen don't trigger another advance.
            _checkPermissionOnStart.value = false
            navigator.nextStep(args.connectionInfo)
        }
    }
}
