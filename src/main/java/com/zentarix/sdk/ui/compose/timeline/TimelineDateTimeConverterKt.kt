@file:JvmName("TimelineDateTimeConverterKt")

package com.zentarix.sdk.ui.compose.timeline

/**
 * Creates a [TimelineDateTimeConverter] instance associated with the provided [TimelineState].
 *
 * The [TimelineDateTimeConverter] translates [LocalDateTime] values
 * to the corresponding x-coordinates within the timeline.
 *
 * @param timelineState The [TimelineState] associated with the timeline.
 *                      This state provides the relevant information required for coordinate translation.
 *
 * @return A [TimelineDateTimeConverter] instance.
 */
fun TimelineDateTimeConverter(timelineState: TimelineState): TimelineDateTimeConverter {
    // Keeps a reference to the state rather than a snapshot, so later conversions reflect later
    // layout changes.
    return TimelineDateTimeConverterImpl(timelineState)
}
