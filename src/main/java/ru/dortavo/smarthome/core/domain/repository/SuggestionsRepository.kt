/*
 * Declares suspend lookups for suggestion strings per device type, for locations and rooms.
 */
package ru.dortavo.smarthome.core.domain.repository

interface SuggestionsRepository {

	suspend fun getDeviceSuggestions(deviceType: Int): List<String>

	suspend fun getLocationSuggestions(): List<String>

	suspend fun getRoomSuggestions(): List<String>
}
