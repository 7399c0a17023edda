/*
 * The outcome of a Wi-Fi scan: an error with an optional cause, a disconnect, or found access
 * points with a completion flag that defaults to false.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

import com.espressif.provisioning.WiFiAccessPoint

sealed class ScanWiFiResult {
    class Error(val t: Throwable? = null) : ScanWiFiResult()
    object Disconnect : ScanWiFiResult()

    class Success(
        val list: List<WiFiAccessPoint>,
        val isCompleted: Boolean = false
    ) : ScanWiFiResult()
}
