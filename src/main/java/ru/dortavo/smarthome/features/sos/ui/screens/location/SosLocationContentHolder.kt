/*
 * Supplies the SOS location screen with every location paired with a flag telling whether it gets
 * an SOS button. Each emission of the repository's locations-with-devices stream is mapped to such
 * a list. The flag comes from the current SOS subscriptions, matched to each location by id.
 * syncContent only asks the locations repository to sync and returns nothing itself.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.location

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationWithDevices
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import timber.log.Timber

class SosLocationContentHolder @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val enablementPlatformRepository: EnablementPlatformRepository
) : BaseContentHolder<List<SosLocationContentHolder.LocationWithSosButton>>() {

    override val content: Flow<List<LocationWithSosButton>> get() {
        // flatMapConcat handles emissions one after another. Each inner flow emits exactly one
        // list, so every locations update yields one mapped list, kept in order.
        return locationsRepository.trackLocationsWithDevices().flatMapConcat { locationsWithDevices: List<LocationWithDevices> ->
            val sosSubscriptions = enablementPlatformRepository.getSosSubscriptions()
            val total = locationsWithDevices.size
            val filtered = locationsWithDevices.size
            Timber.d("trackLocations: $total total, $filtered filtered (no SOS, with camera)")
            val sosLocations = locationsWithDevices.map { locationWithDevices ->
                LocationWithSosButton(
                    location = locationWithDevices.location,
                    hasSosButton = locationHasSosButton(sosSubscriptions, locationWithDevices.location)
                )
            }
            flowOf(sosLocations)
        }
    }

    override suspend fun syncContent(force: Boolean) {
        locationsRepository.syncLocations()
    }

    // A location has an SOS button when a subscription for it is active, initializing or suspended
    private fun locationHasSosButton(sosSubscriptions: List<UserSubscription.Sos>, location: Location): Boolean {
        // Example: a subscription whose scopeId equals the location id with status SUSPENDED gives
        // true. The same scope with any other status, or ACTIVE for a different location, gives
        // false, and an empty subscription list gives false.
        return sosSubscriptions.any { sos ->
            sos.scopeId == location.id &&
                    sos.status in arrayOf(
                UserSubscription.Status.ACTIVE,
                UserSubscription.Status.INIT,
                UserSubscription.Status.SUSPENDED
            )
        }
    }

    /**
     * Row model for the screen: the location plus whether a matching SOS subscription gives it a
     * button.
     */
    data class LocationWithSosButton(
        val location: Location,
        val hasSosButton: Boolean
    )
}
