/*
 * For each upstream set of geofences, emits those whose location matches none of the given
 * locations.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

class StaleGeofencesCollector<T>(
    private val collector: FlowCollector<List<Geofence>>,
    private val locations: List<Location>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Geofences whose location is no longer among the known locations
        val locationIds = locations.map { it.id }
        // With locations 1 and 2 and geofences at 2 and 3, only the geofence at 3 is emitted.
        return collector.emit((value as Set<Geofence>).filter { it.locationId !in locationIds })
    }

}
