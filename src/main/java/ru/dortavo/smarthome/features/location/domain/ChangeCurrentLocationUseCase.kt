/*
 * Switches the stored current location to a given id after trying to sync that location from the
 * repository. A successful sync returns a location, which is stored before onSuccess runs. A sync
 * that returns null raises LocationNotExistException. When the sync fails offline for a location
 * that has never synced, it raises LocationNotSyncedException. Any other failure still switches
 * the location and then rethrows the original error.
 */
package ru.dortavo.smarthome.features.location.domain

import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions

class ChangeCurrentLocationUseCase @Inject constructor(
    private val locationsRepository: LocationsRepository,
) {
    suspend operator fun invoke(
        locationId: String,
        onSuccess: (() -> Unit)? = null,
    ) {
        val currentLocationId = locationsRepository.currentLocationId
        // Returning early means onSuccess does not run when the id is already current.
        if (locationId == currentLocationId) return

        var errorType: Throwable? = null
        runCatching { locationsRepository.syncLocation(locationId) }
            .onFailure { error ->
                if (error is CancellationException) {
                    // Cancellation is rethrown so coroutine cancellation is not swallowed.
                    throw error
                }
                errorType = error
            }
            .onSuccess { location ->
                if (location == null) {
                    throw LocationNotExistException()
                }
                locationsRepository.currentLocationId = locationId
                onSuccess?.invoke()
                // This return skips the failure handling below.
                return
            }

        val lastSyncTime = locationsRepository.getLastSyncLocationTime(locationId)
        when {
            errorType is SmartHomeExceptions.NoInternetException && lastSyncTime == null -> {
                throw LocationNotSyncedException()
            }
            else -> {
                locationsRepository.currentLocationId = locationId
                // A cast is needed because errorType is a captured var and cannot be smart-cast.
                // Only the failure path reaches here, so it is non-null.
                throw errorType as Throwable
            }
        }
    }
}
