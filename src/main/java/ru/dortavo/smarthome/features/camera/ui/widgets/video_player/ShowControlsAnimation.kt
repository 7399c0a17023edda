/*
 * Fades the video player's controls in for one orientation binding. The controls are marked active
 * before any fade starts, and the visibility listener is told last, always with the animated flag
 * set.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.video_player

import android.content.res.Configuration

import ru.dortavo.smarthome.core.utils.android.fadeShow
import ru.dortavo.smarthome.core.utils.android.fadeShowGroup

internal fun VideoPlayerView.showControlsWithOrientation(binding: VideoPlayerView.OrientationBinding) {
    // Unlike hiding, the active flag is set before the fades rather than after them.
    markControlsActive(true)
    binding.groupVideoPlayerControl.fadeShowGroup(isShow = true)
    // The time slider is shown only in landscape and never when isZentarixPlayer is set.
    if (!isZentarixPlayer && orientation == Configuration.ORIENTATION_LANDSCAPE) {
        binding.timeSlider.fadeShow(isShow = true)
    }
    binding.playerOverlay.fadeShow(isShow = true)
    controlsVisibilityListener?.invoke(VideoPlayerView.ControlsVisibility(true, true))
}
