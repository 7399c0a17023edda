/*
 * Draws the playhead as a full-height line in the primary active dark control color. The line is
 * placed on the timeline at the component's playhead instant. Its position comes from a lambda
 * rather than a fixed value. That lambda is remembered per component and item set, so
 * recompositions reuse the same instance.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineItems
import com.zentarix.sdk.ui.compose.timeline.TimelinePlayhead
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import com.zentarix.sdk.ui.compose.timeline.timelinePlayheadOffset

import java.time.LocalDateTime

import ru.telvolin.design.compose.colors.palette.controlPrimaryActiveDark

/**
 * Renders the playhead line at the component's playhead instant, converted to local date-time
 * through [timelineItems]'s zone offset.
 */
internal class PlayheadContent(
    private val timelineState: TimelineState,
    private val component: TimelineComponent,
    private val timelineItems: ZentarixTimelineItems,
) {
    /**
     * The scope parameter is not used in the body.
     */
    @Suppress("UnusedPrivateMember")
    @Composable
    operator fun invoke(scope: BoxScope) {
        val color = controlPrimaryActiveDark
        val modifier = Modifier.fillMaxHeight()
        // The offset modifier takes a date-time lambda, so the playhead's position follows the
        // current instant whenever the lambda is invoked.
        TimelinePlayhead(
            modifier = modifier.timelinePlayheadOffset(
                state = timelineState,
                dateTime = remember(component, timelineItems) {
                    {
                        // playheadInstant is read inside the lambda, so a new instant moves the
                        // line without rebuilding the lambda. Example: 07:00Z at offset +03:00
                        // becomes 10:00 local.
                        LocalDateTime.ofInstant(component.playheadInstant, timelineItems.zoneOffset)
                    }
                },
            ),
            color = color,
        )
    }
}
