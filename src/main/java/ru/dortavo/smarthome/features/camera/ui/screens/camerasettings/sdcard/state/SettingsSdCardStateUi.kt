/*
 * Holds the SD card settings screen state: the status as both its raw key and its parsed value,
 * the size and free counts, the record mode and the overwrite switch. Capacity loading is off
 * unless it is set.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.state

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardRecordMode
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus

data class SettingsSdCardStateUi(
    val sdCardStatusKey: String?,
    val sdCardStatus: CameraSdCardStatus?,
    val sdSize: Int,
    val sdFree: Int,
    val sdRecordMode: CameraSdCardRecordMode?,
    val sdOverwrite: SwitchState?,
    val isSdCardCapacityLoading: Boolean = false,
)
