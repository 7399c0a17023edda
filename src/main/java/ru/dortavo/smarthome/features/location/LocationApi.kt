/*
 * Declares what the location feature offers to other code: its use cases and repositories,
 * navigation screens built for a given location id, and a suspending call that syncs the current
 * location.
 */
package ru.dortavo.smarthome.features.location

import ru.dortavo.smarthome.features.location.domain.AddressRepository
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.domain.LocationWithRelations
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface LocationApi {
    val changeCurrentLocationUseCase: ChangeCurrentLocationUseCase
    val syncCurrentLocationUseCase: SyncCurrentLocationUseCase
    val addressRepository: AddressRepository
    val guestsRepository: GuestsRepository
    val locationsRepository: LocationsRepository

    val chooseLocation: SupportAppScreen
    fun locationSettings(locationId: String): SupportAppScreen

    fun guests(locationId: String): SupportAppScreen

    fun guestsOnboarding(locationId: String): SupportAppScreen

    /**
     * The nullable result means callers must handle the case where no location comes back.
     */
    suspend fun syncCurrentLocation(): LocationWithRelations?
}
