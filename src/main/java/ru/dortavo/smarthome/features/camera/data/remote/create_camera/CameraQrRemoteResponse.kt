package ru.dortavo.smarthome.features.camera.data.remote.create_camera

import com.google.gson.annotations.SerializedName

/**
 * Ответ на запрос добавления камеры через QR.
 *
 * @property requestId Идентификатор запроса
 * @property installationData Данные для установки
 */
data class CameraQrRemoteResponse(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("installationData") val installationData: String,
)
