package com.zentarix.sdk.ui.compose.timeline.internal

import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineRecord
import com.zentarix.sdk.ui.compose.timeline.data.endInstant
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Represents timeline records cache.
 *
 * The cache relies on the fact the records are sorted by [Instant].
 */
internal class ZentarixTimelineRecordsCache {

    private val lock = ReentrantReadWriteLock()
    /**
     * The MAX/MIN sentinels make start > end. That is how emptiness is detected, and minOf/maxOf
     * in put replace both sentinels on the first day.
     */
    private var startInstant: Instant = Instant.MAX
    private var endInstant: Instant = Instant.MIN
    private val records: MutableList<ZentarixTimelineRecord> = mutableListOf()

    val isEmpty: Boolean
        // could be forced after put, even if added collection is empty
        get() = lock.read { startInstant > endInstant }

    /**
     * Clears the cache.
     */
    fun clear() = lock.write {
        startInstant = Instant.MAX
        endInstant = Instant.MIN
        records.clear()
    }

    /**
     * Returns the range of dates that the cache holds.
     *
     * @param zoneOffset The offset from UTC/Greenwich.
     */
    fun getDateRange(
        zoneOffset: ZoneOffset = ZoneOffset.UTC,
    ): ClosedRange<LocalDate> = lock.read {
        if (isEmpty) {
            // MAX..MIN is an empty ClosedRange, so callers see isEmpty() as true.
            LocalDate.MAX..LocalDate.MIN
        } else {
            (startInstant.atOffset(zoneOffset).toLocalDate())..
                (endInstant.minusMillis(1).atOffset(zoneOffset).toLocalDate())
        }
    }

    /**
     * Returns all cached days from [startDate] to [endDate].
     *
     * @param zoneOffset The offset from UTC/Greenwich.
     *
     * @return [List] of [ZentarixTimelineDay]s. Can return empty [List] if nothing is cached.
     */
    @Suppress("ReturnCount")
    fun get(
        startDate: LocalDate,
        endDate: LocalDate,
        zoneOffset: ZoneOffset = ZoneOffset.UTC,
    ): List<ZentarixTimelineDay> = lock.read {
        if (startDate > endDate) {
            return emptyList()
        }

        // special cases - cache is empty or doesn't contain queried range
        val cachedDateRange = getDateRange(zoneOffset)
        if (
            cachedDateRange.isEmpty() ||
            startDate > cachedDateRange.endInclusive ||
            endDate < cachedDateRange.start
        ) {
            return emptyList()
        }

        // The query is clamped so that only days overlapping the cached range produce entries.
        val actualStartDate = startDate.coerceIn(cachedDateRange)
        val actualEndDate = endDate.coerceIn(cachedDateRange)
        val days = ArrayList<ZentarixTimelineDay>(10)
        for (epochDay in actualStartDate.toEpochDay()..actualEndDate.toEpochDay()) {
            val date = LocalDate.ofEpochDay(epochDay)
            val startInstant = date.atStartOfDay().toInstant(zoneOffset)
            val endInstant = date.plusDays(1).atStartOfDay().toInstant(zoneOffset)
            days.add(
                ZentarixTimelineDay(
                    date = date,
                    records = find(records, startInstant, endInstant).toList(),
                    // if cache contains items for that day - then items coverage is correct
                    isKnownAtStart = startInstant >= this.startInstant,
                    isKnownAtEnd = endInstant <= this.endInstant,
                )
            )
        }
        return days
    }

    /**
     * Puts [days] to the cache.
     *
     * @param zoneOffset The offset from UTC/Greenwich.
     * @param minInstant lower bound of the interval the cache is considered to cover
     * @param maxInstant upper bound of the interval the cache is considered to cover
     *
     * @throws IllegalArgumentException if [minInstant] is greater than [maxInstant].
     */
    fun put(
        days: List<ZentarixTimelineDay>,
        zoneOffset: ZoneOffset = ZoneOffset.UTC,
        minInstant: Instant = Instant.MIN,
        maxInstant: Instant = Instant.MAX,
    ) = lock.write {
        // This check is done before any state changes, so a rejected call leaves the cache
        // untouched.
        require(minInstant <= maxInstant) {
            "minInstant $minInstant must be less than or equal to maxInstant $maxInstant"
        }

        for (day in days) {
            val startInstant = day.date.atStartOfDay().toInstant(zoneOffset)
            val endInstant = day.date.plusDays(1).atStartOfDay().toInstant(zoneOffset)

            // Coverage is clamped to [minInstant, maxInstant], but records are still merged over
            // the whole day. An edge day that was only partly loaded then reports
            // isStartFullyCovered or isEndFullyCovered as false.
            this.startInstant = minOf(this.startInstant, startInstant.coerceAtLeast(minInstant))
            this.endInstant = maxOf(this.endInstant, endInstant.coerceAtMost(maxInstant))

            merge(records, startInstant, endInstant, day.records)
        }
    }

    /**
     * Returns a record from the cache with start instant later than the [instant],
     *
     * @return `null` if there is no record starting later than the given one in the cache
     */
    fun findFirstRecordStartingLaterThan(
        instant: Instant,
    ): ZentarixTimelineRecord? = lock.read {
        // The index equals records.size when nothing qualifies, and getOrNull turns that into
        // null.
        records.getOrNull(indexOfRecordStartingLaterThan(records, instant))
    }

    /**
     * Returns a record from the cache with end instant later than the [instant].
     *
     * @return `null` if there is no record ending later than the given one in the cache
     */
    fun findFirstRecordEndingLaterThan(
        instant: Instant,
    ): ZentarixTimelineRecord? = lock.read {
        records.getOrNull(indexOfRecordEndingLaterThan(records, instant))
    }

    /**
     * Returns subList with records from the cache that intersect with passed interval.
     *
     * @param startInstant Start of the interval.
     * @param endInstant End of the interval.
     *
     * @return [List] of matching [ZentarixTimelineRecord]. Can be empty [List] if nothing matched.
     * Returns empty [List] if [startInstant] is greater than [endInstant].
     */
    private fun find(
        records: List<ZentarixTimelineRecord>,
        startInstant: Instant,
        endInstant: Instant,
    ): List<ZentarixTimelineRecord> {
        if (startInstant > endInstant) return emptyList()

        // A record that ends exactly at startInstant is left out. One that starts exactly at
        // endInstant is also left out, so a record never counts for two adjacent days.
        val from = indexOfRecordEndingLaterThan(records, startInstant)
        val to = indexOfRecordStartingLaterThanOrExactlyAt(records, endInstant)
        if (from < to) {
            return records.subList(from, to)
        }
        return emptyList()
    }

    /**
     * Merges list of [ZentarixTimelineRecord] to the cache,
     * updating intersections and cleans the gaps.
     *
     * @param startInstant The start of the interval from where the records are to be replaced.
     *                     Inclusive.
     * @param endInstant All the records that start before this instant will be replaced. Exclusive.
     * @param newRecords List of records to be inserted to the cache
     */
    private fun merge(
        records: MutableList<ZentarixTimelineRecord>,
        startInstant: Instant,
        endInstant: Instant,
        newRecords: List<ZentarixTimelineRecord>,
    ) {
        // duration hasn't passed correctly - no merging can help here
        if (startInstant > endInstant) return

        // Records that start inside the day and end no later than its end are replaced. Records
        // crossing either boundary are kept, and normalize trims or joins them with the new ones.
        val from = indexOfRecordStartingLaterThanOrExactlyAt(records, startInstant)
        val to = indexOfRecordEndingLaterThan(records, endInstant)

        if (from < to) {
            records.subList(from, to).clear()
        }
        // Inserting at from keeps the list sorted by start, as long as newRecords is sorted and
        // lies within the day.
        records.addAll(from, newRecords)
        normalize(records)
    }

    /**
     * Joins all adjacent period of the same type and removes all
     * the overlapping
     *
     */
    private fun normalize(records: MutableList<ZentarixTimelineRecord>) {
        // An empty list has nothing to join.
        var previousRecord = records.firstOrNull() ?: return
        var i = 1
        while (i < records.size) {
            val nextRecord = records[i]
            // The gap may be zero or negative (overlap). For example, a record ending at 1000 ms
            // and a compatible one starting at 1150 ms have a 150 ms gap, which is at most
            // MinInterval, so they become one record.
            if ((nextRecord.startInstant - previousRecord.endInstant <= MinInterval &&
                    nextRecord.isCompatibleWith(previousRecord))
            ) {
                // previous and next record have the same type and can be merged
                previousRecord = previousRecord.copy(
                    duration = (nextRecord.endInstant - previousRecord.startInstant),

                )
                // i is not advanced, so the merged record is compared again with the record that
                // moves into position i.
                records[i - 1] = previousRecord
                records.removeAt(i)
            } else {
                // An incompatible overlap is settled by cutting the earlier record short at the
                // later record's start. This keeps end instants ascending, which the binary
                // searches on endInstant rely on.
                if (nextRecord.startInstant < previousRecord.endInstant) {
                    records[i - 1] = previousRecord.copy(
                        duration = (nextRecord.startInstant - previousRecord.startInstant)
                    )
                }
                previousRecord = nextRecord
                i += 1
            }
        }
    }

    // region kotlin utils

    private fun ZentarixTimelineRecord.isCompatibleWith(
        other: ZentarixTimelineRecord,
    ): Boolean = type == other.type && isPlaybackAllowed == other.isPlaybackAllowed

    /**
     * The difference is counted in whole milliseconds, and any sub-millisecond part is dropped.
     */
    private operator fun Instant.minus(other: Instant): Duration {
        return other.until(this, ChronoUnit.MILLIS).toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Returns index of record which start instant is later than or exactly the same with
     * the input [Instant].
     * If is record not found, returns the reversed index of the first record to the right
     * of the given instant.
     */
    private fun indexOfRecordStartingLaterThanOrExactlyAt(
        list: List<ZentarixTimelineRecord>,
        instant: Instant,
    ): Int {
        // On a miss, binarySearch returns -(insertionPoint) - 1. Decoding it gives the first index
        // whose start is after instant, or list.size.
        var index = list.binarySearch { compareValues(it.startInstant, instant) }
        if (index < 0) {
            // -(a) - 1 = b => a = -(b + 1)
            index = -(index + 1)
        }
        return index
    }

    /**
     * Returns index of record which end instant is later than or exactly the same with
     * the input [Instant].
     * If is record not found, returns the reversed index of the first record to the right
     * of the given instant.
     */
    private fun indexOfRecordEndingLaterThanOrExactlyAt(
        list: List<ZentarixTimelineRecord>,
        instant: Instant,
    ): Int {
        var index = list.binarySearch { compareValues(it.endInstant, instant) }
        if (index < 0) {
            // -(a) - 1 = b => a = -(b + 1)
            index = -(index + 1)
        }
        return index
    }

    /**
     * Returns index of record which start instant is later than the input [Instant].
     * If is record not found, returns the reversed index of the first record
     * to the right of the given instant
     *
     * @see indexOfRecordStartingLaterThanOrExactlyAt
     */
    private fun indexOfRecordStartingLaterThan(
        list: List<ZentarixTimelineRecord>,
        instant: Instant,
    ): Int {
        var index = list.binarySearch { compareValues(it.startInstant, instant) }
        return if (index < 0) {
            // -(a) - 1 = b => a = -(b + 1)
            (-(index + 1))
        } else {
            // On an exact match, the next index is taken, so a record starting exactly at instant
            // does not count as later.
            index + 1
        }
    }

    /**
     * Returns index of record which end instant is later than the input [Instant].
     *
     * @see indexOfRecordStartingLaterThanOrExactlyAt
     */
    private fun indexOfRecordEndingLaterThan(
        list: List<ZentarixTimelineRecord>,
        instant: Instant,
    ): Int {
        var index = list.binarySearch { compareValues(it.endInstant, instant) }
        return if (index < 0) {
            // -(b) - 1 = a => b = -(a + 1)
            (-(index + 1))
        } else {
            index + 1
        }
    }

    // endregion

    companion object {

        /**
         * The minimum possible gap between adjacent days, that is considered a continuous
         * playable range.
         */
        private val MinInterval = 200.toDuration(DurationUnit.MILLISECONDS)
    }
}
