/*
 * Draws the timeline playhead inside a Box at the Box's full height with 4 dp bottom padding. It
 * is placed through timelinePlayheadOffset, which receives the timeline state and a provider of
 * the playhead date-time.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zentarix.sdk.ui.compose.timeline.TimelinePlayhead
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import com.zentarix.sdk.ui.compose.timeline.timelinePlayheadOffset
import java.time.LocalDateTime

@Composable
internal fun BoxScope.TimelinePlayheadOverlay(
    state: TimelineState,
    playheadDateTime: LocalDateTime?,
) {
    val playheadModifier = Modifier
        .fillMaxHeight()
        .padding(bottom = 4.dp)

    // Remembered per playheadDateTime, so the lambda keeps the same instance across recompositions
    // until the date-time changes. The !! runs only when the provider is called, so a null value
    // throws then and not during composition.
    val playheadDateTimeProvider: () -> LocalDateTime = remember(playheadDateTime) {
        { playheadDateTime!! }
    }

    TimelinePlayhead(
        playheadModifier
            .timelinePlayheadOffset(
                state,
                playheadDateTimeProvider,
            ),
    )
}
