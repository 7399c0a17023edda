/*
 * Parcelable holder for a camera id, so it can be passed as screen arguments.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CameraParams(
    val cameraId: Int,
) : Parcelable
