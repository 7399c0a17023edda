package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

/**
 * DTO настроек камеры.
 */
data class MtsCameraSettingsRemote(
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("enableMotionDetectionOnArming") val enableMotionDetectionOnArming: Boolean = false,
    @SerializedName("enableHumanDetectionOnArming") val enableHumanDetectionOnArming: Boolean = false,
    @SerializedName("soundOn") val isSoundOn: Boolean = false,
    @SerializedName("flipPicture") val flipPicture: Boolean = false,
    @SerializedName("timeZone") val timeZone: String?,
    @SerializedName("motionDetectionSensitivity") val motionDetectionSensitivity: Int? = null,
    /** Приходит в поле `audioDetectionSensitivityLevel`. */
    @SerializedName("audioDetectionSensitivityLevel") val audioDetectionSensitivity: Int? = null,
    @SerializedName("motionDetectionRegion") val motionDetectionRegion: String? = null,
    @SerializedName("enableSirenOnMotionDetected") val enableSirenOnMotionDetected: Boolean? = null,
    @SerializedName("enableSoundDetectionOnArming") val enableSoundDetectionOnArming: Boolean = false,
    @SerializedName("enableLampOnMotionDetected") val enableLampOnMotionDetected: Boolean? = null,
    /** Сырой ключ power mode. */
    @SerializedName("powerMode") val powerModeKey: String? = null,
)
