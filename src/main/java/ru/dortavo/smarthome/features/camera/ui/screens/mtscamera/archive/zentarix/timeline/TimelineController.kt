/*
 * Holds the archive timeline's records for one selected day and publishes them as a flow of
 * ZentarixTimelineItems snapshots. changeDate stores the day and calls fetch. fetch cancels any
 * running load, may publish a Loading snapshot, then publishes either the fetched records or an
 * Error snapshot with no records. The lookup methods read whichever snapshot is current. A
 * TimelineState can be attached so that callers can retrieve it later.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineItems
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineRecord
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineRecordFetcher
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import com.zentarix.sdk.ui.compose.timeline.data.DayState
import com.zentarix.sdk.ui.compose.timeline.data.LoadState
import com.zentarix.sdk.ui.compose.timeline.data.LoadStates

import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching

/**
 * Контроллер для управления состоянием таймлайна архива
 *
 * Позволяет получить начальную позицию для стейта таймлайна и обновлять список записей на таймлайне
 */
class TimelineController(
    private val fetcher: ZentarixTimelineRecordFetcher,
    private val scope: CoroutineScope,
) {

    /**
     * Lets fetch cancel the previous load before it starts a new one, so an earlier, slower
     * request for another date is dropped.
     */
    private var fetchJob: Job? = null
    private var currentDate = LocalDate.now()
    /**
     * Read once at construction, so it does not follow later time-zone or daylight-saving changes.
     */
    val zoneOffset: ZoneOffset = OffsetDateTime.now().offset
    private val _timelineItems = MutableStateFlow(
        TimelineItems(
            date = LocalDate.now(),
            loadState = LoadState.Loading,
            zoneOffset = zoneOffset,
            currentDateRecords = emptyList(),
        ),
    )
    /**
     * Read once at construction, so it always holds the initial Loading snapshot for today, never
     * later updates.
     */
    val initialTimelineItems: ZentarixTimelineItems = _timelineItems.value
    val timelineItems get() = _timelineItems as Flow<ZentarixTimelineItems>

    fun changeDate(date: LocalDate) {
        currentDate = date
        fetch()
    }

    /**
     * With needLoading false, the records already shown stay visible until the new ones arrive,
     * instead of being cleared to a Loading state first.
     */
    fun fetch(needLoading: Boolean = true) {
        fetchJob?.cancel()
        fetchJob = scope.launchSuspendCatching(
            onFailure = {
                _timelineItems.value = TimelineItems(
                    date = currentDate,
                    loadState = LoadState.Error(it),
                    zoneOffset = zoneOffset,
                    currentDateRecords = emptyList(),
                )
            },
            action = {
                if (needLoading) {
                    _timelineItems.value = TimelineItems(
                        date = currentDate,
                        loadState = LoadState.Loading,
                        zoneOffset = zoneOffset,
                        currentDateRecords = emptyList(),
                    )
                }
                val model = TimelineItems(
                    currentDateRecords = fetcher.fetchRecords(currentDate),
                    date = currentDate,
                    loadState = LoadState.NotLoading(false),
                    zoneOffset = zoneOffset,
                )
                _timelineItems.value = model
            },
        )
    }

    private var _timelineState: TimelineState? = null
    fun attachTimelineState(timelineState: TimelineState) {
        _timelineState = timelineState
    }

    fun detachTimelineState() {
        _timelineState = null
    }

    fun getTimelineState(): TimelineState? = _timelineState

    /**
     * Scans the records in list order and returns the first whose end (start plus duration in
     * whole seconds) is strictly after instant. For example, a record starting at 10:00:00 and
     * lasting 90 s ends at 10:01:30, so it matches 10:01:29 but not 10:01:30. Returns null while
     * loading, after an error, or when no record matches.
     */
    fun findFirstRecordEndingLaterThan(instant: Instant): ZentarixTimelineRecord? {
        _timelineItems.value.currentDateRecords.forEach { record ->
            record.startInstant
                .plusSeconds(
                    record.duration.inWholeSeconds,
                )
                .takeIf { it.isAfter(instant) }
                ?.let {
                    return record
                }
        }
        return null
    }

    /**
     * Returns null while loading, after an error, or when the day has no records.
     */
    fun getFirstRecord(): ZentarixTimelineRecord? {
        return _timelineItems.value.currentDateRecords.firstOrNull()
    }

    /**
     * getRecords ignores its date and always returns the one loaded day's records. The other two
     * slots of loadStates are fixed to NotLoading(true).
     */
    private class TimelineItems(
        date: LocalDate,
        private val loadState: LoadState,
        override val zoneOffset: ZoneOffset,
        val currentDateRecords: List<ZentarixTimelineRecord>,
    ) : ZentarixTimelineItems {
        /**
         * Always WithRecords, even when currentDateRecords is empty.
         */
        override val dayStates = listOf(DayState.WithRecords)
        override val originDate = date
        override val loadStates: LoadStates
            get() = LoadStates(
                loadState,
                LoadState.NotLoading(true),
                LoadState.NotLoading(true),
            )

        override fun getRecords(date: LocalDate): List<ZentarixTimelineRecord> {
            return currentDateRecords
        }
    }
}
