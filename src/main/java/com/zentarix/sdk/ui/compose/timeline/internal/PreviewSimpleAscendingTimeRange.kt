/*
 * Describes a preview range from the start instant of PreviewRecords entry 10 to that of entry 15,
 * reread on every property access.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import com.zentarix.sdk.ui.compose.timeline.colorization.TimeRange
import java.time.Instant

internal class PreviewSimpleAscendingTimeRange : TimeRange {
    override val startInstant: Instant
        get() = PreviewRecords[10].startInstant

    override val endInstant: Instant
        get() = PreviewRecords[15].startInstant
}
