/*
 * Runs a guest list screen for one location. It loads guests from the repository, turns them into
 * rows under accepted and pending headers, and publishes them as a content state flow. Later
 * changes (a row spinner, a rename, a removal) rebuild the rows from the guests already held in
 * that state, so the state flow is the only store of guest data. obtainArguments must set the
 * location id before loadData or any click handler runs. Opening a guest and renaming a guest are
 * sent as one-shot events through shared flows.
 */
package ru.dortavo.smarthome.features.location.screens.guests

import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.location.domain.Guest
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.screens.LocationScreens
import java.util.concurrent.CancellationException

class GuestsViewModel @Inject constructor(
    private val guestsRepository: GuestsRepository,
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel() {

    /**
     * Starts in progress, so collectors see a loading state before the first loadData result
     * arrives.
     */
    private val _state = MutableStateFlow(ContentState<List<Group>>(isInProgress = true))

    /**
     * Has no replay, so a guest emitted while nothing collects is not delivered to later
     * collectors.
     */
    private val _selectedGuest = MutableSharedFlow<GuestUi>()
    val selectedGuest: Flow<GuestUi> = _selectedGuest

    private val _guestToRename = MutableSharedFlow<GuestUi>()
    val guestToRename: Flow<GuestUi> = _guestToRename

    /**
     * Guests are read back out of the published rows by type, which skips header rows; a null
     * content gives an empty list.
     */
    private val guestItems: List<GuestUi>
        get() = _state.value.content
            ?.filterIsInstance<GuestUi>()
            .orEmpty()

    /**
     * If the bundle has no "id" string this stays unset, and any later read throws.
     */
    private lateinit var locationId: String

    val state: Flow<ContentState<List<Group>>> = _state

    /**
     * Emits once each time progress goes from true to false; for example, true, false, false,
     * true, false gives two emissions. The getter builds a new flow on each access.
     */
    val hideRefreshEvent: Flow<Unit>
        get() = state
            .map { !it.isInProgress }
            .distinctUntilChanged()
            .filter { it }
            .map { }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        arguments?.getString("id")
            ?.let { locationId = it }
    }

    fun onMoreInfoCLick() {
        router.navigateTo(LocationScreens.GuestsOnboarding(false, locationId))
    }

    fun onAddGuestClick() {
        router.navigateTo(LocationScreens.GuestsContactList(locationId))
    }

    fun onRenameGuest(item: GuestUi) {
        launch {
            _guestToRename.emit(item)
        }
    }

    fun loadData() {
        launchSuspendCatching(onFailure = { showError(it) }) {
            // Copies the current state, so the existing content stays while progress is flagged.
            _state.update { it.copy(isInProgress = true) }
            val response = guestsRepository.getGuests(locationId)
            val guestsUi = response.map { guest ->
                val guestName = GuestUi.resolveGuestName(resourcesProvider, guest)

                // Pending guests are removed on click and accepted guests are opened. The when
                // lists both statuses with no else branch, so a new status must be handled here.
                val guestClick: (GuestUi) -> Unit = when (guest.invitation) {
                    Guest.InvitationStatus.PENDING -> ::onRemoveGuestClick
                    Guest.InvitationStatus.ACCEPTED -> ::onGuestClick
                }
                GuestUi(
                    guest = guest,
                    name = guestName,
                    onClick = guestClick
                )
            }

            setItems(guestsUi)
        }
    }

    fun onEditDialogPositiveClick(newName: String, item: GuestUi) {
        // The row spinner is turned on before the rename call and turned off again on both success
        // and failure.
        launchSuspendCatching(
            action = {
                showLoadingGuestItem(item.guest.membershipId, true)
                guestsRepository.renameGuest(locationId, newName, item.guest.msisdn)
            },
            onFailure = {
                showLoadingGuestItem(item.guest.membershipId, false)
                showError(it)
            },
            onSuccess = {
                showLoadingGuestItem(item.guest.membershipId, false)
                onNameUpdated(item.guest.membershipId, newName)
            }
        )
    }

    fun onRemoveGuestClick(item: GuestUi) {
        // On failure, showError replaces the whole state with the error, so the rows, including
        // the spinning one, are dropped.
        launchSuspendCatching(
            action = {
                showLoadingGuestItem(item.guest.membershipId, true)
                guestsRepository.removeGuestFromLocation(
                    membershipId = item.guest.membershipId,
                    locationId = locationId
                )
            },
            onFailure = {
                showError(it)
            },
            onSuccess = {
                removeGuestById(item.guest.membershipId)
            }
        )
    }

    private fun onGuestClick(guestModel: GuestUi) {
        launch {
            _selectedGuest.emit(guestModel)
        }
    }

    private fun generateAdapterItems(guestsUi: List<GuestUi>): List<Group> = buildList {
        // Sorting before partition keeps each group in name order. For example, B pending with A
        // and C accepted gives: accepted header, A, C, pending header, B.
        val (pendingGuests, acceptedGuests) = guestsUi.sortedBy { it.name }
            .partition { it.guest.invitation == Guest.InvitationStatus.PENDING }

        if (acceptedGuests.isNotEmpty()) {
            val categoryText = resourcesProvider.getString(R.string.guests_category_accepted)
            add(GuestHeaderUi(categoryText))
            addAll(acceptedGuests)
        }

        if (pendingGuests.isNotEmpty()) {
            val categoryText = resourcesProvider.getString(R.string.guests_category_pending)
            add(GuestHeaderUi(categoryText))
            addAll(pendingGuests)
        }
    }

    private fun showLoadingGuestItem(guestId: String, isLoading: Boolean) {
        // Matches by membershipId; with no match, the same rows are published again unchanged.
        val items = guestItems.map {
            if (it.guest.membershipId == guestId) it.copy(isLoading = isLoading) else it
        }
        setItems(items)
    }

    private fun removeGuestById(guestId: String) {
        val items = guestItems.filter { it.guest.membershipId != guestId }
        setItems(items)
    }

    private fun onNameUpdated(id: String, name: String) {
        val items = guestItems.map {
            if (it.guest.membershipId == id) it.copy(name = name) else it
        }
        setItems(items)
    }

    private fun setItems(guestsUI: List<GuestUi>) {
        // Replaces the whole state in a single assignment, so any in-progress flag set earlier is
        // not carried over.
        _state.value = runCatching {
            generateAdapterItems(guestsUI)
        }.onFailure {
            // cancellation is propagated instead of being turned into an error state
            if (it is CancellationException) throw it
        }.asState()
    }

    private fun showError(error: Throwable) {
        // Drops any previously shown rows.
        _state.value = ContentState(error = error)
    }
}
