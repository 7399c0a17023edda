/*
 * Holds the motion detection screen's UI state: three nullable switch states, a loaded flag and an
 * integer sensitivity value.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.state

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState

data class MotionDetectionStateUi(
    val isDataLoaded: Boolean,

    val motionDetection: SwitchState?,
    val notifyOnMotion: SwitchState?,
    val sirenOnMotion: SwitchState?,
    val motionDetectionSensitivity: Int,
)
