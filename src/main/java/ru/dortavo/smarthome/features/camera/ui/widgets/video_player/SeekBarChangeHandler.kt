/*
 * Forwards seek bar touch events to the video player view: the start of a drag, each progress
 * change, and the final progress on release.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.video_player

import ru.dortavo.smarthome.core.ui.kit.horizontalseekbar.HorizontalSeekbar

internal class SeekBarChangeHandler(private val view: VideoPlayerView) : HorizontalSeekbar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: HorizontalSeekbar, progress: Float, fromUser: Boolean) {
        // Progress changes that were set in code rather than by the user are dropped.
        if (fromUser) view.handleSlide(progress)
    }

    override fun onStartTrackingTouch(seekBar: HorizontalSeekbar) {
        view.handleStartSlide()
    }

    override fun onStopTrackingTouch(seekBar: HorizontalSeekbar, progress: Float) {
        view.handleEndSlide(progress)
    }
}
