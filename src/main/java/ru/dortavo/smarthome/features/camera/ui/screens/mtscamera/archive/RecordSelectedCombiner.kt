/*
 * Combines the camera name, the room name and the video content state into the record-selection
 * state.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.RecordSelectedState
import ru.dortavo.smarthome.features.camera.ui.widgets.video_player.VideoPlayerView
import ru.dortavo.smarthome.features.camera.utils.formatCameraAndRoomName

internal class RecordSelectedCombiner : suspend (String, String, ContentState<VideoPlayerView.VideoData>) -> RecordSelectedState? {
    override suspend operator fun invoke(cameraName: String, roomName: String, state: ContentState<VideoPlayerView.VideoData>): RecordSelectedState? {
        val (_, error, content) = state
        // An error wins even when content is also present. Content alone becomes Data, with its
        // name replaced by the formatted camera and room name. When neither is set, the result is
        // null.
        return when {
            error != null -> RecordSelectedState.Error(null)
            content != null -> RecordSelectedState.Data(content.copy(name = formatCameraAndRoomName(cameraName, roomName)))
            else -> null
        }
    }
}
