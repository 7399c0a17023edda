/*
 * Wraps an upstream flow so each value it emits goes through OverlayVisibleMapNotNullCollector,
 * which yields a Boolean flow of toggled overlay states.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OverlayVisibleMapNotNullFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: VideoViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The view model state is read when each value arrives, not when this flow is built.
        upstream.collect(OverlayVisibleMapNotNullCollector<Any?>(collector, viewModel))
    }
}
