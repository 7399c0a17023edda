/*
 * Opens the SD card settings screen for this camera and applies the status that screen returns.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

internal fun CameraSettingsMainContentHolderLegacy.createOrUpdateCameraSdCardUi(
    deviceId: String,
    isDataLoaded: Boolean
) {
    val cameraType = cameraType ?: return
    val deviceType = CameraType.getDeviceType(cameraType)
    // The result bundle's "data" string is parsed into an SD card status. A null bundle, a missing
    // key or a value that fromString maps to null leaves the UI unchanged.
    router.startForData(
        CameraScreens.CameraSettings.SdCard(deviceId, deviceType),
        onResult = { b ->
            b?.getString("data")?.let { state ->
                CameraSdCardStatus.fromString(state)?.let { cameraSdCardUpdater(it, isDataLoaded) }
            }
        }
    )
}
