/*
 * Logs every archive record info callback from the played-time calculator at debug level through
 * Timber.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.video_player

import com.zentarix.sdk.player.PlayedTimeCalculator

import timber.log.Timber

internal class ArchiveRecordInfoLogger : PlayedTimeCalculator.ArchiveRecordInfoListener {
    override fun onArchiveRecordInfo(record: PlayedTimeCalculator.ArchiveRecordInfo) {
        Timber.d("onArchiveRecordInfo $record")
    }
}
