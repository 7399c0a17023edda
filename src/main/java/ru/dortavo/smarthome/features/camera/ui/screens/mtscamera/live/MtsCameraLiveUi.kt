/*
 * Holds the state of the live camera screen: camera and room names, player state, preview,
 * battery, SOS and cloud mode, and banner visibility.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.image.Image
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

/**
 * As a data class, it compares by all twelve fields, and copy() derives changed states.
 */
data class MtsCameraLiveUi(
    val sessionId: Int,
    val cameraId: Int?,
    val cameraName: String,
    val roomName: String?,
    val updateAvailable: Boolean,
    val playerState: PlayerState,
    val preview: Image?,
    val batteryState: Camera.BatteryState?,
    val sosStatus: SosStatus,
    val cloudMode: Camera.Mode,
    val isSubscriptionBannerVisible: Boolean,
    val migratedCameraId: Int?,
)
