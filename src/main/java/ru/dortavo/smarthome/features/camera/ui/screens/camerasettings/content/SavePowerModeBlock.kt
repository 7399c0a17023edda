/*
 * Sends the new mode key to the power mode use case for the holder's device and camera, then stops
 * the progress job and emits false to the overlay.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import kotlinx.coroutines.Job

internal suspend fun CameraSettingsPowerModeContentHolder.savePowerModeBlock(
    newPowerModeKey: String,
    showProgressBarJob: Job
) {
    cameraPowerModeUseCase.invoke(
        deviceType = deviceType,
        deviceId = deviceId,
        cameraId = cameraId,
        powerMode = newPowerModeKey
    )

    // This runs only if invoke returns normally; on an exception, the caller's onError does the
    // cleanup.
    showProgressBarJob.cancel()
    _progressOverlayEvent.emit(false)
}
