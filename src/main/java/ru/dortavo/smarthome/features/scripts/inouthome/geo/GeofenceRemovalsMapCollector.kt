/*
 * Turns each geofence to remove into one effect. The holder hides its notification, unregisters it
 * and removes it, all by locationId. The collector then gets GeofenceRemoved or
 * GeofenceUpdateFailed.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Effect
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

class GeofenceRemovalsMapCollector(
    private val collector: FlowCollector<Effect>,
    private val holder: GeofenceStateHolder,
) : FlowCollector<Geofence> {
    override suspend fun emit(geofence: Geofence) {
        // If a step throws, the later steps are skipped and the exception becomes the emitted
        // failure effect.
        val effect = runCatching {
            holder.hideNotification(geofence.locationId)
            holder.unregisterGeofence(geofence.locationId)
            holder.removeGeofence(geofence.locationId)
            Effect.GeofenceRemoved(geofence)
        }.getOrElse { Effect.GeofenceUpdateFailed(it) }
        collector.emit(effect)
    }
}
