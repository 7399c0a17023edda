/*
 * Turns a paged stream of timeline days into Compose state for the timeline UI. A
 * PagingDataPresenter takes PagingData from the controller's pager and, on each event, republishes
 * its loaded days, origin date and zone offset as observable state; day states and load states are
 * derived from these. Three suspend collectors drive it: one feeds PagingData in, one mirrors load
 * states, and one watches the layout and indexes the presenter so Paging loads days near what is
 * on screen. The presenter is attached to the controller when this object is remembered and
 * detached when it is forgotten.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState.Loading
import androidx.paging.LoadState.NotLoading
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.zentarix.sdk.ui.compose.timeline.data.DayState
import com.zentarix.sdk.ui.compose.timeline.data.LoadState
import com.zentarix.sdk.ui.compose.timeline.data.LoadStates
import com.zentarix.sdk.ui.compose.timeline.internal.ZentarixTimelineDay
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class ZentarixTimelineItemsImpl(
    private val controller: ZentarixTimelineController
) : ZentarixTimelineItems, RememberObserver {

    companion object {
        // Edge days of the visible range trigger loading only past these times of day
        private val EarliestTimeToLoadMore = LocalTime.of(6, 0)
        private val LatestTimeToLoadMore = LocalTime.of(18, 0)

        /**
         * Shown until the presenter's first CombinedLoadStates arrive, so the UI starts in a
         * loading state.
         */
        private val InitialLoadStates = LoadStates(
            refresh = LoadState.Loading,
            append = LoadState.NotLoading(false),
            prepend = LoadState.NotLoading(false)
        )
    }

    private val presenter = object : PagingDataPresenter<ZentarixTimelineDay>(AndroidUiDispatcher.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<ZentarixTimelineDay>) {
            // Each event replaces the whole list with the presenter's current loaded items rather
            // than applying the event incrementally.
            timelineDays = snapshot().items
            zoneOffset = controller.zoneOffset

            // The first loaded day anchors indexing; with nothing loaded it falls back to the
            // controller's initial date.
            originDate = timelineDays.firstOrNull()?.date
                ?: controller.initialDate
        }
    }

    private var timelineDays by mutableStateOf(emptyList<ZentarixTimelineDay>())

    override var zoneOffset: ZoneOffset by mutableStateOf(controller.zoneOffset)
        private set

    override var originDate: LocalDate by mutableStateOf(controller.initialDate)
        private set

    /**
     * Recomputed whenever the loaded day list is replaced.
     */
    override val dayStates: List<DayState> by derivedStateOf {
        timelineDays.map(::toDayState)
    }

    override var loadStates by mutableStateOf(InitialLoadStates)
        private set

    override fun getRecords(date: LocalDate): List<ZentarixTimelineRecord> {
        val index = toDayIndex(date)
        // A date outside the loaded range gives a negative or too-large index and throws.
        return timelineDays[index].records
    }

    override fun onRemembered() {
        // Throws IllegalArgumentException if the controller already holds a presenter.
        require(controller.presenter == null) { "collectItems() should not be called multiple times" }
        controller.presenter = presenter
    }

    override fun onForgotten() {
        controller.presenter = null
    }

    override fun onAbandoned() {}

    suspend fun collectLayoutInfo() {
        snapshotFlow { controller.timelineState.layoutInfo }
            .collect { layoutInfo ->
                val visibleDays = layoutInfo.visibleDayItemsInfo
                val lastIndex = visibleDays.lastIndex
                visibleDays.forEachIndexed { visibleIndex, day ->
                    if (!layoutInfo.isItemContentVisible(day)) return@forEachIndexed

                    val index = toDayIndex(day.key.date)
                    // Days outside the loaded range are skipped, since indexing the presenter
                    // there would fail.
                    if (index < 0 || index >= presenter.size) return@forEachIndexed

                    if (!day.isZoomable) {
                        // Reading an item tells Paging which index was accessed, which may trigger
                        // loading of adjacent pages.
                        presenter[index] // preload Paging
                    } else {
                        // Inner visible days always count. The first visible day counts only if it
                        // shows 18:00 or later, and the last only if it shows 06:00 or earlier.
                        // For example, a last day visible only from 09:00 onward triggers nothing.
                        // With a single visible day, both edge checks apply to it.
                        val isReadyForLoading = visibleIndex in 1..(lastIndex - 1)
                            || (visibleIndex == 0 && layoutInfo.getLatestVisibleTimeFor(day) >= LatestTimeToLoadMore)
                            || (visibleIndex == lastIndex && layoutInfo.getEarliestVisibleTimeFor(day) <= EarliestTimeToLoadMore)

                        if (isReadyForLoading) {
                            presenter[index] // preload Paging
                        }
                    }
                }
            }
    }

    suspend fun collectLoadingStates() {
        presenter.loadStateFlow
            .filterNotNull()
            .collect { loadStates = it.toLoadStates() }
    }

    suspend fun collectPagingData() {
        // collectLatest cancels feeding the previous PagingData as soon as a new one is emitted.
        controller.pager.flow.collectLatest(presenter::collectFrom)
    }

    private fun toDayIndex(date: LocalDate): Int {
        // Indexes count backwards from the origin. With an origin at epoch day 100, epoch day 97
        // maps to index 3, and any date after the origin gives a negative index.
        return (originDate.toEpochDay() - date.toEpochDay()).toInt()
    }

    private fun toDayState(day: ZentarixTimelineDay): DayState {
        // The initial and current dates count as having records even when empty.
        return if (day.records.isEmpty()
            && day.date != controller.initialDate
            && day.date != controller.currentDate
        ) {
            DayState.Empty
        } else {
            DayState.WithRecords
        }
    }

    private fun CombinedLoadStates.toLoadStates(): LoadStates {
        // take control of the refresh state until at least 1 day is loaded.
        val refreshLoadState = when {
            // Paging can report refresh as NotLoading before any day exists, so Loading is kept
            // until the presenter holds at least one item.
            presenter.size == 0 && refresh is NotLoading -> LoadState.Loading
            else -> refresh.toLoadState()
        }

        return LoadStates(refresh = refreshLoadState, append = append.toLoadState(), prepend = prepend.toLoadState())
    }

    private fun androidx.paging.LoadState.toLoadState(): LoadState {
        return when (this) {
            is NotLoading -> LoadState.NotLoading(endOfPaginationReached)
            // Loading is a singleton, so it is matched by value rather than by type.
            Loading -> LoadState.Loading
            is androidx.paging.LoadState.Error -> LoadState.Error(error)
        }
    }
}
