package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

class ToggleGeofence @Inject constructor(
    private val stateHolder: GeofenceStateHolder
) {
    /**
     * Turns tracking of one geofence on (Add, replacing one with the same location) or off (Remove by location).
     */
    operator fun invoke(geofence: Geofence, isEnabled: Boolean) = stateHolder.handleAction(
        if (isEnabled) GeofenceStateHolder.Action.Add(geofence)
        else GeofenceStateHolder.Action.Remove(geofence.locationId)
    )
}
