/*
 * Wraps a flow of remove actions into a flow of stored geofences by collecting through
 * GeofenceRemovalsMapNotNullCollector; the holder's state is read when each action arrives, not
 * when this flow is built.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Action
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

class GeofenceRemovalsMapNotNullFlow(
    private val flow: Flow<Action.Remove>,
    private val holder: GeofenceStateHolder
) : Flow<Geofence> {
    override suspend fun collect(collector: FlowCollector<Geofence>) {
        flow.collect(
            GeofenceRemovalsMapNotNullCollector(collector, holder)
        )
    }
}
