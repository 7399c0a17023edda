/*
 * Implements TimelineDateTimeConverter by asking the state's current layout info for the x
 * position on every call.
 */
package com.zentarix.sdk.ui.compose.timeline

import java.time.LocalDateTime

internal class TimelineDateTimeConverterImpl(
    private val timelineState: TimelineState
) : TimelineDateTimeConverter {

    override fun convert(dateTime: LocalDateTime): Float {
        return timelineState.layoutInfo.getXForDateTime(dateTime)
    }
}
