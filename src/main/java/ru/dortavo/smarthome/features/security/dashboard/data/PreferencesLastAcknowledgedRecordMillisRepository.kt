/*
 * Reads and writes, per location id, the time in milliseconds of the last acknowledged security
 * record, all through the features preferences store. Reads come back as a Flow and writes are
 * suspending calls that pass straight to the store.
 */
package ru.dortavo.smarthome.features.security.dashboard.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.security.dashboard.domain.LastAcknowledgedRecordMillisRepository

class PreferencesLastAcknowledgedRecordMillisRepository @Inject constructor(
    private val featuresPreferencesStore: FeaturesPreferencesStore
) : LastAcknowledgedRecordMillisRepository {

    /**
     * Each value the store's flow emits for this location goes through toLong, so callers always
     * get Long whatever type the store keeps.
     */
    override fun get(locationId: String): Flow<Long> =
        featuresPreferencesStore
            .trackSecurityLastAcknowledgedRecordMillis(locationId)
            .map { it.toLong() }

    override suspend fun set(locationId: String, millis: Long) {
        featuresPreferencesStore.setSecurityLastAcknowledgedRecordMillis(locationId, millis)
    }

    private companion object {
        private const val DEFAULT_ACKNOWLEDGED_PREFERENCE_VALUE = 0L
    }
}
