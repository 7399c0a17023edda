package com.zentarix.sdk.ui.compose.timeline.colorization

import androidx.compose.ui.graphics.Color
import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord
import java.time.Instant

/**
 * Colorization util, uses sorted array of [T] time ranges to be drawn.
 */
interface TimeRangeColorizationRule<T : TimeRange, R : TimelineRecord> :
    ColorizationRule.TimeBased<R> {

    /**
     * Maps a time range element to the colors it is drawn with
     */
    val colorElementMapper: (T) -> List<Color>

    /**
     * Returns a "non-empty" part of the range list
     *
     * @param fromInstant start [Instant] to corresponding sub-range
     * @param toInstant end [Instant] to corresponding sub-range
     * @return list of ranges that overlap the span from [fromInstant] to [toInstant]
     */
    fun getSublist(fromInstant: Instant, toInstant: Instant): List<T>
}
