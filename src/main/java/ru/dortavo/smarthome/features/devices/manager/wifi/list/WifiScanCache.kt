/*
 * Keeps the last successful Wi-Fi scan list, which is empty until a scan succeeds, for one feature
 * scope.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.list

import android.net.wifi.ScanResult
import javax.inject.Inject
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
class WifiScanCache @Inject constructor() {
    var cachedResult: List<ScanResult> = emptyList()
}
