package com.zentarix.sdk.ui.compose.timeline.data

import java.time.Instant
import kotlin.time.Duration

/**
 * Represents a record in the timeline, describing its start time and duration.
 */
public interface TimelineRecord {

    /**
     * The instant at which the record starts.
     */
    public val startInstant: Instant

    /**
     * The duration of the record.
     */
    public val duration: Duration
}
