/*
 * Draws the timeline's loading indicator by calling TimelineLoadingIndicator with its default
 * arguments.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.runtime.Composable

import com.zentarix.sdk.ui.compose.timeline.TimeDirection
import com.zentarix.sdk.ui.compose.timeline.TimelineLoadingIndicator

@Composable
fun LoadingIndicator(direction: TimeDirection) {
    TimelineLoadingIndicator()
}
