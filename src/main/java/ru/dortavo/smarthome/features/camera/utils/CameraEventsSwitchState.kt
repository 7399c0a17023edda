package ru.dortavo.smarthome.features.camera.utils

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

fun CameraWithSettings.eventsDetectionSwitchState(isInProgress: Boolean): SwitchState {
    val isZentarixCamera = CameraType.isZentarixCamera(this.type)

    var cameraIsOnline = isOnline
    // For Zentarix cameras a firmware update counts as offline.
    if (isZentarixCamera) {
        cameraIsOnline = isOnline && !isFirmwareUpdating
    }

    val cameraIsDisplayed = !isInProgress && isAnyDetectionEnabled()
    // Zentarix cameras check whether any detection is on; other cameras check the armed flag.
    val isChecked = if (isZentarixCamera) {
        isAnyDetectionEnabled() && cameraIsOnline && isAnyDetectionOn()
    } else {
        isAnyDetectionEnabled() && cameraIsOnline && isArmed
    }
    // Enabled only when no request is in progress, detection is available and the camera is
    // online.
    val cameraIsEnabled = cameraIsDisplayed && cameraIsOnline
    val result = SwitchState(
        isInProgress,
        cameraIsEnabled,
        isChecked
    )
    return result
}

/**
 * With the last two checks true, this holds exactly when an Zentarix camera has no detection
 * enabled.
 */
fun CameraWithSettings.isEventsDetectionSubtitleVisible(): Boolean =
    CameraType.isZentarixCamera(type) && !eventsDetectionSwitchState(isInProgress = false).isEnabled && isOnline && !isFirmwareUpdating
