/*
 * Publishes the given power mode key through the holder's updatedPowerModeKey flow.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

internal suspend fun CameraSettingsPowerModeContentHolder.emitUpdatedPowerModeKeyBlock(
    newPowerModeKey: String,
) {
    updatedPowerModeKey.emit(newPowerModeKey)
}
