/*
 * Holds the camera event settings a screen shows: four toggles as SwitchState, two integer
 * sensitivity levels, online status and a nullable camera type.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.camera.domain.CameraType

/**
 * As a data class, equality compares every field, and copy() can change a single setting.
 */
data class CameraSettingsManageEventStateUi(
    val isDetectionEnabled: SwitchState,
    val isMotionDetectionEnabled: SwitchState,
    val motionSensitivityLevel: Int,
    val isSirenEnabled: SwitchState,
    val isSoundDetectionEnabled: SwitchState,
    val soundSensitivityLevel: Int,
    val isOnline: Boolean,
    val cameraType: CameraType?,
)
