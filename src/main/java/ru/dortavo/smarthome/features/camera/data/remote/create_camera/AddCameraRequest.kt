package ru.dortavo.smarthome.features.camera.data.remote.create_camera

import com.google.gson.annotations.SerializedName

/** Запрос на добавление камеры. */
data class AddCameraRequest(
    @SerializedName("transmitterId") val transmitterId: Int,
    @SerializedName("uniqueManufacturersIdOfCamera") val serialNumber: String,
)
