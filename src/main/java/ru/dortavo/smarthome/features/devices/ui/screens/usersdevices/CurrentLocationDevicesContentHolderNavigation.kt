package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

/**
 * Opens the live camera screen for [device] via the CameraScreenManager,
 * mapping the device with [SmartHomeCameraMappers.toLocalCamera].
 */
internal suspend fun CurrentLocationDevicesContentHolder.navigateToCamera(
    device: DeviceWithRelations,
) {
    // Mapping runs first, so if it throws, openLive is never called and no camera screen opens.
    val cameraSettings = with(SmartHomeCameraMappers) { device.toLocalCamera() }
    cameraScreenManager.openLive(cameraSettings)
}
