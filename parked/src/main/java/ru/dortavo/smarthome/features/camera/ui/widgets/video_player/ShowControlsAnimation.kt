package ru.dortavo.smarthome.features.camera.ui.widgets.video_player

import android.content.res.Configuration

import ru.dortavo.smarthome.core.utils.android.fadeShow
import ru.dortavo.smarthome.core.utils.android.fadeShowGroup

internal fun VideoPlayerView.showControlsWithOrientation(binding: VideoPlayerView.OrientationBinding) {
    // Marked active before fading in, whereas hiding waits for the fade to finish.
    markControlsActive(true)
    binding.groupVideoPlayerControl.fadeShowGroup(show = true)
    // The time slider is shown only in landscape and never when isZentarixPlayer is set.
    if (!isZentarixPlayer && orientation == Configuration.ORIENTATION_LANDSCAPE) {
        binding.timeSlider.fadeShow(show = true)
    }
    binding.playerOverlay.fadeShow(show = true)
    controlsVisibilityListener?.invoke(VideoPlayerView.ControlsVisibility(true, true))
}
