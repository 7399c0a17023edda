package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

internal fun interface GetGeofenceForCurrentLocation {
    /**
     * Emits null when no geofence matches the current location.
     */
    operator fun invoke(): Flow<Geofence?>
}
