package ru.dortavo.smarthome.features.camera.data.remote.create_camera

import com.google.gson.annotations.SerializedName

/** Запрос на создание камеры через QR. */
data class AddCameraQrRemoteRequest(
    @SerializedName("wifiSsid") val wifiSsid: String,
    @SerializedName("wifiPassword") val wifiPassword: String,
    @SerializedName("timeZone") val timeZone: String,
    @SerializedName("cameraName") val cameraName: String = "Камера",
)
