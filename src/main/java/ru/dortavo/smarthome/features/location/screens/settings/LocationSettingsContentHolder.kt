/*
 * Builds the location settings screen model from a tracked location, a count of accepted guests
 * and the active configured scripts. syncContent fills the two local state flows and asks the
 * repository to sync the location, and content reacts to all three sources. locationId must be set
 * before content is read or synced, since both use it at call time.
 */
package ru.dortavo.smarthome.features.location.screens.settings

import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.location.domain.GetActiveConfiguredScripts
import ru.dortavo.smarthome.features.location.domain.Guest
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.Script

class LocationSettingsContentHolder @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val guestsRepository: GuestsRepository,
    private val getActiveConfiguredScripts: GetActiveConfiguredScripts,
) : BaseContentHolder<LocationSettingsUi>() {
    /**
     * Read on each access to content, so a change affects only flows obtained afterwards.
     */
    var locationId: String = ""
    var locationName: String = ""
    var membershipId: String = ""
        private set

    /**
     * Starts at 0 so combine can emit before the first sync finishes.
     */
    private val guestsCountFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    private val activeConfiguredScripts: MutableStateFlow<List<Script>> = MutableStateFlow(emptyList())

    override val content: Flow<LocationSettingsUi>
        get() = combine(
            locationsRepository.trackLocation(locationId).filterNotNull(),
            guestsCountFlow,
            activeConfiguredScripts,
        ) { location, guestsCount, activeScripts ->
            locationName = location.name
            // A location without a membership id leaves an empty string here.
            membershipId = location.membershipId ?: ""
            LocationSettingsUi(
                locationName = location.name,
                isOwner = location.isOwner,
                guestsCount = guestsCount,
                showScripts = activeScripts.isNotEmpty(),
            )
        }

    override suspend fun syncContent(force: Boolean) {
        // Returns only after all three jobs finish; if one throws, the others are cancelled and
        // the error reaches the caller.
        coroutineScope {
            launch {
                locationsRepository.syncLocation(locationId)
            }
            launch {
                // Two ACCEPTED guests and one with another status give 2.
                guestsCountFlow.value = guestsRepository.getGuests(locationId)
                    .count { it.invitation == Guest.InvitationStatus.ACCEPTED }
            }
            launch {
                activeConfiguredScripts.value = getActiveConfiguredScripts(locationId)
            }
        }
    }

    /**
     * Replaces the base content state, clearing progress and exposing the given error.
     */
    fun forceErrorState(error: Throwable) {
        contentState.value = ContentState(
            isInProgress = false,
            error = error,
        )
    }
}
