/*
 * Serves timeline days from a records cache, keyed by date. A refresh loads the cache's whole date
 * range at once. Appends walk back in time and prepends walk forward, each covering loadSize days
 * from the key. Every page is reversed so its newest day comes first.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.paging.PagingSource
import androidx.paging.PagingState

import java.time.LocalDate
import java.time.ZoneOffset

import kotlin.ranges.ClosedRange

internal class ZentarixTimelinePagingSource(
    private val currentDate: LocalDate,
    private val zoneOffset: ZoneOffset,
    private val cache: ZentarixTimelineRecordsCache
) : PagingSource<LocalDate, ZentarixTimelineDay>() {

    /**
     * Read from the cache once, on first use, and kept for this source's life.
     */
    private val dateRange: ClosedRange<LocalDate> by lazy { cache.getDateRange(zoneOffset) }

    override suspend fun load(params: LoadParams<LocalDate>): LoadResult<LocalDate, ZentarixTimelineDay> {
        val currentKey = params.key ?: currentDate

        val startKey: LocalDate
        val endKey: LocalDate

        when (params) {
            is LoadParams.Refresh -> {
                startKey = dateRange.start
                endKey = dateRange.endInclusive
            }

            is LoadParams.Append -> {
                // The key is the newest day wanted: with loadSize 3 and key D, this loads D-2
                // through D.
                startKey = currentKey.minusDays(params.loadSize - 1L)
                endKey = currentKey
            }

            is LoadParams.Prepend -> {
                startKey = currentKey
                endKey = currentKey.plusDays(params.loadSize - 1L)
            }
        }

        // Pages hold days from newest to oldest: prepending goes to later dates, appending to earlier ones.
        val resultReversed = cache.get(startKey, endKey, zoneOffset).asReversed()
        // An empty result nulls both keys, which stops paging in either direction.
        return LoadResult.Page(
            data = resultReversed,
            nextKey = startKey.minusDays(1L).takeIf { resultReversed.isNotEmpty() },
            prevKey = endKey.plusDays(1L).takeIf { resultReversed.isNotEmpty() },
        )
    }

    /**
     * A null key is fine here, since a refresh always reloads the full cached range.
     */
    override fun getRefreshKey(state: PagingState<LocalDate, ZentarixTimelineDay>): LocalDate? = null
}
