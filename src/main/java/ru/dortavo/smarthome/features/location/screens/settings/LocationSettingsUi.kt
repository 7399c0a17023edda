/*
 * Plain display values for the location settings screen, compared by value.
 */
package ru.dortavo.smarthome.features.location.screens.settings

data class LocationSettingsUi(
    val locationName: String,
    val isOwner: Boolean,
    val guestsCount: Int,
    val showScripts: Boolean
)
