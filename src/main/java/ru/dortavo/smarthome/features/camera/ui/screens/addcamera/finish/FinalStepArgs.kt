/*
 * Parcelable outcomes passed to the final step. Every variant carries the camera type, which the
 * UI factory copies into state, and the serial number.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.camera.domain.CameraType

sealed class FinalStepArgs : Parcelable {
    abstract val cameraType: CameraType
    abstract val serialNumber: String

    @Parcelize
    class NeedName(
        override val cameraType: CameraType,
        override val serialNumber: String,
    ) : FinalStepArgs()

    /**
     * Carries the created camera's public id and numeric id.
     */
    @Parcelize
    class Success(
        val cameraPublicId: String,
        val cameraId: Int,
        override val cameraType: CameraType,
        override val serialNumber: String,
    ) : FinalStepArgs()

    /**
     * Carries a string device id and a camera name instead of numeric ids.
     */
    @Parcelize
    class SuccessMtsBe(
        val deviceId: String,
        val cameraName: String,
        override val cameraType: CameraType,
        override val serialNumber: String,
    ) : FinalStepArgs()
}
