/*
 * Routes adding a geofence through GeofenceStateHolder instead of going straight to the
 * repository, wrapping it in an Add action; invoke completes once handleAction returns.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence

class AddGeofencePublicImpl @Inject constructor(
    private val geofenceStateHolder: GeofenceStateHolder
) : AddGeofence {

    override suspend fun invoke(geofence: Geofence) {
        geofenceStateHolder.handleAction(
            GeofenceStateHolder.Action.Add(
                geofence = geofence
            )
        )
    }
}
