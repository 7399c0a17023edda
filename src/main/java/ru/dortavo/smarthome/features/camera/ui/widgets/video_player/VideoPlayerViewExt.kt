/*
 * Adds smartPlay to ExoPlayer, which treats a loading player with playWhenReady set as playing.
 * While loading it toggles playWhenReady; otherwise it calls play or pause.
 */
@file:JvmName("VideoPlayerViewKt")

package ru.dortavo.smarthome.features.camera.ui.widgets.video_player

import com.google.android.exoplayer2.ExoPlayer

var ExoPlayer.smartPlay: Boolean
    get() = isPlaying || (isLoading && playWhenReady)
    set(value) {
        // A request that matches the current state hits no branch and changes nothing.
        when {
            isLoading && playWhenReady && !value -> playWhenReady = false
            isLoading && !playWhenReady && value -> playWhenReady = true
            !isLoading && isPlaying && !value -> pause()
            !isLoading && !isPlaying && value -> play()
        }
    }
