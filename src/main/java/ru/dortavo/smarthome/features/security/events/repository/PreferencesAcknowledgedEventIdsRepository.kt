/*
 * Backs the acknowledged-event-id repository with the features preferences store, and forwards
 * each write straight to the matching store call.
 */
package ru.dortavo.smarthome.features.security.events.repository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

/**
 * Implementation backed by
 * [ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore].
 */
class PreferencesAcknowledgedEventIdsRepository @Inject constructor(
    private val featuresPreferencesStore: FeaturesPreferencesStore,
) : AcknowledgedEventIdsRepository {

    /**
     * orEmpty turns a null value from the store into an empty set, so subscribers of getIds always
     * receive a set and never null.
     */
    override fun getIds(): Flow<Set<String>> = featuresPreferencesStore.trackSecurityAcknowledgedEventIds().map { it.orEmpty() }

    override suspend fun add(id: String) {
        featuresPreferencesStore.addSecurityAcknowledgedEventId(id)
    }

    override suspend fun remove(id: String) {
        featuresPreferencesStore.removeSecurityAcknowledgedEventId(id)
    }

    override suspend fun clear() {
        featuresPreferencesStore.clearSecurityAcknowledgedEventIds()
    }
}
