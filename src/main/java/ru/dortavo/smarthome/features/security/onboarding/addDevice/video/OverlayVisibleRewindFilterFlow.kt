/*
 * Wraps an upstream flow so that collecting it delivers only Rewind actions, which are still typed
 * as Any? downstream.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OverlayVisibleRewindFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(OverlayVisibleRewindFilterCollector<Any?>(collector))
    }
}
