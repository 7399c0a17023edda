package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase

internal interface UnregisterGeofence {

    /**
     * A single shared object, so it carries no detail about the particular failure.
     */
    object CouldNotUnregisterGeofence : Throwable()

    suspend operator fun invoke(geofenceId: String)
}
