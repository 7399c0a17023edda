/*
 * Builds a flow from emitOverlayVisibility for the incoming value and the view model, then
 * forwards every emission of that flow to the collector.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class OverlayVisibleFlatMapLatest(private val viewModel: VideoViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, value: Any?) {
        // A null or non-Boolean value makes the cast throw before any emission.
        flow { emitOverlayVisibility(value as Boolean, viewModel) }
            .let { collector.emitAll(it) }
    }
}
