/*
 * Handles a radio selection by letting the radio group item run the save through
 * handleCheckChanged. On success it emits the new key in a new coroutine on scope. On error it
 * logs, cancels the progress job, emits false to the overlay and calls showError.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.groupie.SettingsRadioGroupUI
import timber.log.Timber

internal suspend fun CameraSettingsPowerModeContentHolder.handlePowerModeCheckedBlock(
    radioButtonData: SettingsRadioGroupUI.RadioButtonData,
    item: SettingsRadioGroupUI,
    showProgressBarJob: Job
) {
    // The cast throws if the payload is not a String, before handleCheckChanged is reached.
    val payload = radioButtonData.payload as String

    item.handleCheckChanged(
        radioButtonData = radioButtonData,
        action = { savePowerModeBlock(payload, showProgressBarJob) },
        onSuccess = {
            scope.launch {
                emitUpdatedPowerModeKeyBlock(payload)
            }
        },
        onError = { e ->
            Timber.e(e)

            showProgressBarJob.cancel()
            scope.launch { emitProgressOverlayHiddenBlock() }
            showError()
        }
    )
}
