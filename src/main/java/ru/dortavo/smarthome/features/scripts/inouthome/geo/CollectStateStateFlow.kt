/*
 * Turns a flow of geofence effects into a flow of states by reducing each effect against the given
 * holder's current state.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectStateStateFlow(
    private val upstream: Flow<GeofenceStateHolder.Effect>,
    private val holder: GeofenceStateHolder
) : Flow<GeofenceStateHolder.State> {

    override suspend fun collect(collector: FlowCollector<GeofenceStateHolder.State>) {
        upstream.collect(CollectStateStateCollector(collector, holder))
    }
}
