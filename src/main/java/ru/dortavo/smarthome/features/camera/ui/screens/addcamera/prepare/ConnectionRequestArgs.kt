/*
 * Parcelable arguments for a connection request: the camera type and an optional request id, which
 * defaults to null.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.camera.domain.CameraType

@Parcelize
class ConnectionRequestArgs(
    val requestId: String? = null,
    val cameraType: CameraType,
) : Parcelable
