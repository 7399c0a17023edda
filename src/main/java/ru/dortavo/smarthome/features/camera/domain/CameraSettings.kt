/*
 * Holds a camera's settings as plain values. The power mode is stored as a raw key and turned into
 * an enum only when it is read.
 */
package ru.dortavo.smarthome.features.camera.domain

data class CameraSettings(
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
    val powerModeKey: String?,
) {
    enum class PowerMode(val key: String) {
        POWER_SAVING("powerSaving"),
        HIGH_PERFORMANCE("highPerformance");

        companion object {
            fun fromString(key: String?): PowerMode? {
                // The match is case-sensitive, so null or any other string gives null, and an
                // unrecognised key leaves powerMode null.
                return when (key) {
                    POWER_SAVING.key -> POWER_SAVING
                    HIGH_PERFORMANCE.key -> HIGH_PERFORMANCE
                    else -> null
                }
            }
        }
    }

    /**
     * This is recomputed from powerModeKey on every read and is never stored.
     */
    val powerMode: PowerMode?
        get() = PowerMode.fromString(powerModeKey)
}
