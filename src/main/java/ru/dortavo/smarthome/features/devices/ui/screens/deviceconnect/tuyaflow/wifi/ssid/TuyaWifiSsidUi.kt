/*
 * Holds the Wi-Fi name and password form state, plus a check that gates moving on.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid

data class TuyaWifiSsidUi(
    val ssid: String,
    val frequencyMHz: Int,
    val password: String,
    val needRememberWifi: Boolean,
    val isAutoWifiAvailable: Boolean,
    val ssidError: String,
    val isLoading: Boolean,
    val frequencyDescription: String,
) {
    /**
     * True only with no SSID error text and non-blank SSID and password; an all-spaces password
     * disables it.
     */
    fun isNextButtonEnabled(): Boolean =
        ssidError.isBlank() && ssid.isNotBlank() && password.isNotBlank()

    companion object {
        // Initial state with empty strings, so the button starts disabled.
        val EMPTY = TuyaWifiSsidUi("", 0, "", false, false, "", false, "")
    }
}
