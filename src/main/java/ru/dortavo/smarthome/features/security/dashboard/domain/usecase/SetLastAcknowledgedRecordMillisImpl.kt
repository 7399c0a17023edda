/*
 * Stores the time of the last acknowledged security log record for the current location, passing
 * it to the repository keyed by that location's id.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.security.dashboard.domain.LastAcknowledgedRecordMillisRepository

import timber.log.Timber

class SetLastAcknowledgedRecordMillisImpl @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val repository: LastAcknowledgedRecordMillisRepository
) : SetLastAcknowledgedRecordMillis {

    override suspend fun invoke(millis: Long) {
        // With no current location nothing is stored and only an error is logged. The call still
        // returns normally, so callers get no sign that it was skipped.
        locationsRepository.currentLocationId?.let { repository.set(it, millis) }
            ?: Timber.e("SetLastAcknowledgedRecordMillisImpl: currentLocationId is null")
    }
}
