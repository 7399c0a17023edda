package ru.dortavo.smarthome.features.location.domain

import javax.inject.Inject
import ru.dortavo.smarthome.core.utils.lang.onMain

class SyncCurrentLocationUseCaseImpl @Inject constructor(
    private val locationsRepository: LocationsRepository,
) : SyncCurrentLocationUseCase {

    @Volatile
    private var isLocationsPrimarySynced: Boolean = false

    override suspend fun invoke(): LocationWithRelations? {
        // A full sync runs on the first call, and again whenever no current location id is set.
        if (
            locationsRepository.currentLocationId == null ||
            !isLocationsPrimarySynced
        ) {
            locationsRepository.syncLocations()
            isLocationsPrimarySynced = true
        }

        // Read again after syncing, since the sync may have set the current location (its write runs on the main
        // thread, so it is read there, after it).
        val currentLocationId = onMain { locationsRepository.currentLocationId } ?: return null

        return locationsRepository.syncLocation(currentLocationId)
    }
}
