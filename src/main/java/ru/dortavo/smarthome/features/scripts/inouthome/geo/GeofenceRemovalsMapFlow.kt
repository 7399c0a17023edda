/*
 * Wraps a flow of geofences so that collecting it runs GeofenceRemovalsMapCollector on each one,
 * giving one removal or failure effect per geofence, in source order.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Effect
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

class GeofenceRemovalsMapFlow(
    private val flow: Flow<Geofence>,
    private val holder: GeofenceStateHolder
) : Flow<Effect> {
    override suspend fun collect(collector: FlowCollector<Effect>) {
        flow.collect(
            GeofenceRemovalsMapCollector(collector, holder)
        )
    }
}
