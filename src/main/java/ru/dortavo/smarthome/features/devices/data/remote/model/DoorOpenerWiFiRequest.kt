/*
 * Request body that carries only the Wi-Fi network name.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class DoorOpenerWiFiRequest(
    @SerializedName("ssid") val ssid: String
)
