/*
 * Builds a ZentarixTimelineRecord from an archive record, reading its start time as epoch
 * milliseconds and its duration as milliseconds, and passing on its type and playback permission.
 */
@file:JvmName("ZentarixTimelineRecordKt")

package com.zentarix.sdk.ui.compose.timeline

import com.zentarix.sdk.network.data.v5.ArchiveRecord

import java.time.Instant

import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun ZentarixTimelineRecord(archiveRecord: ArchiveRecord): ZentarixTimelineRecord {
    val startInstant = Instant.ofEpochMilli(archiveRecord.startTime)
    val duration = archiveRecord.duration.toDuration(DurationUnit.MILLISECONDS)
    return ZentarixTimelineRecord(
        startInstant = startInstant,
        duration = duration,
        type = archiveRecord.type,
        isPlaybackAllowed = archiveRecord.playbackAllowed,
    )
}
