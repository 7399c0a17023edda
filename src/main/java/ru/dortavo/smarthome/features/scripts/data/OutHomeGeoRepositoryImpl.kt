/*
 * Stores one address suggestion per location id as a single JSON-encoded set of OutHomeGeoPrefs in
 * FeaturesPreferencesStore. Both get and set decode the whole set with Gson. get picks the entry
 * for a location, while set swaps it and re-encodes the whole set.
 */
package ru.dortavo.smarthome.features.scripts.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.location.domain.AddressSuggestion
import ru.dortavo.smarthome.features.scripts.domain.OutHomeGeoRepository
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoPrefs

class OutHomeGeoRepositoryImpl @Inject constructor(
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val gson: Gson
) : OutHomeGeoRepository {

    override fun get(locationId: String): AddressSuggestion? {
        // Gives null when nothing is stored or no entry has this location id.
        return featuresPreferencesStore.getOutHomeGeoPreferences()?.toOutHomeGeoPrefsSet(gson)
            ?.firstOrNull { it.locationId == locationId }
            ?.address
    }

    override fun set(locationId: String, addressSuggestion: AddressSuggestion) {
        val newPrefs = OutHomeGeoPrefs(addressSuggestion, locationId)
        // With nothing stored, the result holds only the new entry. Otherwise, stored {A:x, B:y}
        // plus set(A, z) becomes {B:y, A:z}. Removing the entry with the same locationId before
        // adding keeps at most one entry per location id.
        val newSet = featuresPreferencesStore.getOutHomeGeoPreferences()
            ?.toOutHomeGeoPrefsSet(gson)
            ?.toMutableSet()
            ?.apply {
                // remove old similar
                firstOrNull { it.locationId == locationId }?.let { toRemove ->
                    remove(toRemove)
                }
                // and add the new one
                add(newPrefs)
            }
            ?: setOf(newPrefs)

        featuresPreferencesStore.putOutHomeGeoPreferences(newSet.fromOutHomeGeoPrefsSet(gson))
    }

    private companion object {
        /**
         * TypeToken keeps the generic Set<OutHomeGeoPrefs> type, which a plain class object cannot
         * carry at runtime, so decoding and encoding share it.
         */
        private val token: Type = object : TypeToken<Set<OutHomeGeoPrefs>>() {}.type
        private fun String.toOutHomeGeoPrefsSet(gson: Gson): Set<OutHomeGeoPrefs> {
            return gson.fromJson(this, token)
        }

        private fun Set<OutHomeGeoPrefs>.fromOutHomeGeoPrefsSet(gson: Gson): String {
            return gson.toJson(this, token)
        }
    }
}
