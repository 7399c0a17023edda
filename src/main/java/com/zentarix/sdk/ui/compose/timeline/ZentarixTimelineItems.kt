package com.zentarix.sdk.ui.compose.timeline

import com.zentarix.sdk.ui.compose.timeline.data.TimelineItems
import java.time.LocalDate
import java.time.ZoneOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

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

@Composable
fun ZentarixTimelineController.collectItems(): ZentarixTimelineItems {
    // Keyed on pager too, so a new pager yields a fresh instance and restarts all three collectors
    // below.
    val items = remember(this, pager) { ZentarixTimelineItemsImpl(this) }

    LaunchedEffect(items) {
        items.collectPagingData()
    }

    LaunchedEffect(items) {
        items.collectLoadingStates()
    }

    LaunchedEffect(items) {
        items.collectLayoutInfo()
    }

    // Subscribe the calling composition to the controller's invalidations
    compositionScopeInvalidator.attachToScope()
    return items
}
