/*
 * Looks up the current location and streams that location's last acknowledged record time from the
 * repository.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.security.dashboard.domain.LastAcknowledgedRecordMillisRepository

import timber.log.Timber

class GetLastAcknowledgedRecordMillisImpl @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val repository: LastAcknowledgedRecordMillisRepository,
) : GetLastAcknowledgedRecordMillis {

    /**
     * The location id is read once, when invoke is called, so the flow stays tied to that
     * location. With no location, it logs an error and returns a flow that completes without
     * emitting.
     */
    override fun invoke(): Flow<Long> =
        locationsRepository.currentLocationId
            ?.let(repository::get)
            ?: emptyFlow<Long>().also {
                Timber.e("GetLastAcknowledgedRecordMillisImpl: locationsRepository.currentLocationId is null")
            }
}
