/*
 * Lists the actions the camera event-management screen sends; each toggle action carries the
 * requested enabled state as a Boolean.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents

sealed interface CameraSettingsManageEventsAction {
    data class DetectionEnabled(val isEnabled: Boolean) : CameraSettingsManageEventsAction
    data class MotionDetectionEnabled(val isEnabled: Boolean) : CameraSettingsManageEventsAction
    /**
     * The sensitivity actions are singletons with no payload, unlike the toggles.
     */
    data object MotionSensitivity : CameraSettingsManageEventsAction
    data class SoundDetectionEnabled(val isEnabled: Boolean) : CameraSettingsManageEventsAction
    data object SoundSensitivity : CameraSettingsManageEventsAction
    data class MotionSirenEnabled(val isEnabled: Boolean) : CameraSettingsManageEventsAction
}
