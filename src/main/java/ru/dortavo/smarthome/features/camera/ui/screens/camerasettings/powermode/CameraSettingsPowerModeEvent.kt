/*
 * One-shot UI events from the power mode view model. ProgressOverlay shows or hides the progress
 * dialog.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode

sealed class CameraSettingsPowerModeEvent {

    data class ProgressOverlay(val isVisible: Boolean) : CameraSettingsPowerModeEvent()
}
