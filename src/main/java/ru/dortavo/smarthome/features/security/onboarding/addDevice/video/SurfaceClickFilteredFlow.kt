/*
 * Wraps an action flow so that each collection routes through a fresh SurfaceClickFilter, hiding
 * surface clicks from the collector while leaving the upstream flow itself unchanged.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SurfaceClickFilteredFlow(
    private val upstream: Flow<VideoViewModel.Action>
) : Flow<VideoViewModel.Action> by upstream {
    override suspend fun collect(collector: FlowCollector<VideoViewModel.Action>) {
        upstream.collect(SurfaceClickFilter(collector))
    }
}
