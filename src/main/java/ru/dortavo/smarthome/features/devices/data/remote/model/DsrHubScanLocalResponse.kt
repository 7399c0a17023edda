/*
 * Reply shape with a version string, a request id and a result list of DsrHubScannedWifi entries.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import ru.dortavo.smarthome.features.devices.domain.model.DsrHubScannedWifi

data class DsrHubScanLocalResponse(
    val jsonrpc: String,
    val id: Int,
    val result: List<DsrHubScannedWifi>
)
