/*
 * Declares per-location storage of an address suggestion, read back by get or null.
 */
package ru.dortavo.smarthome.features.scripts.domain

import ru.dortavo.smarthome.features.location.domain.AddressSuggestion

interface OutHomeGeoRepository {
    fun get(locationId: String): AddressSuggestion?
    fun set(locationId: String, addressSuggestion: AddressSuggestion)
}
