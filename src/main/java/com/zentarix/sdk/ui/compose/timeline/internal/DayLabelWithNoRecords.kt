/*
 * Puts the no-records text inside a day label surface; callers need a TimelineZoomableItemScope
 * receiver to reach it.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.runtime.Composable

import com.zentarix.sdk.ui.compose.timeline.TimelineDayLabelSurface
import com.zentarix.sdk.ui.compose.timeline.TimelineZoomableItemScope

import java.time.LocalDate

@Composable
fun TimelineZoomableItemScope.DayLabelWithNoRecords(
    date: LocalDate,
) {
    TimelineDayLabelSurface {
        NoRecordsLabel()
    }
}
