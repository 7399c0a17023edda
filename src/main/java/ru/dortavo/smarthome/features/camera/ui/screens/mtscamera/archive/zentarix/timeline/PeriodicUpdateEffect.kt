/*
 * Refetches today's timeline at a fixed interval while the screen is at least STARTED, and scrolls
 * and zooms the timeline to a requested date after each refresh.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineItems
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import com.zentarix.sdk.ui.compose.timeline.data.LoadState
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Для периодического обновления таймлайна
 * через заданную константу [TimelineComponent.UPDATE_INTERVAL]
 */
@Composable
internal fun TimelineComponent.PeriodicUpdateEffect(
    timelineItems: ZentarixTimelineItems,
    timelineState: TimelineState,
    changeDate: LocalDateTime?,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
) {
    LaunchedEffect(timelineItems) {
        // Collection stops below STARTED and restarts on return, so no refetch fires while the
        // screen is in the background.
        lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            // collectLatest cancels a pending delay when a newer refresh state arrives, so only
            // one refetch waits at a time.
            snapshotFlow {
                timelineItems.loadStates.refresh
            }.collectLatest { loadState ->
                val isLoading = loadState is LoadState.NotLoading
                // Waits only on a NotLoading state and only when today is selected; the date is
                // not checked again after the delay.
                if (isLoading && selectedDate == LocalDate.now()) {
                    delay(TimelineComponent.UPDATE_INTERVAL)
                    timelineController.fetch(false)
                }
            }
        }
    }

    // Анимируем изменение даты
    // после обновления таймлайна:
    // плавное приближение к новой указанной дате на таймлайне
    LaunchedEffect(
        timelineItems.loadStates.refresh,
        changeDate,
    ) {
        // Null means no date was requested; keying on the refresh state repeats the jump once new
        // items arrive.
        changeDate ?: return@LaunchedEffect
        timelineState.animateScrollToDateTime(changeDate)
        // Zoom 1f is the lower bound of the range set in TimelineContent.
        timelineState.animateZoomTo(1f, changeDate)
    }
}
