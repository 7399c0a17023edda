/*
 * Decides whether the jump-to-playhead button should show and which way it points, by comparing
 * the component's playhead instant with the timeline's visible date-time window. The choice is
 * written into a shared Compose state that the button reads. Each call reads the current layout,
 * so the stored value matches the window only as it was at that call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import androidx.compose.runtime.MutableState

import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineItems
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import com.zentarix.sdk.ui.compose.timeline.visibleDateTimeRange

import java.time.Instant

/**
 * Evaluates whether the playhead is outside the currently visible timeline window and, if so,
 * which direction the jump-to-playhead button should point.
 *
 * Writes the resulting [TimelineComponent.PlayheadButton] into [playheadButton].
 */
internal class PlayheadButtonUpdate(
    private val timelineState: TimelineState,
    private val playheadButton: MutableState<TimelineComponent.PlayheadButton>,
    private val component: TimelineComponent,
    private val timelineItems: ZentarixTimelineItems,
) {
    /**
     * The first matching branch wins, so the epoch and day-range checks come first: a playhead
     * outside the day never gets an arrow, even when it also lies outside the visible window.
     */
    operator fun invoke() {
        // The visible range holds local date-times, so both ends are converted to instants with
        // the items' zone offset before comparing.
        val visibleRange = timelineState.layoutInfo.visibleDateTimeRange
        playheadButton.value = when {
            // An epoch playhead yields no button.
            component.playheadInstant == Instant.EPOCH -> TimelineComponent.PlayheadButton.NONE
            component.playheadInstant !in component.getDayRange() -> TimelineComponent.PlayheadButton.NONE

            // Example: a window starting at 10:00 local with offset +03:00 starts at 07:00Z, so a
            // playhead at 06:30Z gives LEFT.
            component.playheadInstant.isBefore(visibleRange.start.toInstant(timelineItems.zoneOffset)) ->
                TimelineComponent.PlayheadButton.LEFT

            // isAfter is strict, so a playhead exactly on the inclusive end falls through to NONE.
            component.playheadInstant.isAfter(visibleRange.endInclusive.toInstant(timelineItems.zoneOffset)) ->
                TimelineComponent.PlayheadButton.RIGHT

            else -> TimelineComponent.PlayheadButton.NONE
        }
    }
}
