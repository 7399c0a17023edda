package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

internal interface GetGeofences {

    /**
     * Emits the whole set each time, not individual changes, with no user id.
     */
    operator fun invoke(): Flow<Set<Geofence>>
}
