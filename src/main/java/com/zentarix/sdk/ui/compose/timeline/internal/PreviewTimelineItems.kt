/*
 * Holds a mutable set of timeline items for previews, backed by Compose snapshot state. Reads of
 * the origin date, the day states or the load states are observed, so changing any of them
 * recomposes the UI that reads it.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.zentarix.sdk.ui.compose.timeline.data.DayState
import com.zentarix.sdk.ui.compose.timeline.data.LoadStates
import com.zentarix.sdk.ui.compose.timeline.data.TimelineItems
import java.time.LocalDate

/**
 * Preview implementation of [TimelineItems].
 */
internal class PreviewTimelineItems(
    initialOriginDate: LocalDate,
    initialDayStates: List<DayState>,
    initialLoadStates: LoadStates,
) : TimelineItems {

    override var originDate: LocalDate by mutableStateOf(initialOriginDate)

    /**
     * Copies the initial days into a new snapshot list, so later changes to the passed list are
     * not seen here.
     */
    override val dayStates: SnapshotStateList<DayState> =
        initialDayStates.toMutableStateList()

    override var loadStates: LoadStates by mutableStateOf(initialLoadStates)
}
