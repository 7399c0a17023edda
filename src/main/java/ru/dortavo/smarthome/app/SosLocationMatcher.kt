/*
 * Pairs SOS subscriptions with locations by scope id, returning a map from each converted SOS
 * status to its location.
 */
package ru.dortavo.smarthome.app

import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus.Companion.toSosStatus

class SosLocationMatcher {
    operator fun invoke(
        notEmptySosList: List<UserSubscription.Sos>,
        locationsList: List<Location>
    ): HashMap<SosStatus, Location> {
        val sosLocationPairs = HashMap<SosStatus, Location>()
        // Subscriptions with no matching location are dropped, so the map can be smaller than the
        // input, and an empty list gives an empty map.
        notEmptySosList.forEach {
            val sosStatusWithNotEmptyList = it.toSosStatus()
            // First location whose id matches the SOS scope
            val matchingLocation = locationsList.firstOrNull { location ->
                location.id == sosStatusWithNotEmptyList.scopeId
            }
            matchingLocation?.let {
                // If two subscriptions convert to equal statuses, the later one overwrites the
                // earlier.
                sosLocationPairs.put(sosStatusWithNotEmptyList, matchingLocation)
            }
        }
        return sosLocationPairs
    }
}
