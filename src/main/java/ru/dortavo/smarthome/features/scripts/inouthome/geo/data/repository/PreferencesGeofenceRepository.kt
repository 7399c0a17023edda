/*
 * Persists each user's geofences as one JSON string in the features preferences store. Writes
 * decode the current set via getGeofences, change it and serialize it back with Gson, while get
 * decodes each value the store emits; a missing value reads as an empty set.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.repository.GeofenceRepository

class PreferencesGeofenceRepository @Inject constructor(
    private val gson: Gson,
    private val featuresPreferencesStore: FeaturesPreferencesStore
) : GeofenceRepository {

    override suspend fun add(userId: String, geofence: Geofence) {
        var geofences by featuresPreferencesStore.inOutGeofenceUserData(userId)
        // Adding to a set means an element equal to one already stored is not appended twice.
        val appended = getGeofences(userId).apply {
            add(geofence)
        }
        geofences = gson.toJson(appended)
    }

    private fun getGeofences(userId: String): MutableSet<Geofence> {
        val userData by featuresPreferencesStore.inOutGeofenceUserData(userId)
        val geofences = userData?.toGeofenceSet(gson)
        return geofences?.toMutableSet() ?: mutableSetOf()
    }

    override suspend fun remove(userId: String, locationIds: Array<String>) {
        var geofences by featuresPreferencesStore.inOutGeofenceUserData(userId)
        // An empty id array leaves the stored value untouched; filterNot yields a list, which is
        // written as a JSON array and read back as a set.
        if (locationIds.isNotEmpty()) {
            geofences =
                gson.toJson(
                    getGeofences(userId).filterNot {
                        locationIds.contains(it.locationId)
                    }
                )
        }
    }

    override fun get(userId: String): Flow<Set<Geofence>> =
        featuresPreferencesStore
            .trackInOutGeofenceUserData(userId)
            .map { it?.toGeofenceSet(gson) ?: emptySet() }

    companion object {
        /**
         * The TypeToken keeps the element type Set<Geofence>, which erasure would otherwise lose,
         * so Gson builds Geofence objects.
         */
        private val token: Type = object : TypeToken<Set<Geofence>>() {}.type

        private fun String.toGeofenceSet(gson: Gson): Set<Geofence> {
            return gson.fromJson(this, token)
        }
    }
}
