package ru.dortavo.smarthome.features.devices.domain.model

/**
 * Outcome of connecting a DSR hub; only Created carries the new device id.
 */
sealed class DsrHubConnectResult {
    data class Created(val deviceId: String) : DsrHubConnectResult()
    object Error : DsrHubConnectResult()
    object Exist : DsrHubConnectResult()
    object NotFound : DsrHubConnectResult()
}
