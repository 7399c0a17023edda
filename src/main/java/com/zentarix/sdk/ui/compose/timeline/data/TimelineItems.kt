package com.zentarix.sdk.ui.compose.timeline.data

import java.time.LocalDate

/**
 * Items of a timeline.
 */
public interface TimelineItems {
    /**
     * The origin date of the timeline, represented as a [LocalDate].
     */
    public val originDate: LocalDate

    /**
     * The load states for the data in the timeline, represented by [LoadStates].
     */
    public val loadStates: LoadStates

    /**
     * The states of the days in the timeline, represented as a list of [DayState].
     */
    public val dayStates: List<DayState>
}
