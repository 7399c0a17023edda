/*
 * Holds the sound settings screen state: two nullable switch states, for detection and for
 * notifications, plus an optional sound sensitivity level.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.state

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.SensitivityHolder

data class CameraSettingsSoundStateUi(
    val soundDetection: SwitchState?,
    val notifyOnSound: SwitchState?,
    val sound: SensitivityHolder.Sound?,
)
