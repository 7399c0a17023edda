/*
 * Immutable snapshot of the Wi-Fi screen state that the fragment renders on each emission. `EMPTY`
 * serves as a blank starting value.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi

data class CameraChooseWifiUi(
    val cameraId: Int,
    val ssid: String,
    val password: String,
    val needRememberWifi: Boolean,
    val isAutoWifiAvailable: Boolean,
    val ssidError: String,
    val isLoading: Boolean,
    val ssidList: List<String>
) {

    /**
     * Connect is allowed only with no SSID error and a non-blank SSID and password. For example,
     * SSID "Home" with an empty password gives false.
     */
    val isNextButtonEnabled: Boolean get() =
        ssidError.isBlank() && ssid.isNotBlank() && password.isNotBlank()

    companion object {
        // Since every string is blank, `isNextButtonEnabled` is false in this state.
        val EMPTY =
            CameraChooseWifiUi(
                cameraId = -1,
                ssid = "",
                password = "",
                needRememberWifi = false,
                isAutoWifiAvailable = false,
                ssidError = "",
                isLoading = false,
                ssidList = listOf()
            )
    }
}
