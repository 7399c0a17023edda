package com.zentarix.sdk.ui.compose.timeline.internal

import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord
import java.time.Instant
import kotlin.time.Duration

/**
 * Preview implementation of [TimelineRecord].
 */
internal data class PreviewRecord(
    override val startInstant: Instant,
    override val duration: Duration,
) : TimelineRecord
