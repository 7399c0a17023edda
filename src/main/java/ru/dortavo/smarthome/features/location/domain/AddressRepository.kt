package ru.dortavo.smarthome.features.location.domain

/**
 * Finds address suggestions from text and turns coordinates into an address.
 */
interface AddressRepository {
    suspend fun getAddressSuggestions(filter: String): List<AddressSuggestion>
    suspend fun resolveAddress(latitude: Double, longitude: Double): AddressSuggestion?
}
