/*
 * Passes on only Rewind actions and drops every other value without emitting it, acting as a type
 * filter.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector

class OverlayVisibleRewindFilterCollector<T>(private val unsafeFlow: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VideoViewModel.Action.Rewind) {
            unsafeFlow.emit(value)
        }
    }
}
