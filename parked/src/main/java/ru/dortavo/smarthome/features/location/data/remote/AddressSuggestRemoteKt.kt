@file:JvmName("AddressSuggestRemoteKt")

package ru.dortavo.smarthome.features.location.data.remote

import ru.dortavo.smarthome.features.location.domain.AddressSuggestion

// Explicit coordinates win over the parsed ones; without both coordinates there is no suggestion.
fun AddressSuggestRemote.toDomain(lat: Double? = null, lon: Double? = null): AddressSuggestion? {
    return AddressSuggestion(
        regionWithType = regionWithType,
        cityWithType = cityWithType,
        streetWithType = streetWithType,
        houseType = houseType,
        house = house,
        blockType = blockType,
        block = block,
        geoLat = lat ?: geoLat?.toDoubleOrNull() ?: return null,
        geoLon = lon ?: geoLon?.toDoubleOrNull() ?: return null,
    )
}
