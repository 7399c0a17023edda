/*
 * Holds a camera's configurable options as an immutable value, where nullable fields such as the
 * sensitivities, detection region and siren or lamp switches may be absent.
 */
package ru.dortavo.smarthome.core.database.camera

/**
 * Instances compare equal only when all thirteen fields match, as in any data class.
 */
data class CameraSettingsLocal(
    val caption: String?,
    val enableMotionDetectionOnArming: Boolean,
    val enableHumanDetectionOnArming: Boolean,
    val isSoundOn: Boolean,
    val flipPicture: Boolean,
    val timeZone: String?,
    val motionDetectionSensitivity: Int?,
    val audioDetectionSensitivity: Int?,
    val motionDetectionRegion: String?,
    val enableSirenOnMotionDetected: Boolean?,
    val enableSoundDetectionOnArming: Boolean,
    val enableLampOnMotionDetected: Boolean?,
    val powerModeKey: String?
)
