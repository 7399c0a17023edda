/*
 * Result of picking an archive record: video data to play, or an error with an optional Retry of
 * ARCHIVE_RECORD or INIT_SDK.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix

import ru.dortavo.smarthome.features.camera.ui.widgets.video_player.VideoPlayerView.VideoData

sealed interface RecordSelectedState {

    data class Error(val retry: Retry?) : RecordSelectedState
    data class Data(val data: VideoData) : RecordSelectedState
    enum class Retry {
        ARCHIVE_RECORD,
        INIT_SDK,
    }
}
