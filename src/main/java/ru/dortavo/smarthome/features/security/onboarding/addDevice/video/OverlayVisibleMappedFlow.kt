/*
 * Turns an untyped upstream flow into a Boolean flow; no work happens until collect is called.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OverlayVisibleMappedFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collection collects upstream again through a new wrapping collector.
        upstream.collect(OverlayVisibleRewindMapCollector<Any?>(collector))
    }
}
