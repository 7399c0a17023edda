package ru.dortavo.smarthome.features.security.events.repository

import kotlinx.coroutines.flow.Flow

/**
 * Stored set of event identifiers the user has acknowledged.
 */
interface AcknowledgedEventIdsRepository {
    /** Live set of every event id the user has acknowledged. */
    fun getIds(): Flow<Set<String>>

    /** Marks [id] as acknowledged. */
    suspend fun add(id: String)

    /** Reverses the acknowledgement of [id]. */
    suspend fun remove(id: String)

    /** Clears all acknowledgements. */
    suspend fun clear()
}
