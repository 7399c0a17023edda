/*
 * Builds the sound settings UI state from a device's properties. It merges the result with the
 * previous state, so switches still waiting on a change are not overwritten by device data.
 */
@file:JvmName("CameraSettingsSoundStateUiKt")

package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.state

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.SensitivityHolder
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt

internal fun DeviceWithRelations.mapToSoundDetectionStateUi(
    currentState: CameraSettingsSoundStateUi?,
): CameraSettingsSoundStateUi {
    // A switch that is still being updated keeps its current state
    val currentSoundDetection = currentState?.soundDetection
    // A switch that is in progress is reused as it is. Otherwise its checked value comes from the
    // device property, which defaults to false when the property is absent.
    val soundDetection: SwitchState =
        if (currentSoundDetection != null && currentSoundDetection.isInProgress) {
            currentSoundDetection
        } else {
            SwitchState(
                isInProgress = currentSoundDetection?.isInProgress ?: false,
                isEnabled = currentSoundDetection?.isEnabled ?: isOnline,
                isChecked = properties.getBoolean(PropertyNames.SOUND_DETECTION_IS_ON.key, false),
            )
        }
    val currentNotifyOnSound = currentState?.notifyOnSound
    val notifyOnSound =
        if (currentNotifyOnSound != null && currentNotifyOnSound.isInProgress) {
            currentNotifyOnSound
        } else {
            SwitchState(
                isInProgress = currentNotifyOnSound?.isInProgress ?: false,
                isEnabled = currentNotifyOnSound?.isEnabled ?: isOnline,
                isChecked = properties.getBoolean(PropertyNames.NOTIFY_ON_SOUND_DETECTED.key, false),
            )
        }
    val sensitivity = properties.getInt(PropertyNames.AUDIO_DETECTION_SENSITIVITY_LEVEL.key)
    // A missing sensitivity property gives a null sound level. Otherwise the int is looked up
    // through SensitivityHolder.Sound.getBySensitivityNullable.
    val sound = sensitivity?.let { SensitivityHolder.Sound.getBySensitivityNullable(it) }
    return CameraSettingsSoundStateUi(
        soundDetection = soundDetection,
        notifyOnSound = notifyOnSound,
        sound = sound,
    )
}
