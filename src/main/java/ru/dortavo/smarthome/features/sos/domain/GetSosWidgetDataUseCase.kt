/*
 * Pairs each SOS subscription's status with the location whose id equals the status scope id. It
 * reads either cached data or freshly synced data, then saves the number of pairs found.
 */
package ru.dortavo.smarthome.features.sos.domain

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

class GetSosWidgetDataUseCase(
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val locationsRepository: LocationsRepository,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val authenticationRepository: AuthenticationRepository,
) {
    /**
     * With immediate true, only cached subscriptions and locations are read; otherwise both are
     * fetched again. Throws IllegalStateException when the user is not authorized.
     */
    suspend operator fun invoke(immediate: Boolean = false): Map<SosStatus, Location> {
        if (!authenticationRepository.isAuthorized()) error("Not authorized")
        val (sos, locations) = if (immediate) {
            enablementPlatformRepository.getSosSubscriptionsCache() to locationsRepository.getLocationsCache()
        } else {
            enablementPlatformRepository.getSosSubscriptions() to locationsRepository.syncLocations().locations.map { it.location }
        }
        val result = HashMap<SosStatus, Location>()
        for (subscription in sos) {
            val status = with(SosStatus) { subscription.toSosStatus() }
            // Subscriptions with no matching location are dropped. An equal status key seen later
            // replaces the earlier entry.
            locations.find { it.id == status.scopeId }?.let { result[status] = it }
        }
        // The saved count covers only matched pairs, not every subscription.
        featuresPreferencesStore.saveSosSubscriptionsCount(result.size)
        return result
    }
}
