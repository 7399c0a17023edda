/*
 * Returns the acknowledged event ids as a flow of sets.
 */
package ru.dortavo.smarthome.features.security.events.usecase

import kotlinx.coroutines.flow.Flow

fun interface GetAcknowledgedEventIds {
    operator fun invoke(): Flow<Set<String>>
}
