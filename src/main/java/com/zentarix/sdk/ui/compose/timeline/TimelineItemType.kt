/*
 * Classifies timeline items into two sealed groups: day entries, with records or empty, and load
 * states, loading or error.
 */
package com.zentarix.sdk.ui.compose.timeline

sealed interface TimelineItemType {

    sealed interface Day : TimelineItemType {

        data object WithRecords : Day

        data object Empty : Day
    }

    sealed interface LoadState : TimelineItemType {

        data object Loading : LoadState

        data object Error : LoadState
    }
}
