/*
 * Declares suspending calls that each take a url: one scans for Wi‑Fi networks, and two that
 * switch mode and join a network return a Boolean.
 */
package ru.dortavo.smarthome.features.devices.domain

import ru.dortavo.smarthome.features.devices.domain.model.DsrHubScannedWifi

public interface DsrHubConfigurationRepository {

    suspend fun scanNetwork(url: String): List<DsrHubScannedWifi>

    suspend fun switchToWifiClientMode(url: String): Boolean

    suspend fun connectDsrHubToWifi(
        url: String,
        ssid: String,
        password: String
    ): Boolean
}
