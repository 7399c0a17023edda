/*
 * Suspend action that animates a zoom of the captured timeline state by a factor of 3.1, passing
 * the playhead date-time fixed at construction.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import com.zentarix.sdk.ui.compose.timeline.TimelineState
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

internal class TimelineAnimateZoomByLarge(
    private val state: TimelineState,
    private val playheadDateTime: LocalDateTime?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The playhead date-time must be non-null when this runs, or the !! throws a
        // NullPointerException.
        state.animateZoomBy(
            3.1f,
            playheadDateTime!!,
        )
    }
}
