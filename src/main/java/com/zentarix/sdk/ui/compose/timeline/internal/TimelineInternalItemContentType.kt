/*
 * Distinguishes the kinds of timeline items: days, date labels, loading and errors.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

internal enum class TimelineInternalItemContentType {
    DayWithRecords,
    EmptyDay,
    DateLabel,
    Loading,
    Error,
}
