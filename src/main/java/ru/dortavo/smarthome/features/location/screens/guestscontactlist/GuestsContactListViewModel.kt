/*
 * The view model backs a screen that lists device contacts so one can be invited as a guest to a
 * location. obtainArguments stores the location id and asks for READ_CONTACTS. fetchContentState
 * then watches the permission together with the search query and reloads the list whenever that
 * pair changes, or signals noAccessFlow when access is denied. A single state flow holds loading,
 * error or the list of groups, and every path writes to it. obtainArguments must run before
 * onGuestInvite, because locationId is only set there.
 */
package ru.dortavo.smarthome.features.location.screens.guestscontactlist

import android.Manifest
import android.os.Bundle

import com.xwray.groupie.Group

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toSet
import kotlinx.coroutines.flow.update

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asState
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.permission.PermissionResult
import ru.dortavo.smarthome.core.ui.permission.PermissionTracker
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.AppSettingsScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.model.GuestContactUi
import ru.tinkoff.decoro.slots.PredefinedSlots

class GuestsContactListViewModel @Inject constructor(
        private val guestsRepository: GuestsRepository,
        private val permissionTracker: PermissionTracker,
        private val contactsProvider: ContactsProvider,
        private val resources: ResourcesProvider,
        private val imageLoader: ImageLoader
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Used by onGuestInvite to strip matched characters from a typed number that matches no listed
     * contact.
     */
    val phoneRegex: Regex
        get() = contactsProvider.phoneRegex

    /**
     * Starts in progress so the screen shows loading until the first contact load finishes.
     */
    private val _state = MutableStateFlow(ContentState<List<Group>>(isInProgress = true))
    val state: Flow<ContentState<List<Group>>> = _state

    private val _selectedContact = MutableSharedFlow<String>()
    val selectedContact: Flow<String> = _selectedContact

    private val _noAccessFlow = MutableSharedFlow<Unit>()
    val noAccessFlow: Flow<Unit> = _noAccessFlow

    /**
     * An empty query means no filtering in requestContacts.
     */
    private val queryState = MutableStateFlow("")

    /**
     * Reading this before an "id" argument has set it throws, which inside onGuestInvite ends up
     * in showError.
     */
    private lateinit var locationId: String

    private val permission: String
        get() = Manifest.permission.READ_CONTACTS

    /**
     * Empty whenever the state holds no content, for example after showLoading or showError.
     */
    private val contactList: List<GuestContactUi>
        get() = _state.value.content?.filterIsInstance(GuestContactUi::class.java).orEmpty()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        arguments?.getString("id")?.let { locationId = it }
        launch {
            permissionTracker.requestPermission(permission)
        }
    }

    fun fetchContentState() {
        launch {
            // combine re-emits when either the permission or the query changes, and
            // distinctUntilChanged skips a pair equal to the previous one, such as the same query
            // set twice.
            permissionTracker.trackPermission(permission)
                    .combine(queryState) { granted, query -> granted to query }
                    .distinctUntilChanged()
                    .collect { (granted, query) ->
                        if (!granted) {
                            // The emit runs in its own coroutine so the collector keeps going
                            // while it waits for subscribers.
                            this.launch {
                                _noAccessFlow.emit(Unit)
                                _state.update { it.copy(isInProgress = false) }
                            }
                        } else {
                            _state.value = requestContacts(query)
                        }
                    }
        }
    }

    /**
     * Reloads with the current query on the IO dispatcher without re-checking the permission.
     */
    fun onRetryClick() = launch {
        syncContent(queryState.value)
    }

    fun onRequestPermissionClick() = launch {
        val result = permissionTracker.requestPermissionResult(permission)
        // With NEVER_ASK_AGAIN the system dialog no longer appears, so the user is sent to app
        // settings instead.
        if (result == PermissionResult.NEVER_ASK_AGAIN) {
            navigateTo(AppSettingsScreen())
        } else {
            permissionTracker.requestPermission(permission)
        }
    }

    fun onQueryChanged(pattern: String) {
        queryState.value = pattern
    }

    fun onGuestInvite(phone: String) {
        launchSuspendCatching(
                onSuccess = { router.back() },
                onFailure = { showError(it) },
        ) {
            // Matches by substring, so a partial number can match several contacts, and the first
            // one is used.
            val contact = contactList.filter { it.displayNumber.contains(phone) }

            if (contact.isNotEmpty()) {
                guestsRepository.addGuest(
                        locationId = locationId,
                        guestName = contact.first().name,
                        msisdn = contact.first().phone
                )
            } else {
                guestsRepository.addGuest(
                        locationId = locationId,
                        guestName = null,
                        msisdn = phoneRegex.replace(phone, "")
                )
            }

            // Runs only after addGuest returns; navigation back then happens in onSuccess.
            showLoading()
        }
    }

    private suspend fun syncContent(query: String) = onIO {
        _state.value = requestContacts(query)
    }

    internal suspend fun requestContacts(query: String): ContentState<List<Group>> = runCatching {
        contactsProvider.getContacts()
                .filter { it.displayNumber.length == PredefinedSlots.RUS_PHONE_NUMBER.size }
                .let {
                    if (query.isNotEmpty()) {
                        // A contact matches if its display number starts with the query or its
                        // name contains it, ignoring case.
                        it.filter { contact ->
                            contact.displayNumber.startsWith(query)
                                    || contact.name.contains(query, true)
                        }
                    } else it
                }
                .map { contact ->
                    GuestContactUi(
                            name = contact.name,
                            phone = contact.phoneNumber,
                            thumb = contact.thumb,
                            onContactClick = ::onContactOnClick, // todo переделать на private
                            imageLoader = imageLoader
                    )
                }.toSet().toList()
    }.onFailure {
        // cancellation must reach the caller instead of becoming an error state
        if (it is CancellationException) throw it
    }.asState()

    internal fun onContactOnClick(phone: String) {
        launch {
            _selectedContact.emit(phone)
        }
    }

    /**
     * Replaces the whole state, so any listed contacts are discarded.
     */
    private fun showError(error: Throwable) {
        _state.value = ContentState(error = error)
    }

    private fun showLoading() {
        _state.value = ContentState(isInProgress = true)
    }
}
