/*
 * Emits false on the holder's progress overlay event.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

internal suspend fun CameraSettingsPowerModeContentHolder.emitProgressOverlayHiddenBlock() {
    _progressOverlayEvent.emit(false)
}
