/*
 * Holds one camera's state as an immutable value: identifiers, detection and status flags,
 * optional charging and battery data, and its settings nested as a CameraSettingsLocal.
 */
package ru.dortavo.smarthome.core.database.camera

/**
 * Equality, hashCode and copy() cover every field, including the nested settings.
 */
data class CameraLocal(
    val id: Int,
    val model: String?,
    val publicId: String,
    val name: String?,
    val preview: ImageLocal?,
    val isMotionDetectionOn: Boolean,
    val isSoundDetectionOn: Boolean,
    val isHumanDetectionOn: Boolean,
    val isOnline: Boolean,
    val isFirmwareUpdating: Boolean,
    val notifyOnEventDetected: Boolean,
    val isCharging: Boolean?,
    val battery: Int?,
    val armState: String,
    val serialNumber: String?,
    val agreementId: Int,
    val settings: CameraSettingsLocal,
)
