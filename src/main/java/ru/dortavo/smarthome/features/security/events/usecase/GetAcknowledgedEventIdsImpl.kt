/*
 * Passes on the acknowledged-id repository's flow unchanged; each invoke calls getIds again,
 * unlike EventInteractorImpl, which fetches it once at construction.
 */
package ru.dortavo.smarthome.features.security.events.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.features.security.events.repository.AcknowledgedEventIdsRepository

internal class GetAcknowledgedEventIdsImpl @Inject constructor(
    private val acknowledgedEventIdsRepository: AcknowledgedEventIdsRepository
) : GetAcknowledgedEventIds {
    override operator fun invoke(): Flow<Set<String>> = acknowledgedEventIdsRepository.getIds()
}
