/*
 * Holds an optional selected address together with a location identifier.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.geo

import ru.dortavo.smarthome.features.location.domain.AddressSuggestion

data class OutHomeGeoPrefs(
    val address: AddressSuggestion?,
    val locationId: String,
)
