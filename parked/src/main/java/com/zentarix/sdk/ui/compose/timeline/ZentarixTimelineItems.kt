package com.zentarix.sdk.ui.compose.timeline

import com.zentarix.sdk.ui.compose.timeline.data.TimelineItems
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Holder for the timeline records provided by [getRecords] and zone offset.
 * */
public interface ZentarixTimelineItems : TimelineItems {

    /**
     * Retrieves timeline records within given [date].
     * @param date A date for which the timeline records are retrieved.
     * @return The timeline records.
     * */
    public fun getRecords(date: LocalDate): List<ZentarixTimelineRecord>

    /**
     * Time zone offset.
     * */
    public val zoneOffset: ZoneOffset
}
