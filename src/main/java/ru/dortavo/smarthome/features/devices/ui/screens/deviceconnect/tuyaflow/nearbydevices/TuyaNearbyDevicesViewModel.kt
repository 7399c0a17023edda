/*
 * Decides when the Tuya flow may leave the nearby Wi-Fi devices permission step. A click calls
 * requestPermission. Below API 33, or once access is granted, nextStep passes the parsed
 * connection info to navigator.nextStep. A permanent denial raises _checkPermissionOnStart and
 * opens app settings, and the fragment answers the raised flag by calling checkPermission.
 * ResourcesProvider and SsidHolder members are forwarded to resourcesProvider and navigator.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.permission.PermissionResult
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolder
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.TuyaConnectScreens

class TuyaNearbyDevicesViewModel @Inject constructor(
    private val permissionRequester: PermissionRequester,
    private val navigator: PermissionsScreenNavigator,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider, SsidHolder by navigator {

    private val _checkPermissionOnStart = MutableStateFlow(false)
    val checkPermissionOnStart: Flow<Boolean> = _checkPermissionOnStart

    private lateinit var args: TuyaConnectScreens.PermissionsArgs

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // The arguments are a parcelable under the "data" key. API 33 added the typed
        // getParcelable overload, and older versions use the deprecated one. A missing bundle or
        // entry shows an error whose action goes back.
        args = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", TuyaConnectScreens.PermissionsArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<TuyaConnectScreens.PermissionsArgs>("data")
            }
        } ?: return showError(resourcesProvider) { router.back() }
    }

    fun requestPermission() {
        viewModelScope.launch {
            // The nearby Wi-Fi devices permission exists only since API 33
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                nextStep()
                return@launch
            }

            // Any other result, such as a plain denial, keeps the user on this screen until the
            // next click.
            when (permissionRequester.requestPermissionResult(Manifest.permission.NEARBY_WIFI_DEVICES)) {
                PermissionResult.GRANTED -> nextStep()

                // The system will no longer show the dialog, so the user is sent to app settings
                // and the flag asks for a later recheck.
                PermissionResult.NEVER_ASK_AGAIN -> {
                    _checkPermissionOnStart.value = true
                    router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
                }

                else -> Unit
            }
        }
    }

    fun checkPermission() {
        if (permissionRequester.checkPermission(Manifest.permission.NEARBY_WIFI_DEVICES)) {
            nextStep()
        }
    }

    private fun nextStep() {
        launch {
            // Clearing the flag first stops a later recheck from advancing the flow a second time.
            _checkPermissionOnStart.value = false
            navigator.nextStep(args.connectionInfo)
        }
    }

    /**
     * Only the DSR_HUB type gets text, with the hub name put into the format string. Every other
     * type gets an empty string.
     */
    fun deviceName(): String = if (args.connectionInfo.deviceType == Device.KnownDeviceType.DSR_HUB.code) {
        resourcesProvider.getString(R.string.tuya_nearby_devices_text, getString(R.string.dsr_hub))
    } else {
        ""
    }
}
