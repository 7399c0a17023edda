package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

internal interface RegisterGeofence {

    /**
     * Registration failures are thrown as these objects, so callers can tell a missing permission
     * from disabled location.
     */
    sealed class CouldNotRegisterGeofence : Throwable() {
        object MissingFinePermission : CouldNotRegisterGeofence()
        object MissingBackgroundPermission : CouldNotRegisterGeofence()
        object LocationDisabled : CouldNotRegisterGeofence()
    }

    suspend operator fun invoke(geofence: Geofence)
}
