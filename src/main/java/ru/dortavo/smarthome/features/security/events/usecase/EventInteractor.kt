/*
 * A stream of acknowledged ids plus two suspending actions on a single event: acknowledge and
 * disarm.
 */
package ru.dortavo.smarthome.features.security.events.usecase

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.features.security.events.model.Event

interface EventInteractor {
    val acknowledgedEventIds: Flow<Set<String>>
    suspend fun acknowledge(event: Event)
    suspend fun disarm(event: Event)
}
