/*
 * Parcelable arguments for the camera subscription screen; `cameraType`, `state` and
 * `externalCameraId` must be passed, while name, device ID and serial number default to null.
 */
package ru.dortavo.smarthome.features.camera.ui.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.camera.domain.CameraType

@Parcelize
data class CameraSubscriptionArgs(
    val cameraName: String? = null,
    val deviceId: String? = null,
    val serialNumber: String? = null,
    val cameraType: CameraType?,
    val state: State,
    val externalCameraId: String?,
) : Parcelable {

    enum class State {
        NOT_CONNECTED,
        CONNECTION,
        ALMOST_CONNECTED,
    }
}
