package com.zentarix.sdk.player

import kotlin.math.min

/**
 * Calculates played time of an archive record
 *
 * @property requestedSpeed Requested playback speed
 * @property archiveRecordInfoListener Listener for updated [ArchiveRecordInfo]
 */
class PlayedTimeCalculator(
    private val requestedSpeed: Int,
    private val archiveRecordInfoListener: ArchiveRecordInfoListener,
) : IVideoPlayer.IArchivePositionListener {

    private var record: ArchiveRecordInfo? = null

    override fun onArchivePosition(player: IVideoPlayer, position: Long, duration: Long, speed: Float) {
        val currentTime = player.position
        // Speeds are truncated, so any reported speed below 1 (for example 0.5) becomes 0 and
        // falls back to the requested speed, like zero or negative values.
        val newSpeed = speed.toInt().takeIf { it > 0 }
        val record = ArchiveRecordInfo(currentTime, position, duration, requestedSpeed, newSpeed)
        this.record = record
        archiveRecordInfoListener.onArchiveRecordInfo(record)
    }

    /**
     * @param time Absolute time usually from System.currentTimeMillis()
     *
     * @return Absolute archive time at [time] or null,
     * if [IArchivePositionListener.onArchivePosition] wasn't called before
     */
    fun calculate(time: Long): Long? = record?.calculate(time)

    fun checkFragmentCompletion(currentTime: Long): Boolean {
        val record = this.record ?: return false
        // True while at least speed × 10 s of the fragment remain after currentTime. Example:
        // position 0, duration 60000, speed 2, currentTime 45000 leaves 15000, which is below
        // 20000, so false.
        return (record.position + record.duration - currentTime) >= record.speed * FRAGMENT_DURATION_FINISHING_LENGTH
    }

    companion object {
        private const val FRAGMENT_DURATION_FINISHING_LENGTH = 10_000L
    }

    /**
     * All parameters here are relative to each other
     *
     * @property playerTimestamp Timestamp, when the information was received from the player
     * @property position Timestamp of the beginning of a fragment
     * @property duration Duration of the fragment
     * @property requestedSpeed Speed value, which was requested
     * @property actualSpeed Speed value reported by the player, or null if it was not positive
     */
    data class ArchiveRecordInfo(
        val playerTimestamp: Long,
        val position: Long,
        val duration: Long,
        val requestedSpeed: Int,
        val actualSpeed: Int?,
    ) {
        val speed: Int get() = actualSpeed ?: requestedSpeed

        /**
         * @param time Absolute time usually from System.currentTimeMillis()
         *
         * @return Absolute archive time at [time]
         */
        fun calculate(time: Long): Long {
            val intervalFromLastUpdate = time - playerTimestamp
            val passedTimeChange = speed * intervalFromLastUpdate
            // Capped at the fragment end. Example: position 1000, duration 5000, speed 2, 3000 ms
            // elapsed gives 7000, which is capped to 6000.
            return min(position + passedTimeChange, position + duration)
        }
    }

    interface ArchiveRecordInfoListener {
        fun onArchiveRecordInfo(record: ArchiveRecordInfo)
    }
}
