// Stand-in for the Zentarix player SDK (absent): makes players that render no picture.
package com.zentarix.sdk.player.iv

import android.content.Context
import com.zentarix.sdk.player.IVideoLayout
import com.zentarix.sdk.player.IVideoPlayer
import com.zentarix.sdk.player.iv.core.IvPlayer

class IvVideoPlayerFactory {
    fun create(context: Context, layout: IVideoLayout): IVideoPlayer = NoPictureVideoPlayer(layout)
}

/**
 * Keeps the player's state (loaded url, playing, volume, crop) and tells its listeners, but decodes no
 * stream: the layout stays empty. Playing a loaded url reports buffering done and starts the layout.
 */
private class NoPictureVideoPlayer(private val layout: IVideoLayout) : IVideoPlayer {
    private val core = IvPlayer()
    private var url: String? = null
    private var playing = false
    private var volume = 100
    private var startedAt = 0L
    private var archivePositionListener: IVideoPlayer.IArchivePositionListener? = null
    private var completeListener: IVideoPlayer.ICompleteListener? = null
    private var bufferingListener: IVideoPlayer.IBufferingListener? = null

    init {
        (layout as? IvVideoLayout)?.player = core
    }

    override fun getPosition(): Long = if (playing) System.currentTimeMillis() - startedAt else 0L
    override fun hasMedia() = url != null
    override fun load(url: String) {
        this.url = url
    }

    override fun play() {
        if (url == null || playing) return
        playing = true
        startedAt = System.currentTimeMillis()
        layout.startPlayback()
        bufferingListener?.onBuffering(this, 100)
    }

    override fun pause() {
        playing = false
        layout.stopPlayback()
    }

    override fun stop() {
        pause()
    }

    override fun release() {
        stop()
        url = null
    }

    override fun dispose() = release()
    override fun setVolume(volume: Int) {
        this.volume = volume.coerceIn(0, 100)
    }

    override fun setCrop(left: Int, top: Int, right: Int, bottom: Int) = Unit
    override fun takeSnapshot(path: String, width: Int, height: Int) = false
    override fun setArchivePositionListener(listener: IVideoPlayer.IArchivePositionListener?) {
        archivePositionListener = listener
    }

    override fun setCompleteListener(listener: IVideoPlayer.ICompleteListener?) {
        completeListener = listener
    }

    override fun setBufferingListener(listener: IVideoPlayer.IBufferingListener?) {
        bufferingListener = listener
    }
}
