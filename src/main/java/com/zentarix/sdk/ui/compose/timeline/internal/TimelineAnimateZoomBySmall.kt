/*
 * Suspend action that animates a zoom by 1 / 3.1 ≈ 0.3226, the exact reciprocal of the large
 * step's factor, passing the stored playhead date-time.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import com.zentarix.sdk.ui.compose.timeline.TimelineState
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

internal class TimelineAnimateZoomBySmall(
    private val state: TimelineState,
    private val playheadDateTime: LocalDateTime?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null playhead date-time throws a NullPointerException here through the !!.
        state.animateZoomBy(
            1 / 3.1f,
            playheadDateTime!!,
        )
    }
}
