package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence

/** Goes through the state holder, like AddGeofencePublicImpl, so the geofence is also unregistered. */
class RemoveGeofencePublicImpl @Inject constructor(
    private val geofenceStateHolder: GeofenceStateHolder
) : RemoveGeofence {

    override suspend fun invoke(geofenceId: String) {
        geofenceStateHolder.handleAction(GeofenceStateHolder.Action.Remove(geofenceId = geofenceId))
    }
}
