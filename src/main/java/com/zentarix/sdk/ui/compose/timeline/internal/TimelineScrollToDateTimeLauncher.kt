/*
 * Callback that, on each invocation, launches a new coroutine in the given scope to animate the
 * timeline to the stored playhead date-time.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import com.zentarix.sdk.ui.compose.timeline.TimelineState
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TimelineScrollToDateTimeLauncher(
    private val scope: CoroutineScope,
    private val state: TimelineState,
    private val playheadDateTime: LocalDateTime?,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // A null date-time throws inside the launched coroutine, not in invoke, so the failure
            // goes to the scope.
            state.animateScrollToDateTime(playheadDateTime!!)
        }
    }
}
