// Stand-in for the Zentarix player core (absent): a player that decodes nothing and so shows no picture.
package com.zentarix.sdk.player.iv.core

class IvPlayer {
    enum class VideoScaleType { FILL, CROP }

    sealed class Event {
        data class VideoSizeChanged(val width: Int, val height: Int) : Event()
        data object Completed : Event()
    }

    var scaleType: VideoScaleType = VideoScaleType.CROP
        private set

    fun setVideoScaleType(type: VideoScaleType) {
        scaleType = type
    }
}
