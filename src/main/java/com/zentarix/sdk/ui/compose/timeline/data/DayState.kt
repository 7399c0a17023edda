/*
 * Marks whether a timeline day has records or is empty.
 */
package com.zentarix.sdk.ui.compose.timeline.data

public sealed class DayState {
    public data object WithRecords : DayState()
    public data object Empty : DayState()
}
