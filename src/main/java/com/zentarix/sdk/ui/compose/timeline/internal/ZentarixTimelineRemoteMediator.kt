/*
 * Paging remote mediator that fills the controller's cache with timeline days, ordered newest
 * first. Refresh reloads either the visible range or a single day at the initial date. Prepend
 * walks forward toward the current date and append walks back toward the epoch, one page size at a
 * time. Fetched days are stored in the cache and the controller is then invalidated.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineController
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

@ExperimentalPagingApi
@OptIn(ExperimentalPagingApi::class)
internal class ZentarixTimelineRemoteMediator(
    private val controller: ZentarixTimelineController,
) : RemoteMediator<LocalDate, ZentarixTimelineDay>() {

    override suspend fun initialize(): InitializeAction {
        // An empty cache triggers an initial refresh; otherwise cached days are shown without one.
        return if (controller.cache.isEmpty) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<LocalDate, ZentarixTimelineDay>,
    ): MediatorResult {
        val currentDate = controller.currentDate
        val startDate: LocalDate
        val endDate: LocalDate
        when (loadType) {
            LoadType.REFRESH -> {
                val visibleDateRange = controller.visibleDateRange
                // Falls back to a single day at the initial date when there is no visible range or
                // no loaded pages yet.
                val isValidDateRange = visibleDateRange.isEmpty() || state.isEmpty()
                endDate = if (isValidDateRange) {
                    controller.initialDate
                } else {
                    visibleDateRange.endInclusive
                }
                startDate = if (isValidDateRange) {
                    endDate
                } else {
                    visibleDateRange.start
                }
            }

            LoadType.PREPEND -> {
                val firstDay = state.firstItemOrNull()
                // There is nothing to prepend past today; with no loaded item at all, pagination
                // is left open.
                if (firstDay == null || firstDay.date >= currentDate) {
                    return MediatorResult.Success(endOfPaginationReached = firstDay != null)
                }
                // A first day already known at its end is skipped. For example, first day 10 with
                // page size 5 loads days 11 to 15.
                startDate = firstDay.date.plusDays(if (firstDay.isKnownAtEnd) 1 else 0)
                endDate = firstDay.date.plusDays(state.config.pageSize.toLong())
            }

            LoadType.APPEND -> {
                val lastDay = state.lastItemOrNull()
                if (lastDay == null || lastDay.date <= LocalDate.EPOCH) {
                    return MediatorResult.Success(endOfPaginationReached = lastDay != null)
                }
                // Mirrors prepend: with last day 10 known at its start and page size 5, this loads
                // days 5 to 9.
                endDate = lastDay.date.minusDays(if (lastDay.isKnownAtStart) 1 else 0)
                startDate = lastDay.date.minusDays(state.config.pageSize.toLong())
            }
        }
        // Both bounds are clamped to the range from the epoch to today; only NetworkError becomes
        // a paging error.
        try {
            loadDays(
                startDate = startDate.coerceIn(LocalDate.EPOCH, currentDate),
                endDate = endDate.coerceIn(LocalDate.EPOCH, currentDate),
            )
        } catch (error: NetworkError) {
            return MediatorResult.Error(error)
        }
        controller.invalidate()
        return when (loadType) {
            LoadType.REFRESH -> MediatorResult.Success(endOfPaginationReached = false)
            // End checks use the unclamped bounds, so a page reaching past today or before the
            // epoch stops paging in that direction.
            LoadType.PREPEND -> MediatorResult.Success(endOfPaginationReached = endDate >= currentDate)
            LoadType.APPEND -> MediatorResult.Success(endOfPaginationReached = startDate <= LocalDate.EPOCH)
        }
    }

    // Fetches every day of the range concurrently, newest first, and caches the covered interval.
    private suspend fun loadDays(startDate: LocalDate, endDate: LocalDate): Unit = withContext(Dispatchers.IO) {
        // The offset is read once so that fetching and caching use the same zone.
        val zoneOffset = controller.zoneOffset
        // Waits for every fetch; one failure cancels the rest and is rethrown here.
        val days = coroutineScope {
            (endDate.toEpochDay() downTo startDate.toEpochDay())
                .map { epochDay ->
                    async {
                        LocalDate.ofEpochDay(epochDay).let {
                            ZentarixTimelineDay(it, controller.fetcher.fetchRecords(it, zoneOffset))
                        }
                    }
                }
                .awaitAll()
        }
        // The covered interval runs from midnight of startDate to the midnight after endDate,
        // capped at now so the cache is never marked covered past the present.
        controller.cache.put(
            days = days,
            zoneOffset = zoneOffset,
            minInstant = startDate.atStartOfDay().toInstant(zoneOffset),
            maxInstant = endDate.plusDays(1).atStartOfDay().toInstant(zoneOffset)
                .coerceAtMost(Instant.now()),
        )
    }
}
