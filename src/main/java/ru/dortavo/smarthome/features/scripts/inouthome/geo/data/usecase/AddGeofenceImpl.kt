/*
 * Adds a geofence for the current user: it waits for the first user id that GetUserId emits, then
 * hands that id and the geofence to the repository's add, so later id changes do not affect this
 * call.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.repository.GeofenceRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserId

class AddGeofenceImpl @Inject constructor(
    private val geofenceRepository: GeofenceRepository,
    private val getUserId: GetUserId
) : AddGeofence {

    override suspend fun invoke(geofence: Geofence) {
        geofenceRepository.add(getUserId().first(), geofence)
    }
}
