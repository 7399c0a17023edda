package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

/**
 * Geofences are kept per userId, and get emits that user's whole set.
 */
internal interface GeofenceRepository {

    suspend fun add(userId: String, geofence: Geofence)

    fun get(userId: String): Flow<Set<Geofence>>

    suspend fun remove(userId: String, locationIds: Array<String>)
}
