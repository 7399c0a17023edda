/*
 * Bundles the area detection screen state: ids, player state, a nested integer grid, and eraser
 * and help flags, the only reassignable fields.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection

import ru.dortavo.smarthome.features.camera.domain.CameraType

data class MtsCameraAreaDetectionUi(
    val sessionId: Int,
    val cameraId: Int?,
    val playerState: PlayerState,
    val data: ArrayList<ArrayList<Int>>,
    var eraserMode: Boolean,
    var helpMode: Boolean,
    val cameraType: CameraType? = null,
    val deviceType: Int? = null,
    val deviceId: String? = null,
)
