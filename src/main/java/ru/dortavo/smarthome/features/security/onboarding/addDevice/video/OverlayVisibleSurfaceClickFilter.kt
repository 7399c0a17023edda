/*
 * Forwards only HandleSurfaceClicked actions to the wrapped collector and drops all other values
 * without emitting them.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector

class OverlayVisibleSurfaceClickFilter<T>(private val unsafeFlow: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VideoViewModel.Action.HandleSurfaceClicked) {
            unsafeFlow.emit(value)
        }
    }
}
