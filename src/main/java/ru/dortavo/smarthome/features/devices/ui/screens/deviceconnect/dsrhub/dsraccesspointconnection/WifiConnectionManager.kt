/*
 * Lists the Wi-Fi operations this flow uses: state queries, a callback-based scan, a suspending
 * connect with a timeout that reports success as a Boolean, and disconnect.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection

import ru.dortavo.smarthome.features.devices.manager.wifi.model.ScanWifiResult

interface WifiConnectionManager {
    val isWifiEnabled: Boolean
    val isConnectedToInternet: Boolean
    val currentWifiSsid: String
    fun scanWifi(onScanWifiResult: (ScanWifiResult) -> Unit)
    suspend fun connect(ssid: String, passphrase: String, timeoutSeconds: Int): Boolean
    fun disconnect()
}
