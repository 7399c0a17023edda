/*
 * Wraps an upstream flow so that collecting it delivers only HandleSurfaceClicked actions, which
 * matches the cast made in OverlayVisibleMapNotNullCollector.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OverlayVisibleSurfaceClickFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(OverlayVisibleSurfaceClickFilter<Any?>(collector))
    }
}
