/*
 * Models what the archive screen shows for a selected event: nothing selected, loading, loaded
 * video with an optional error, a failure that records clip id and whether retry is allowed, an
 * event not found, or expired. Only NotFound carries event time data.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected

import ru.dortavo.smarthome.features.camera.ui.widgets.video_player.VideoPlayerView

sealed interface EventSelectedState {

    /**
     * Both default to null, so every state except NotFound reports no event time or timezone.
     */
    val eventTime: String? get() = null
    val eventTimezone: String? get() = null

    class Unselected : EventSelectedState {
        /**
         * Equality compares only the runtime class, so any two Unselected instances count as the
         * same state; InProgress and Expired do the same.
         */
        override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class InProgress : EventSelectedState {
        override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
        override fun hashCode(): Int = javaClass.hashCode()
    }

    /**
     * The error defaults to null and may be set while video data is still held.
     */
    data class Data(
        val data: VideoPlayerView.VideoData,
        val error: Throwable? = null
    ) : EventSelectedState

    data class Failed(
        val error: Throwable,
        val clipPublicId: String?,
        val isRetryAvailable: Boolean
    ) : EventSelectedState

    data class NotFound(
        override val eventTime: String?,
        override val eventTimezone: String?
    ) : EventSelectedState

    class Expired : EventSelectedState {
        override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
        override fun hashCode(): Int = javaClass.hashCode()
    }
}
