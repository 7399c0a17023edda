/*
 * Supplies security events as a flow; each emission is a set.
 */
package ru.dortavo.smarthome.features.security.events.usecase

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.features.security.events.model.Event

fun interface GetSecurityEvents {
    operator fun invoke(): Flow<Set<Event>>
}
