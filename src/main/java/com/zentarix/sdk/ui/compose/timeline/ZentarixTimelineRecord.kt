/*
 * A timeline record from the archive, carrying its start, length, archive record type and whether
 * playback is allowed.
 */
package com.zentarix.sdk.ui.compose.timeline

import com.zentarix.sdk.network.data.v5.ArchiveRecordType
import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord

import java.time.Instant

import kotlin.time.Duration

data class ZentarixTimelineRecord internal constructor(
    override val startInstant: Instant,
    override val duration: Duration,
    val type: ArchiveRecordType,
    val isPlaybackAllowed: Boolean,
) : TimelineRecord
