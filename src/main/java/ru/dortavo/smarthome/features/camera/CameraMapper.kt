/*
 * Turns SD-card status and record-mode enums into string resource ids for camera settings. Both
 * functions are exhaustive whens over enums, so adding a constant breaks compilation until a
 * mapping is added.
 */
package ru.dortavo.smarthome.features.camera

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardRecordMode
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus

/**
 * Maps each status to exactly one resource id; for example, NEED_FORMAT gives the need-format
 * status text.
 */
internal fun mapSdCardStatusToStringRes(sdCardStatus: CameraSdCardStatus): Int {
    return when (sdCardStatus) {
        CameraSdCardStatus.NONE -> R.string.camera_settings_sd_card_status_none
        CameraSdCardStatus.NORMAL -> R.string.camera_settings_sd_card_status_normal
        CameraSdCardStatus.FORMATTING -> R.string.camera_settings_sd_card_status_formatting
        CameraSdCardStatus.INITIALIZATION -> R.string.camera_settings_sd_card_status_initialization
        CameraSdCardStatus.NEED_FORMAT -> R.string.camera_settings_sd_card_status_need_format
    }
}

/**
 * The first id of the Pair is the mode title and the second is its description; for example,
 * BY_EVENT gives the events title and the events description.
 */
internal fun mapSdCardRecordModeToStringRes(sdCardRecordMode: CameraSdCardRecordMode): Pair<Int, Int> {
    return when (sdCardRecordMode) {
        CameraSdCardRecordMode.OFF -> R.string.camera_settings_sd_card_stop to R.string.camera_settings_sd_card_stop_description
        CameraSdCardRecordMode.BY_EVENT -> R.string.camera_settings_sd_card_events to R.string.camera_settings_sd_card_events_description
        CameraSdCardRecordMode.ON -> R.string.camera_settings_sd_card_continuous to R.string.camera_settings_sd_card_continuous_description
    }
}
