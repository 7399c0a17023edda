package com.zentarix.sdk.ui.compose.timeline.colorization

import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord
import com.zentarix.sdk.ui.compose.timeline.data.endInstant

/**
 * [ColorizationRule.RecordBased] implementation through [ColorCallback].
 * Creates only one slice of color from beginning to end of a record.
 */
open class CallbackColorizationRule<R : TimelineRecord>(
    private val colorCallback: ColorCallback<R>,
) : ColorizationRule.RecordBased<R> {

    /**
     * The whole record becomes one slice, and the callback's list is used unchanged as that
     * slice's colors, once per record.
     */
    override fun getColoredSlices(record: R): List<TimelineRecordColoredSlice> {
        return listOf(
            TimelineRecordColoredSlice(
                startInstant = record.startInstant,
                endInstant = record.endInstant,
                colors = colorCallback.getColor(record),
            )
        )
    }
}
