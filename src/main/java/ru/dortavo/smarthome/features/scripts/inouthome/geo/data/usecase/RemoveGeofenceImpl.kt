package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.repository.GeofenceRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserId

/** Drops the stored geofence of one location for the current user. */
internal class RemoveGeofenceImpl @Inject constructor(
    private val geofenceRepository: GeofenceRepository,
    private val getUserId: GetUserId
) : RemoveGeofence {

    override suspend fun invoke(geofenceId: String) {
        geofenceRepository.remove(getUserId().first(), arrayOf(geofenceId))
    }
}
