package ru.dortavo.smarthome.features.devices.domain.model

/**
 * Holds a hub's sgwId together with a Wi-Fi ssid and its password.
 */
data class DsrHubInfo(
    val sgwId: String,
    val ssid: String,
    val password: String
)
