package ru.dortavo.smarthome.features.devices.domain.model

/**
 * Wraps one Wi-Fi ssid reported by a scan.
 */
data class DsrHubScannedWifi(val ssid: String)
