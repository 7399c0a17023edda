/*
 * Exposes the current user's geofences as a flow. flatMapLatest subscribes to the repository for
 * each user id GetUserId emits and cancels the previous subscription, so after a user switch the
 * former user's sets are no longer delivered.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.repository.GeofenceRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserId

class GetGeofencesImpl @Inject constructor(
    private val geofenceRepository: GeofenceRepository,
    private val getUserId: GetUserId
) : GetGeofences {
    override fun invoke(): Flow<Set<Geofence>> = getUserId().flatMapLatest { userId ->
        geofenceRepository.get(userId)
    }
}
