/*
 * Suspend action that takes a coroutine scope and, when awaited, animates the captured timeline
 * state's scroll to its end.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import com.zentarix.sdk.ui.compose.timeline.TimelineState
import kotlinx.coroutines.CoroutineScope

internal class TimelineAnimateScrollToEnd(private val state: TimelineState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollToEnd()
    }
}
