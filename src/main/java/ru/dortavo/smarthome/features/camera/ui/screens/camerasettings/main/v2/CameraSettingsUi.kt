/*
 * Holds, as one immutable value, the camera details, firmware, storage and switch states that a
 * camera settings screen shows.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus
import ru.dortavo.smarthome.features.camera.domain.CameraType

/**
 * Only isDataLoaded must be given; other fields default to null, false or an empty modelName, so
 * CameraSettingsUi(isDataLoaded = false) is a valid empty state, and copy can fill fields in.
 * hasFirmwareUpdate is stored, not computed from the two firmware versions.
 */
data class CameraSettingsUi(
    val isDataLoaded: Boolean,
    val deviceId: String? = null,
    val cameraName: String? = null,
    val cameraType: CameraType? = null,
    val roomName: String? = null,
    val roomId: String? = null,
    val modelName: String = "",
    val currentWifiSsid: String? = null,
    val subscriptionStatus: String? = null,
    val subscriptionName: String? = null,
    val serialNumber: String? = null,
    val isDeviceOnline: Boolean = false,
    val newFirmwareVersion: String? = null,
    val currentFirmwareVersion: String? = null,
    val hasFirmwareUpdate: Boolean = false,
    val sdCardStatus: CameraSdCardStatus? = null,
    val microphone: SwitchState? = null,
    val flipPicture: SwitchState? = null,
    val isConvergent: Boolean? = null,
)
