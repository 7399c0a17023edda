/*
 * Holds one camera's live state, as required by the Camera interface, together with its stored
 * CameraSettings and optional device, location and external ids. The helper methods answer
 * detection questions from one source or the other, and pick whichever identifier is present.
 */
package ru.dortavo.smarthome.features.camera.domain

import ru.dortavo.smarthome.features.camera.domain.image.Image

data class CameraWithSettings(
    val settings: CameraSettings,
    val deviceId: String?,
    val locationId: String?,
    val externalCameraId: String?,
    override val id: Int?,
    override val model: String?,
    override val publicId: String,
    override val name: String?,
    override val preview: Image?,
    override val isMotionDetectionOn: Boolean,
    override val isSoundDetectionOn: Boolean,
    override val isHumanDetectionOn: Boolean,
    override val isOnline: Boolean,
    override val serialNumber: String?,
    override val isFirmwareUpdating: Boolean,
    override val notifyOnEventDetected: Boolean,
    override val battery: Int?,
    override val isCharging: Boolean?,
    override val armState: String,
    override val agreementId: Int,
    override val type: CameraType,
    override val cloudMode: Camera.Mode,
    override val liveVideoMode: Camera.Mode
) : Camera {

    /**
     * Reads only the on-arming switches in settings, not the live detection flags, so it can be
     * true while the camera is currently detecting nothing.
     */
    fun isAnyDetectionEnabled(): Boolean =
        settings.enableMotionDetectionOnArming
                || settings.enableHumanDetectionOnArming
                || settings.enableSoundDetectionOnArming

    /**
     * Only the sound and motion flags count here; isHumanDetectionOn is not consulted.
     */
    fun isAnyDetectionOn(): Boolean = isSoundDetectionOn || isMotionDetectionOn

    /**
     * Returns the String deviceId when it is set, otherwise the Int id, which is why the type is
     * Any?. For example, deviceId null and id 7 gives 7; it is null only when both are null.
     */
    fun getDeviceIdOrCameraId(): Any? = deviceId ?: id
}
