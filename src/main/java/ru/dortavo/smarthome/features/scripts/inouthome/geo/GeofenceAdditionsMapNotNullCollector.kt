/*
 * Turns each add request into one effect. The holder drops any existing copy of the geofence, then
 * registers it and stores it. The collector then receives GeofenceAdded, or GeofenceUpdateFailed
 * if any step throws.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Action
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Effect

class GeofenceAdditionsMapNotNullCollector(
    private val collector: FlowCollector<Effect>,
    private val holder: GeofenceStateHolder
) : FlowCollector<Action.Add> {
    override suspend fun emit(action: Action.Add) {
        // A throw at any step skips the steps after it, so a failed registration never reaches
        // addGeofence.
        val effect = runCatching {
            val geofence = action.geofence
            holder.removeExistingGeofence(geofence)
            holder.registerGeofence(geofence)
            holder.addGeofence(geofence)
            Effect.GeofenceAdded(geofence)
        }.getOrElse { Effect.GeofenceUpdateFailed(it) }
        collector.emit(effect)
    }
}
