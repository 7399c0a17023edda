/*
 * Turns address REST responses into domain AddressSuggestion values, both for text search and for
 * reverse lookup from coordinates.
 */
package ru.dortavo.smarthome.features.location.data

import javax.inject.Inject

import ru.dortavo.smarthome.features.location.data.remote.AddressRest
import ru.dortavo.smarthome.features.location.data.remote.toDomain
import ru.dortavo.smarthome.features.location.domain.AddressRepository
import ru.dortavo.smarthome.features.location.domain.AddressSuggestion

class AddressRepositoryImpl @Inject constructor(private val addressRest: AddressRest) :
    AddressRepository {

    override suspend fun getAddressSuggestions(filter: String): List<AddressSuggestion> {
        return addressRest.getAddressSuggestions(filter)
            .mapNotNull { it.toDomain() }
    }

    override suspend fun resolveAddress(latitude: Double, longitude: Double): AddressSuggestion? {
        // A null response yields null without mapping; otherwise the queried coordinates go into
        // the result.
        return addressRest.resolveAddress(latitude, longitude)?.toDomain(latitude, longitude)
    }
}
