/*
 * Picks the next screen of the Tuya device-connect flow from the device's permission, location and
 * Wi-Fi state, then navigates there. Checks run in a fixed order, so the first unmet one wins, and
 * the current SSID is read only after all of them pass.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow

import android.Manifest
import android.content.Context
import android.os.Build
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolder
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiPermissions
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult

/**
 * Delegating SsidHolder lets callers use this navigator as the SSID holder too.
 */
class PermissionsScreenNavigator @Inject constructor(
    private val context: Context,
    private val permissionRequester: PermissionRequester,
    private val ssidHolder: SsidHolder,
    private val router: Router,
) : SsidHolder by ssidHolder {

    suspend fun nextStep(connectionInfo: ConnectionInfo) {
        // Lazy, so the screen is built only if a branch below selects it.
        val wifiConnect by lazy { TuyaConnectScreens.TuyaWifiConnect(connectionInfo) }
        // Pick the first missing permission or setting, otherwise go on to Wi-Fi selection
        val appScreen: AppScreen = if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionRequester.checkPermission(
                Manifest.permission.NEARBY_WIFI_DEVICES,
            )
        ) {
            // NEARBY_WIFI_DEVICES is checked only from Android 13 (TIRAMISU) on.
            TuyaConnectScreens.TuyaNearbyDevices(connectionInfo)
        } else if (!WifiPermissions.isGpsEnabled(context) || !WifiPermissions.isGeoPermissionGranted(context)) {
            // GPS being off and location permission being missing both lead here.
            TuyaConnectScreens.TuyaGeo(connectionInfo)
        } else if (!WifiPermissions.isWifiEnabled(context)) {
            wifiConnect
        } else {
            val result = ssidHolder.getCurrentSsid()
            // A blank SSID is handled like a failed lookup and falls back to manual Wi-Fi connect.
            if (result is CurrentSsidResult.Success &&
                result.ssid.isNotBlank()
            ) {
                TuyaConnectScreens.TuyaWifiSsid(result, connectionInfo)
            } else {
                wifiConnect
            }
        }
        // The screen is chosen first, and only the navigation call is run through onMain.
        onMain { router.navigateTo(appScreen) }
    }
}
