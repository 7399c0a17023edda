/*
 * Adapts a Boolean flow into a flow of geofence actions.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectStateActionFlow(
    private val upstream: Flow<Boolean>
) : Flow<GeofenceStateHolder.Action> {

    override suspend fun collect(collector: FlowCollector<GeofenceStateHolder.Action>) {
        // Each collection wraps its collector in a new mapper, so collections share no state.
        upstream.collect(CollectStateActionCollector(collector))
    }
}
