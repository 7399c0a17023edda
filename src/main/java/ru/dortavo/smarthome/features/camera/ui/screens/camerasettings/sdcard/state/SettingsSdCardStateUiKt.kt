/*
 * Maps a device's properties to the SD card screen state, keeping the previous overwrite switch
 * while a change is in progress.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.state

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardRecordMode
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.getString

@Suppress("CyclomaticComplexMethod")
internal fun DeviceWithRelations.mapToSdCardUiState(
    currentState: SettingsSdCardStateUi?
): SettingsSdCardStateUi {
    val sdCardStatusKey = properties.getString(PropertyNames.SD_STATUS.key)
    val sdCardStatus = CameraSdCardStatus.fromString(sdCardStatusKey)

    // Missing size or free values become 0, so the state never holds null for them.
    val sdSize = properties.getInt(PropertyNames.SD_SIZE.key) ?: 0
    val sdFree = properties.getInt(PropertyNames.SD_FREE.key) ?: 0

    val sdRecord = CameraSdCardRecordMode.fromString(properties.getString(PropertyNames.SD_RECORD.key))

    // While a switch change is in progress, keep the current switch state as is
    val sdOverwrite = when {
        // While a change is in progress, the previous switch state is kept whole, so a device
        // update cannot replace the value being changed.
        currentState?.sdOverwrite?.isInProgress == true -> {
            currentState.sdOverwrite
        }

        else -> {
            // In this branch isInProgress is always false, and enabled defaults to true when there
            // is no prior state. Checked is true only when the property reads exactly true, so a
            // missing value shows as off.
            SwitchState(
                currentState?.sdOverwrite?.isInProgress ?: false,
                currentState?.sdOverwrite?.isEnabled ?: true,
                properties.getBoolean(PropertyNames.SD_OVERWRITE.key) == true,
            )
        }
    }

    // isSdCardCapacityLoading is not passed, so every mapping resets it to false, even when the
    // current state had it true.
    return SettingsSdCardStateUi(
        sdCardStatusKey = sdCardStatusKey,
        sdCardStatus = sdCardStatus,
        sdSize = sdSize,
        sdFree = sdFree,
        sdRecordMode = sdRecord,
        sdOverwrite = sdOverwrite,
    )
}
