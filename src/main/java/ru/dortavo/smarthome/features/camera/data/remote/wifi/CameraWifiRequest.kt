/*
 * Carries Wi-Fi credentials, serialized by Gson under the keys ssid and password.
 */
package ru.dortavo.smarthome.features.camera.data.remote.wifi

import com.google.gson.annotations.SerializedName

class CameraWifiRequest(
    @SerializedName("ssid") val ssid: String,
    @SerializedName("password") val password: String,
)
