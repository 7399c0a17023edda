package com.zentarix.sdk.ui.compose.timeline.colorization

import java.time.Instant

/**
 * Time range interface used by [TimeRangeColorizationRule]
 */
interface TimeRange {
    /**
     * End instant for this time range
     */
    val endInstant: Instant

    /**
     * Start instant for this time range
     */
    val startInstant: Instant
}
