/*
 * Holds a Wi-Fi network's SSID and BSSID, either of which may be null.
 */
package ru.dortavo.smarthome.features.camera.domain

data class WifiNetworkInfo(
	val ssid: String?,
	val bssid: String?,
)
