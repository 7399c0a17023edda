package com.zentarix.sdk.ui.compose.timeline

import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataPresenter
import com.zentarix.sdk.ui.compose.timeline.internal.ZentarixTimelineDay
import com.zentarix.sdk.ui.compose.timeline.internal.ZentarixTimelinePagingSource
import com.zentarix.sdk.ui.compose.timeline.internal.ZentarixTimelineRecordsCache
import com.zentarix.sdk.ui.compose.timeline.internal.ZentarixTimelineRemoteMediator
import com.zentarix.sdk.ui.compose.timeline.internal.ObservableScopeInvalidator
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Controller that provides access to [ZentarixTimelineRecordFetcher] data, pager instance with remote mediator and
 * paging source, [TimelineState] instance.
 * @param fetcher  A default records fetcher.
 * @param zoneOffset The time-zone offset.
 * @param initialDate The initial date.
 * */
public class ZentarixTimelineController(
    internal val fetcher: ZentarixTimelineRecordFetcher,
    zoneOffset: ZoneOffset = systemDefaultZoneOffset,
    initialDate: LocalDate = LocalDate.now(zoneOffset)
) {

    /**
     * Days already fetched. Cleared when initialDate changes, because the pager is rebuilt from
     * the new date.
     */
    internal val cache = ZentarixTimelineRecordsCache()

    /** The time-zone offset. */
    public var zoneOffset: ZoneOffset = zoneOffset
        set(newZoneOffset) {
            field = newZoneOffset
            // Only the paging source is rebuilt, reading the new offset; the cache is kept.
            invalidate()
        }

    /** The initial date. */
    public var initialDate: LocalDate = initialDate
        set(newInitialDate) {
            // Clamped to LocalDate.EPOCH (1970-01-01) through today in zoneOffset, so a future
            // date becomes today. The cache is cleared before the new pager is created, and the
            // composition scope is invalidated so readers pick up the new pager.
            field = newInitialDate.coerceIn(LocalDate.EPOCH, currentDate)
            cache.clear()
            pager = createPager()
            compositionScopeInvalidator.invalidateScope()
        }

    /**
     * Reads currentDate and zoneOffset each time a source is created, so every invalidate() yields
     * a source with fresh values.
     */
    private val sourceFactory = InvalidatingPagingSourceFactory {
        ZentarixTimelinePagingSource(
            currentDate,
            zoneOffset,
            cache
        )
    }

    /** Remote data for timeline. */
    internal var pager: Pager<LocalDate, ZentarixTimelineDay> = createPager()

    /** Scope invalidator for composition. */
    internal val compositionScopeInvalidator = ObservableScopeInvalidator()

    /** Data presenter. */
    internal var presenter: PagingDataPresenter<ZentarixTimelineDay>? = null

    /**
     * Null until attachTimelineState and again after detachTimelineState; timelineState throws
     * IllegalStateException while it is null.
     */
    private var _timelineState: TimelineState? = null

    /**
     * The attached state on [attachTimelineState] call or throws.
     * */
    public val timelineState: TimelineState
        get() = _timelineState ?: error("No TimelineState attached")

    /**
     * Recomputed on each read, so it moves to the next day at midnight in zoneOffset.
     */
    internal val currentDate: LocalDate
        get() = LocalDate.now(zoneOffset)

    /**
     * The date range visible in the attached [timelineState].
     */
    internal val visibleDateRange: ClosedRange<LocalDate>
        get() = timelineState.layoutInfo.getVisibleDateRange()

    /**
     * Attaches the [TimelineState] to this controller.
     * @param timelineState A timeline state.
     */
    public fun attachTimelineState(timelineState: TimelineState) {
        _timelineState = timelineState
    }

    /**
     * Detaches the [TimelineState] from this controller.
     */
    public fun detachTimelineState() {
        _timelineState = null
    }

    internal fun invalidate() {
        sourceFactory.invalidate()
    }

    /**
     * Refreshes the presenter.
     * */
    public fun refresh() {
        presenter?.refresh()
    }

    /**
     * Retries the presenter.
     * */
    public fun retry() {
        presenter?.retry()
    }

    /**
     * Checks if the [date] lies within the date range of the cached records.
     * */
    public fun isDateKnown(date: LocalDate): Boolean {
        return cache.getDateRange(zoneOffset).contains(date)
    }

    /**
     * Retrieves records for particular [date].
     * @param date A date within which the records are retrieved.
     * @return A list of retrieved records.
     */
    public fun getRecords(date: LocalDate): List<ZentarixTimelineRecord> {
        // A one-day range must give exactly one day; none or several gives an empty list.
        return cache.get(date, date, zoneOffset).singleOrNull()?.records ?: listOf()
    }

    /**
     * Searches for the first record that starts later than [instant] in the cached records.
     * @param instant An instant to compare with the start of the record.
     * @return The first found record or null.
     * */
    public fun findFirstRecordStartingLaterThan(instant: Instant): ZentarixTimelineRecord? {
        return cache.findFirstRecordStartingLaterThan(instant)
    }

    /**
     * Searches for the first record that ends later than [instant] in the cached records.
     * @param instant An instant to compare with the end of the record.
     * @return The first found record or null.
     * */
    public fun findFirstRecordEndingLaterThan(instant: Instant): ZentarixTimelineRecord? {
        return cache.findFirstRecordEndingLaterThan(instant)
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun createPager(): Pager<LocalDate, ZentarixTimelineDay> {
        // pageSize 1 with LocalDate keys makes each page one ZentarixTimelineDay; placeholders are
        // off.
        return Pager(
            config = PagingConfig(pageSize = 1, enablePlaceholders = false),
            remoteMediator = ZentarixTimelineRemoteMediator(this),
            pagingSourceFactory = sourceFactory
        )
    }

    public companion object {
        /**
         * Offset in effect right now. As a constructor default it is taken once, so a later
         * daylight-saving shift is not followed.
         */
        public val systemDefaultZoneOffset: ZoneOffset
            get() = ZoneId.systemDefault().rules.getOffset(Instant.now())
    }
}
