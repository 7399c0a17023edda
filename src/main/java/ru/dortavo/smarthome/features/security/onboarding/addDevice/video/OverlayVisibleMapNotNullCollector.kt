/*
 * Turns each incoming surface-click action into the inverse of the current Resumed state's
 * overlayVisible flag and passes that Boolean on, so a click emits a toggle.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector

class OverlayVisibleMapNotNullCollector<T>(
    private val unsafeFlow: FlowCollector<Boolean>,
    private val viewModel: VideoViewModel,
) : FlowCollector<Any?> {
    /**
     * The cast throws for any value that is not HandleSurfaceClicked, so input must already be
     * filtered. For example, Resumed with overlayVisible true emits false, and any non-Resumed
     * state emits nothing.
     */
    override suspend fun emit(value: Any?) {
        (value as VideoViewModel.Action.HandleSurfaceClicked)
        // A surface click toggles the overlay only while playback is resumed.
        viewModel._state.value
            .let { it as? VideoViewModel.State.Active.Resumed }
            ?.let { !it.overlayVisible }
            ?.let { unsafeFlow.emit(it) }
    }
}
