/*
 * Copies the name of each emitted location into the holder's locationName.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.location.domain.Location

internal class LocationNameCollector(
    private val holder: ProfileManageSubscriptionsContentHolder,
) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        // A null location or a null name is stored as an empty string, never as null.
        holder.locationName = value?.name.orEmpty()
    }
}
