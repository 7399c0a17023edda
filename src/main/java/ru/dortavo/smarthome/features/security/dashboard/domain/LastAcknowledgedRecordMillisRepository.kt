/*
 * Stores, per location, the time in milliseconds of the last acknowledged record, as a stream.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain

import kotlinx.coroutines.flow.Flow

interface LastAcknowledgedRecordMillisRepository {

    fun get(locationId: String): Flow<Long>

    suspend fun set(
        locationId: String,
        millis: Long,
    )
}
