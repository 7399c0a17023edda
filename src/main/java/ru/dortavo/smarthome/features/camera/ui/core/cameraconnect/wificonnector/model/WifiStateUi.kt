/*
 * Groups the form's validation flag with its optional SSID and password rows.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.model

data class WifiStateUi(
    val validated: Boolean,
    val ssidField: WifiSsidUi?,
    val passwordField: WifiPasswordUi?
)
