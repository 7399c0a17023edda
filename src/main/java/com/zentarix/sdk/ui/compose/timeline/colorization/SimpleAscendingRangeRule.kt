package com.zentarix.sdk.ui.compose.timeline.colorization

import androidx.compose.ui.graphics.Color
import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord
import com.zentarix.sdk.ui.compose.timeline.data.endInstant
import java.time.Instant

/**
 * [TimeRangeColorizationRule] implementation for ascending-sorted list.
 * Colors ranges only from a next event.
 */
class SimpleAscendingRangeRule<T : TimeRange>(
    private val dataProvider: () -> List<T>,
    override val colorElementMapper: (T) -> List<Color>,
) : TimeRangeColorizationRule<T, TimelineRecord> {
    /**
     * Only moves forward between calls, so records must come in ascending time order; call reset()
     * before going back.
     */
    private var currentIndex: Int = 0

    /**
     * Returns a "non-empty" part of the range list
     *
     * @param fromInstant start [Instant] to corresponding sub-range
     * @param toInstant end [Instant] to corresponding sub-range
     * @return list of ranges that overlap the span from [fromInstant] to [toInstant]
     */
    override fun getSublist(fromInstant: Instant, toInstant: Instant): List<T> {
        val list = dataProvider.invoke()

        if (currentIndex >= list.size) {
            return emptyList()
        }

        var range = list[currentIndex]
        // Ranges ending at or before fromInstant are skipped for good.
        while (range.endInstant <= fromInstant) {
            currentIndex++

            if (currentIndex >= list.size) {
                return emptyList()
            }

            range = list[currentIndex]
        }

        // Nothing overlaps; the index stays put so this range is tested again next call.
        if (range.startInstant >= toInstant) {
            return emptyList()
        }

        val startIndex = currentIndex

        // Example: ranges 0-5, 5-10, 10-20 and a record 3-12 return all three; currentIndex stops
        // at 10-20, which ends past 12.
        while (range.endInstant <= toInstant) {
            currentIndex++

            if (currentIndex >= list.size) {
                break
            }
            range = list[currentIndex]
        }

        // The range extending past toInstant is included but stays current for the next call
        val endIndex = if (currentIndex < list.size && range.startInstant < toInstant) currentIndex + 1 else currentIndex

        return list.subList(startIndex, endIndex)
    }

    override fun reset() {
        currentIndex = 0
    }

    override fun getColoredSlices(record: TimelineRecord): List<TimelineRecordColoredSlice> {
        val sublist = getSublist(record.startInstant, record.endInstant)

        return sublist.map {
            TimelineRecordColoredSlice(
                startInstant = it.startInstant,
                endInstant = it.endInstant,
                colors = colorElementMapper(it)
            )
        }
    }
}
