package com.zentarix.sdk.ui.compose.timeline

import java.time.LocalDate

/**
 * Data classes compare by value, so only two distinct LoadState keys exist, one per direction, and
 * each date gives one Day key.
 */
sealed interface TimelineItemKey {

    /**
     * Represents a key for placeholder items in the timeline.
     *
     * @property direction The direction ([TimeDirection]) indicating whether the placeholder
     *                     represents a past or future loading state.
     */
    data class LoadState(
        val direction: TimeDirection,
    ) : TimelineItemKey

    /**
     * Represents a key for day items in the timeline, identified by a specific date.
     *
     * @property date The [LocalDate] associated with this day item.
     */
    data class Day(
        val date: LocalDate,
    ) : TimelineItemKey
}
