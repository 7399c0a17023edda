package com.zentarix.sdk.ui.compose.timeline

import java.time.LocalDateTime

/**
 * Converts a [LocalDateTime] to the corresponding x-coordinate on the timeline.
 */
interface TimelineDateTimeConverter {

    /**
     * Converts a [LocalDateTime] to the corresponding x-coordinate on the timeline.
     *
     * @param dateTime The [LocalDateTime] to be converted.
     * @return The x-coordinate on the timeline corresponding to the provided [LocalDateTime].
     */
    fun convert(dateTime: LocalDateTime): Float
}
