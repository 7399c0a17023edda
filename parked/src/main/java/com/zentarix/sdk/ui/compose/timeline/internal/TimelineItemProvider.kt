package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.zentarix.sdk.ui.compose.timeline.TimeDirection
import com.zentarix.sdk.ui.compose.timeline.TimelineItemKey
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import com.zentarix.sdk.ui.compose.timeline.TimelineZoomableItemScope
import com.zentarix.sdk.ui.compose.timeline.data.TimelineItems
import java.time.LocalDate

@Composable
internal fun rememberTimelineItemProvider(
    state: TimelineState,
    items: TimelineItems,
    dayWithRecords: @Composable (TimelineZoomableItemScope, LocalDate) -> Unit,
    emptyDay: @Composable (TimelineZoomableItemScope, LocalDate) -> Unit,
    dateLabel: @Composable (LocalDate) -> Unit,
    loadingBefore: (@Composable (TimeDirection) -> Unit)?,
    loadingAfter: (@Composable (TimeDirection) -> Unit)?,
): TimelineItemProvider {
    // The provider is kept across recompositions, so it reads the latest content lambdas through states
    val dayWithRecordsState = rememberUpdatedState(dayWithRecords)
    val emptyDayState = rememberUpdatedState(emptyDay)
    val dateLabelState = rememberUpdatedState(dateLabel)
    val loadingBeforeState = rememberUpdatedState(loadingBefore)
    val loadingAfterState = rememberUpdatedState(loadingAfter)
    // A new provider is built only when state or items change. Changed content lambdas reach the
    // existing provider through the states above without rebuilding it.
    return remember(state, items) {
        TimelineItemProvider(
            state = state,
            timelineItems = items,
            dayWithRecords = dayWithRecordsState,
            emptyDay = emptyDayState,
            dateLabel = dateLabelState,
            loadingBefore = loadingBeforeState,
            loadingAfter = loadingAfterState,
        )
    }
}

/**
 * Searches the latest known key within all current timeline items and finds the actual index.
 *
 * @param lastKnownPublicKey the latest known key.
 * @param lastKnownPublicIndex the latest known index.
 *
 * @return [lastKnownPublicIndex] if the key hasn't moved, otherwise the index found by [getPublicIndex].
 */
fun TimelineItemProvider.findPublicIndexByPublicKey(
    lastKnownPublicKey: TimelineItemKey,
    lastKnownPublicIndex: Int,
): Int {
    // The range check keeps getPublicKey from getting an index that no longer exists, for example
    // after the items shrank. If the key still sits at its old index, the search is skipped.
    return if (lastKnownPublicIndex in 0 until publicItemCount &&
        lastKnownPublicKey == getPublicKey(lastKnownPublicIndex)
    ) {
        lastKnownPublicIndex
    } else {
        // The key moved or the old index is out of range, so look it up among all items.
        getPublicIndex(lastKnownPublicKey)
    }
}
