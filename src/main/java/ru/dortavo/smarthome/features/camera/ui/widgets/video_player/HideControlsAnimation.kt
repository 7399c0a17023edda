/*
 * Hides the video player's controls for one orientation binding, either by fading them out or by
 * setting them to GONE at once. The visibility listener hears of the hide before any view changes.
 * With animation, the controls are marked inactive only when the overlay fade ends; without it,
 * they are marked inactive first.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.video_player

import android.content.res.Configuration
import android.view.View

import ru.dortavo.smarthome.core.utils.android.fadeShow
import ru.dortavo.smarthome.core.utils.android.fadeShowGroup

internal fun VideoPlayerView.hideControlsWithOrientation(withAnimation: Boolean, binding: VideoPlayerView.OrientationBinding) {

    controlsVisibilityListener?.invoke(VideoPlayerView.ControlsVisibility(false, withAnimation))

    if (withAnimation) {
        binding.groupVideoPlayerControl.fadeShowGroup(isShow = false)
        if (!isZentarixPlayer && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.timeSlider.fadeShow(isShow = false)
        }
        binding.playerOverlay.fadeShow(isShow = false) {
            markControlsActive(false)
        }
    } else {
        markControlsActive(false)
        binding.groupVideoPlayerControl.visibility = View.GONE
        // Unlike the faded path, the time slider is hidden here whatever the orientation or player
        // kind.
        binding.timeSlider.visibility = View.GONE
        binding.playerOverlay.visibility = View.GONE
    }
}
