/*
 * Models the camera video player's screen as a sealed set of states, each fixing whether the
 * progress indicator and the playback controls are visible and whether video data is present. Only
 * VideoBodyLoading and Playback hold non-null video data, and every other state reports null. New
 * data moves most states into VideoBodyLoading through the default updateData, while those two
 * states override it to keep their own fields.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.video_player

sealed interface VideoPlayerState {

    val videoData: VideoPlayerView.VideoData?

    val isProgressVisible: Boolean

    val isControlsVisible: Boolean

    // блок загрузки
    data class VideoBodyLoading(
        override val videoData: VideoPlayerView.VideoData,
        val isPlaying: Boolean? = null,
        val isSoundOn: Boolean? = null,
        val sliderValue: Float? = null,
        val videoTime: Long? = null,
    ) : VideoPlayerState {
        /**
         * Shows progress like VideoInfoLoading, but this state already holds the video data.
         */
        override val isProgressVisible: Boolean = true
        override val isControlsVisible: Boolean = false

        /**
         * Swaps only the data and keeps the playing, sound, slider and time values, which the
         * default updateData would reset to null.
         */
        public override fun updateData(videoData: VideoPlayerView.VideoData): VideoBodyLoading =
            copy(videoData = videoData)
    }

    object VideoInfoLoading : VideoPlayerState {
        override val videoData: VideoPlayerView.VideoData? = null
        override val isProgressVisible: Boolean = true
        override val isControlsVisible: Boolean = false
    }

    object VideoUnavailable : VideoPlayerState {
        override val videoData: VideoPlayerView.VideoData? = null
        override val isProgressVisible: Boolean = false
        override val isControlsVisible: Boolean = false
    }

    // блок успешного выполнения
    data class Playback(
        override val videoData: VideoPlayerView.VideoData,
        val isPlaying: Boolean,
        val isSoundOn: Boolean,
        val videoProgress: Float,
        val videoTime: Long? = null,
    ) : VideoPlayerState {
        override val isProgressVisible: Boolean = false
        /**
         * Playback is the only state that shows the controls.
         */
        override val isControlsVisible: Boolean = true

        public companion object {
            /**
             * Zero progress, for playback that starts from the beginning.
             */
            public const val VIDEO_PROGRESS_START: Float = 0f
        }

        // keeps the already known duration when the new data has none
        public override fun updateData(videoData: VideoPlayerView.VideoData): Playback =
            copy(
                videoData = videoData.copy(
                    durationInMillis = videoData.durationInMillis ?: this.videoData.durationInMillis
                )
            )
    }

    // блок ошибки
    data class Failure(
        val isRetryAvailable: Boolean,
    ) : VideoPlayerState {
        override val videoData: VideoPlayerView.VideoData? = null
        override val isProgressVisible: Boolean = false
        override val isControlsVisible: Boolean = false
    }

    data object NoRecords : VideoPlayerState {
        override val videoData: VideoPlayerView.VideoData? = null
        override val isProgressVisible: Boolean = false
        override val isControlsVisible: Boolean = false
    }

    /**
     * The event time and timezone are kept as optional strings exactly as given.
     */
    data class VideoIsForming(
        val eventTime: String? = null,
        val eventTimezone: String? = null,
    ) : VideoPlayerState {
        override val videoData: VideoPlayerView.VideoData? = null
        override val isProgressVisible: Boolean = false
        override val isControlsVisible: Boolean = false
    }

    // блок экрана по умолчанию
    object None : VideoPlayerState {
        override val videoData: VideoPlayerView.VideoData? = null
        override val isProgressVisible: Boolean = false
        override val isControlsVisible: Boolean = false
    }

    /**
     * Used by every state that does not override it: all current fields are dropped, so isPlaying,
     * isSoundOn, sliderValue and videoTime become null.
     */
    fun updateData(videoData: VideoPlayerView.VideoData): VideoPlayerState = VideoBodyLoading(videoData)

    /**
     * Only states that hold data take the duration, for example updateVideoDuration(5000) on
     * Playback gives durationInMillis 5000 and keeps the other fields. Every other state comes
     * back unchanged.
     */
    fun updateVideoDuration(duration: Long): VideoPlayerState =
        when (this) {
            is VideoBodyLoading -> this.copy(
                videoData = videoData.copy(durationInMillis = duration)
            )

            is Playback -> this.copy(
                videoData = videoData.copy(durationInMillis = duration)
            )

            else -> this
        }
}
