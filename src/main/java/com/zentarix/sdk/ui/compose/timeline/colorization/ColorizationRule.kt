package com.zentarix.sdk.ui.compose.timeline.colorization

import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord

/**
 * Implement this interface to provide your own coloring for timeline slices.
 */
sealed interface ColorizationRule<R : TimelineRecord> {

    /**
     * Coloring rule that leads to return array of colored slices for each records.
     */
    fun getColoredSlices(record: R): List<TimelineRecordColoredSlice>

    /**
     * [ColorizationRule] that divides its records into slices.
     */
    interface RecordBased<R : TimelineRecord> : ColorizationRule<R>

    /**
     * Describes time-aware coloring rule that depends on progress
     */
    interface TimeBased<R : TimelineRecord> : ColorizationRule<R> {

        /**
         * Resets time-based coloring rule's state. Implementation should
         * reset only internal state related to current timeline progress
         */
        fun reset()
    }
}
