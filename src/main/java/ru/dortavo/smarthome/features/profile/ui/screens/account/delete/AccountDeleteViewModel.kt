/*
 * Drives the account-deletion screen: it checks for paid active subscriptions, deletes the user
 * through authApi and reports outcomes to the UI as one-shot events. checkSubscriptions picks
 * which dialog the UI shows, with no paid active subscriptions leading to the delete dialog.
 * deleteAccount either resets navigation to the auth start screen or emits an error event. Every
 * UI signal passes through sendEvent into one shared flow that the screen collects.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.delete

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.profile.ui.screens.ProfileScreens

class AccountDeleteViewModel @Inject constructor(
    private val authApi: AuthApi,
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel() {

    /**
     * Has no replay, so an event emitted while nothing collects events is not kept for a later
     * collector.
     */
    private val _events = MutableSharedFlow<DeleteAccountEvents>()
    val events: Flow<DeleteAccountEvents> = _events

    fun deleteAccount() {
        viewModelScope.launch {
            authApi
                .deleteUser()
                .await()
                .onSuccess {
                    onMain {
                        // The back stack is replaced by the auth start screen, so the deleted
                        // account's screens cannot be returned to.
                        router.newRootScreen(authApi.startScreen)
                    }
                }.onFailure {
                    sendEvent(DeleteAccountEvents.DeleteAccountError)
                }
        }
    }

    /**
     * Keeps only known, non-free subscriptions whose status is ACTIVE. For example, a free active
     * one, a paid cancelled one and a paid active one leave one item, which leads to
     * ShowHasActiveSubscriptionsDialog. Loading is switched off on both outcomes, and on failure
     * the error offers checkSubscriptions itself as the retry.
     */
    fun checkSubscriptions() {
        launchSuspendCatching(
            action = {
                sendEvent(DeleteAccountEvents.ShowLoading(true))
                enablementPlatformRepository
                    .getAllUserSubscriptions()
                    .filterIsInstance<UserSubscription.KnownSubscription>()
                    .filterNot { it.isFree }
                    .filter { it.status == UserSubscription.Status.ACTIVE }
            },
            onSuccess = { subscriptions ->
                sendEvent(DeleteAccountEvents.ShowLoading(false))
                if (subscriptions.isEmpty()) {
                    sendEvent(DeleteAccountEvents.ShowDeleteAccountDialog)
                } else {
                    sendEvent(DeleteAccountEvents.ShowHasActiveSubscriptionsDialog)
                }
            },
            onFailure = {
                sendEvent(DeleteAccountEvents.ShowLoading(false))
                showError(resourcesProvider, ::checkSubscriptions)
            }
        )
    }

    fun showCancelAllSubscriptionsDialog() {
        launch {
            // Pauses before emitting so that the screen being closed has time to go away before
            // this dialog is requested.
            delay(DELAY_WAIT_FOR_SCREEN_CLOSE)
            sendEvent(DeleteAccountEvents.ShowCancelAllSubscriptionsDialog)
        }
    }

    fun navigateToSubscriptions() {
        router.navigateTo(ProfileScreens.Subscriptions)
    }

    /**
     * Emits from a separate coroutine because emit can suspend while collectors are busy, and this
     * lets callers such as onSuccess continue without waiting.
     */
    private fun sendEvent(event: DeleteAccountEvents) {
        launch {
            _events.emit(event)
        }
    }

    sealed class DeleteAccountEvents {

        internal data object DeleteAccountError : DeleteAccountEvents()

        internal data class ShowLoading(val isLoading: Boolean) : DeleteAccountEvents()

        internal data object ShowDeleteAccountDialog : DeleteAccountEvents()

        internal data object ShowCancelAllSubscriptionsDialog : DeleteAccountEvents()

        internal data object ShowHasActiveSubscriptionsDialog : DeleteAccountEvents()
    }

    private companion object {
        const val DELAY_WAIT_FOR_SCREEN_CLOSE = 100L
    }
}
