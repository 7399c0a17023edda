/*
 * Builds the profile screen's list of pending location invitations followed by the user's
 * locations, and handles accepting or declining an invitation. content combines the memberships
 * stored by syncContent with the repository's location stream. Each invite item reads its
 * in-progress state from processedMemberships through getTrigger. A click marks the membership and
 * emits the item's position on changesFlow, then calls the guests repository. It then clears the
 * mark and, depending on the outcome, resyncs, drops the membership or shows a retry dialog.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolderImpl
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi
import ru.dortavo.smarthome.core.utils.lang.mapList
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.Membership
import ru.dortavo.smarthome.features.profile.ProfileDependencies
import kotlin.coroutines.cancellation.CancellationException

class LocationsContentHolder @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val router: Router,
    private val guestsRepository: GuestsRepository,
    private val snackbarHolder: SnackbarEventsHolderImpl,
    private val externalScreens: ProfileDependencies.ExternalScreens,
    private val resources: ResourcesProvider,
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resources {

    /**
     * No replay and no buffer, so emit suspends until every current collector takes the position,
     * and positions emitted with no collector are dropped.
     */
    val changesFlow = MutableSharedFlow<Int>()

    val changes: Flow<Int>
        get() = changesFlow

    /**
     * Keyed by membership id, an entry lives only from the click until the repository call
     * returns.
     */
    private val processedMemberships = mutableMapOf<String, InviteUi.Trigger>()

    /**
     * Memberships with no entry report NONE.
     */
    private val getTrigger: (Membership) -> InviteUi.Trigger = { processedMemberships[it.id] ?: InviteUi.Trigger.NONE }

    /**
     * Reorders the arguments into the private function's membership, position, accepted order.
     */
    private val onInvitationClick: (Membership, Boolean, Int) -> Unit = { membership, accepted, position ->
        onInvitationClick(membership, position, accepted)
    }

    private val onLocationClick: (Location) -> Unit = { location ->
        router.navigateTo(externalScreens.locationSettings(location.id))
    }
    /**
     * Starts empty, so content shows no invitations until the first sync.
     */
    private val memberships = MutableStateFlow(listOf<Membership>())

    override val content: Flow<List<Group>> get() {
        // combine emits once both flows have emitted, then on each change of either. For example,
        // 2 invites and 3 locations give 6 items, with the heading at index 2.
        return combine(trackMemberships(), trackLocations()) { invites, locations ->
            val items = ArrayList<Group>(invites.size + locations.size + 1)
            items.addAll(invites)
            // With no locations the heading is left out and the list holds only the invites.
            if (locations.isNotEmpty()) {
                items += HeadingUi(getString(R.string.more_locations_title))
            }
            items.addAll(locations)
            items
        }
    }

    /**
     * Only the memberships of the sync result are kept; locations come from trackLocations in
     * content.
     */
    override suspend fun syncContent(force: Boolean) {
        val result = locationsRepository.syncLocations()
        memberships.value = result.memberships
    }

    private fun trackLocations(): Flow<List<LocationUi>> {
        return locationsRepository
            .trackLocations()
            .mapList { LocationUi(it, onLocationClick) }
    }

    private fun trackMemberships(): Flow<List<InviteUi>> {
        return memberships.mapList { InviteUi(it, getTrigger, onInvitationClick) }
    }

    private fun onInvitationClick(membership: Membership, position: Int, isAccepted: Boolean) {
        scope.launch {
            // The mark is set before the position is emitted, so that item reads ACCEPT or DECLINE
            // through getTrigger.
            processedMemberships[membership.id] = if (isAccepted) InviteUi.Trigger.ACCEPT else InviteUi.Trigger.DECLINE
            changesFlow.emit(position)
            val result = runCatching {
                if (isAccepted) guestsRepository.acceptInvite(membership.id) else guestsRepository.declineInvite(membership.id)
            }
            // Cancellation has to propagate instead of being reported as a failed request
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            // Cleared on both success and failure, so the item reads NONE again.
            processedMemberships -= membership.id
            result.onSuccess {
                if (isAccepted) {
                    // The snackbar is shown only for accepts and names the owner in guillemets
                    // with a leading space, or uses an empty string if the owner name is null.
                    snackbarHolder.emitSnackbar(
                        getString(R.string.msg_accepted_invitation, membership.ownerName?.let { " «$it»" } ?: ""),
                        type = SnackbarUi.Type.SUCCESS,
                    )
                }
                sync()
            }
            result.onFailure { ex ->
                if (ex is SmartHomeExceptions.HttpNotFoundException) {
                    // A missing invite is removed locally by equality with the clicked membership
                    // instead of resyncing, and the dialog appears only for accepts.
                    memberships.update { it - membership }
                    if (isAccepted) {
                        showInviteNotFoundError()
                    }
                } else {
                    // The position is emitted a second time, now with the mark cleared, before the
                    // retry dialog opens.
                    changesFlow.emit(position)
                    showInvitationError(membership, position, isAccepted)
                }
            }
        }
    }

    /**
     * The dialog's primary action re-runs the whole click sequence with the same membership,
     * position and choice.
     */
    private suspend fun showInvitationError(membership: Membership, position: Int, isAccepted: Boolean) {
        onMain {
            router.navigateTo(
                SimpleModalScreen.error(
                    resources = resources,
                    primaryAction = { onInvitationClick(membership, position, isAccepted) },
                ),
            )
        }
    }

    private suspend fun showInviteNotFoundError() {
        onMain {
            router.navigateTo(
                SimpleModalScreen.error(
                    resources = resources,
                    message = getString(R.string.invite_not_found_error_dialog_message),
                ),
            )
        }
    }
}
