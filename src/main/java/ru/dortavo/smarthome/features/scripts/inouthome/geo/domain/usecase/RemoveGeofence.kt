package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase

internal interface RemoveGeofence {

    /**
     * Takes one id, while GeofenceRepository.remove accepts several locationIds at once.
     */
    suspend operator fun invoke(geofenceId: String)
}
