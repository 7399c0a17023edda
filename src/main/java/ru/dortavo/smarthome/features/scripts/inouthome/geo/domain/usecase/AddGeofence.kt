package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

/**
 * Unlike GeofenceRepository.add, no user id is passed in here.
 */
internal interface AddGeofence {

    suspend operator fun invoke(geofence: Geofence)
}
