/*
 * Builds the timeline UI by creating its state, showing the controller's items and lending the
 * state to the controller while in composition. It then passes the latest items and requested date
 * to the update effects.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.zentarix.sdk.ui.compose.timeline.TimelineItemType
import com.zentarix.sdk.ui.compose.timeline.rememberTimelineState

@Composable
internal fun TimelineComponent.TimelineContent() {
    // Only day items, empty or with records, can be zoomed, between 1x and 240x.
    val timelineState = rememberTimelineState(
        zoomLevelRange = 1f..240f,
        zoomableItemTypes = setOf(TimelineItemType.Day.Empty, TimelineItemType.Day.WithRecords),
    )

    val timelineItems by timelineController.timelineItems.collectAsState(
        initial = timelineController.initialTimelineItems,
    )

    val coroutineScope = rememberCoroutineScope()

    // Keyed on the state, so when it changes the old state is detached before the new one is
    // attached.
    DisposableEffect(timelineState) {
        timelineController.attachTimelineState(timelineState = timelineState)
        onDispose {
            timelineController.detachTimelineState()
        }
    }

    // Рисуем таймлайн
    Timeline(
        items = timelineItems,
        state = timelineState,
        scope = coroutineScope,
    )

    // Starts as null, so no date animation runs until changeDateFlow emits a date.
    val changeDate by changeDateFlow.collectAsState(null)
    PeriodicUpdateEffect(
        items = timelineItems,
        state = timelineState,
        time = changeDate,
    )
}
