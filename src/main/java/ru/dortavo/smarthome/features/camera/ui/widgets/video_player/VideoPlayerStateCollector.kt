/*
 * Makes the video player view a flow collector by passing each emitted player state to
 * handlePlayerState.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.video_player

import kotlinx.coroutines.flow.FlowCollector

internal class VideoPlayerStateCollector(private val view: VideoPlayerView) : FlowCollector<VideoPlayerState> {

    override suspend fun emit(value: VideoPlayerState) {
        view.handlePlayerState(value)
    }
}
