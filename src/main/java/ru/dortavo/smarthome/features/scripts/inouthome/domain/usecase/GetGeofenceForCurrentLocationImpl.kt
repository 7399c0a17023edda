/*
 * Streams the geofence that belongs to the current location by matching the current-location
 * stream against the full geofence list. Each location change cancels the previous geofence
 * subscription and searches the list again for the new location's id.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences

class GetGeofenceForCurrentLocationImpl @Inject constructor(
    private val getGeofences: GetGeofences,
    private val locationsRepository: LocationsRepository
) : GetGeofenceForCurrentLocation {

    /**
     * Emits null while no geofence in the list has this location id. If several match, the first
     * in list order wins.
     */
    override fun invoke(): Flow<Geofence?> = locationsRepository
        .trackCurrentLocation()
        .filterNotNull()
        .transformLatest { location ->
            val geofence = getGeofences()
                .map { geoList -> geoList.firstOrNull { it.locationId == location.id } }

            emitAll(geofence)
        }
}
