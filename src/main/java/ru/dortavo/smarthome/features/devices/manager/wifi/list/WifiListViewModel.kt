/*
 * Turns Wi-Fi scan results into list items and returns the chosen network as the screen's OK
 * result. The fragment feeds it through takeScanResult and takeSsid. The state starts as in
 * progress and then becomes either content or an error. Each successful scan is stored in
 * WifiScanCache, so a failed scan can show the previous list, but only while Wi-Fi, GPS and the
 * location permission are all available. The last list item opens the system Wi-Fi settings and
 * sets takeCurrentSsid, so the fragment later reports the connected network.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.list

import android.content.Context
import android.net.wifi.ScanResult
import androidx.core.os.bundleOf
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiConfig
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiPermissions
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.manager.wifi.model.ScanWifiResult
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens

class WifiListViewModel @Inject constructor(
    private val context: Context,
    private val cache: WifiScanCache,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel(),
    ContentHolder<List<Group>>,
    ResourcesProvider by resourcesProvider {

    override val state: Flow<ContentState<List<Group>>>
        get() = _state
    private val _state = MutableStateFlow(ContentState<List<Group>>(isInProgress = true))

    var takeCurrentSsid = false
        private set

    /**
     * This item is built once and appended to every list. Its click navigates away and arms
     * takeCurrentSsid for the fragment's next onStart.
     */
    private val wifiSettingsItem = WifiListUi(getString(R.string.tuya_wifi_other)) {
        router.navigateTo(DeviceConnectScreens.WifiSettings)
        takeCurrentSsid = true
    }

    fun takeScanResult(scanResult: ScanWifiResult) = with(_state) {
        when (scanResult) {
            is ScanWifiResult.Success -> {
                cache.cachedResult = scanResult.data
                value = ContentState(content = scanResult.data.toUi())
            }
            is ScanWifiResult.Error -> {
                // If no scan has succeeded yet, the cache is empty and the list holds only the
                // settings item.
                value = if (isWifiStateValid())
                    ContentState(content = cache.cachedResult.toUi())
                else
                    ContentState(error = Throwable())
            }
        }
    }

    /**
     * On success the screen ends with that SSID. On failure the flag is cleared, so later starts
     * stop querying.
     */
    fun takeSsid(result: CurrentSsidResult) {
        if (result is CurrentSsidResult.Success) {
            setResult(result)
        } else takeCurrentSsid = false
    }

    /**
     * Drops networks above WIFI_MAX_FREQUENCY_MHZ and those with blank SSIDs, then strips quotes
     * from the SSID. Each remaining item returns its SSID together with its frequency.
     */
    private fun List<ScanResult>.toUi() =
        filter { it.frequency <= WifiConfig.WIFI_MAX_FREQUENCY_MHZ && it.SSID.isNotBlank() }
            .map { result ->
                val ssid = result.SSID.replace("\"", "")
                WifiListUi(ssid) { setResult(CurrentSsidResult.Success(ssid, result.frequency)) }
            }
            .plus(wifiSettingsItem)

    private fun setResult(ssidResult: CurrentSsidResult) = setOkResult(bundleOf("data" to ssidResult))

    private fun isWifiStateValid(): Boolean = WifiPermissions.isWifiEnabled(context) &&
            WifiPermissions.isGpsEnabled(context) &&
            WifiPermissions.isGeoPermissionGranted(context)

}
