/*
 * Animates the timeline to the component's playhead instant, converted to a local date-time with
 * the items' zone offset.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineItems
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import java.time.LocalDateTime

internal suspend fun scrollToPlayhead(
    timelineState: TimelineState,
    component: TimelineComponent,
    items: ZentarixTimelineItems,
) {
    // Scrolls only; the zoom level is left as it is.
    timelineState.animateScrollToDateTime(
        LocalDateTime.ofInstant(component.playheadInstant, items.zoneOffset),
    )
}
