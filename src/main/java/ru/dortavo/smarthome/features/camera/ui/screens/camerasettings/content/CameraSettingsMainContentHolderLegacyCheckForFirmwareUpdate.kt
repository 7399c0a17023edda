/*
 * Asks the camera update-check use case for this camera's firmware status and reacts inside its
 * status callback, so nothing happens when cameraType is null.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState

internal suspend fun CameraSettingsMainContentHolderLegacy.checkForFirmwareUpdate() {
    val type = cameraType ?: return
    cameraFinishUpdateCheckUseCase.checkForCameraUpdate(
        cameraType = type,
        deviceId = deviceId,
        cameraId = cameraId
    ) { status ->
        if (status is CameraFirmwareState.Updated &&
            cameraNewFirmwareVersion != null &&
            cameraCurrentFirmwareVersion != null &&
            cameraCurrentFirmwareVersion != cameraNewFirmwareVersion
        ) {
            // Runs only once an update has finished and both known versions are set and differ;
            // the inner return skips it if cameraType became null meanwhile.
            cameraInfoUpdater(
                statusCode = CameraUpdateStatusCode.NO_UPDATE.code,
                cameraType = cameraType ?: return@checkForCameraUpdate
            )
        }

        // Set on every callback, so any status other than Updating clears the flag.
        isUpdatingStarted = status is CameraFirmwareState.Updating
    }
}
