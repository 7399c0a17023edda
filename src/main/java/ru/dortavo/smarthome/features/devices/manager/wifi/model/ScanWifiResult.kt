/*
 * Outcome of a Wi-Fi scan: the platform scan results, or an error whose cause may be absent.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.model

import android.net.wifi.ScanResult

sealed class ScanWifiResult {
    class Success(val data: List<ScanResult>): ScanWifiResult()
    class Error(val t: Throwable? = null): ScanWifiResult()
}
