/*
 * Maps each incoming Rewind action to false, so every rewind sets overlay visibility to false.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector

class OverlayVisibleRewindMapCollector<T>(private val unsafeFlow: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as VideoViewModel.Action.Rewind)
        // The cast above throws for non-Rewind values, so input must already be filtered to
        // rewinds.
        unsafeFlow.emit(false)
    }
}
