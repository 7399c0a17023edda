/*
 * Creates a location by name and makes it current. The location is returned to the caller.
 */
package ru.dortavo.smarthome.features.location.domain

import javax.inject.Inject

class CreateAndChangeLocationUseCase @Inject constructor(
    private val locationsRepository: LocationsRepository,
) {
    suspend operator fun invoke(name: String): Location {
        val location = locationsRepository.createLocation(name)
        // The current id is set only after creation succeeds.
        locationsRepository.currentLocationId = location.id
        return location
    }
}
