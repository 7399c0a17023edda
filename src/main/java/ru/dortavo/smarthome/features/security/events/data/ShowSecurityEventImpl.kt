/*
 * Implements ShowSecurityEvent by removing the given event id from the acknowledged-event-ids
 * repository, suspending until that call returns.
 */
package ru.dortavo.smarthome.features.security.events.data

import javax.inject.Inject

import ru.dortavo.smarthome.features.security.events.repository.AcknowledgedEventIdsRepository
import ru.dortavo.smarthome.features.security.events.usecase.ShowSecurityEvent

internal class ShowSecurityEventImpl @Inject constructor(
    private val acknowledgedEventIdsRepository: AcknowledgedEventIdsRepository,
) : ShowSecurityEvent {

    override suspend operator fun invoke(eventId: String) {
        acknowledgedEventIdsRepository.remove(eventId)
    }
}
