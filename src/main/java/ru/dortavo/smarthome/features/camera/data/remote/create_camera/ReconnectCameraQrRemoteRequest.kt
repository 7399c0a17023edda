package ru.dortavo.smarthome.features.camera.data.remote.create_camera

import com.google.gson.annotations.SerializedName

/** Запрос на переподключение камеры через QR. */
data class ReconnectCameraQrRemoteRequest(
    @SerializedName("cameraId") val cameraId: Int,
    @SerializedName("wifiSsid") val wifiSsid: String,
    @SerializedName("wifiPassword") val wifiPassword: String,
)
