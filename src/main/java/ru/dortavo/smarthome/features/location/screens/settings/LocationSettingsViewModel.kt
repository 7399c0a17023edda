/*
 * Backs the settings screen of a location: it takes the location id from the screen arguments,
 * exposes the content holder's state, opens related screens and runs the delete-or-leave flow.
 * Removal starts by loading the user's paid, location-scoped subscriptions. Active uncancelled
 * ones block removal with a dialog linking to subscription management. Cancelled ones still inside
 * their paid period show a separate dialog. Otherwise a confirmation dialog is sent, for deleting
 * (owner) or leaving (member). One-shot UI commands travel through a shared flow, and a successful
 * removal returns an OK result carrying the id and closes the screen.
 */
package ru.dortavo.smarthome.features.location.screens.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.LocationDependencies
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.screens.LocationScreens
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.SubscriptionUiData
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.toSosData
import ru.dortavo.smarthome.features.profile.utils.formatDate
import timber.log.Timber

class LocationSettingsViewModel @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val contentHolder: LocationSettingsContentHolder,
    private val onboardingRepository: OnboardingRepository,
    private val externalScreens: LocationDependencies.ExternalScreens,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val enablementPlatformRepository: EnablementPlatformRepository
) : BaseViewModel(), ContentHolder<LocationSettingsUi>,
    ResourcesProvider by resourcesProvider {

    companion object {
        /**
         * Milliseconds, as withTimeout expects, so 3000 gives three seconds; only deleteLocation
         * applies it, while leaveLocation waits without a limit.
         */
        private const val TIMEOUT = 3000L
    }

    /**
     * Created with no replay, so an event emitted while nothing collects events is dropped rather
     * than delivered later.
     */
    private val _events = MutableSharedFlow<LocationSettingsEvent>()
    val events: Flow<LocationSettingsEvent> = _events

    /**
     * WhileSubscribed() with no argument stops collecting the holder's state as soon as the last
     * subscriber leaves; ContentState(true) is the value readers see before the holder's first
     * emission.
     */
    override val state: StateFlow<ContentState<LocationSettingsUi>> = contentHolder.state.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        ContentState(true)
    )

    /**
     * Must run before any navigation or removal call, since they all read
     * contentHolder.locationId. A missing bundle or a missing "id" string both put the holder into
     * an error state with a NullPointerException instead of throwing.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        if (arguments == null) {
            contentHolder.forceErrorState(NullPointerException())
        } else {
            val locationId = arguments.getString("id")

            if (locationId == null) {
                contentHolder.forceErrorState(NullPointerException())
            } else {
                contentHolder.locationId = locationId
            }
        }
    }

    fun sync() = contentHolder.sync()

    fun openRoomsScreen() {
        router.navigateTo(externalScreens.locationRooms(contentHolder.locationId))
        analyticsEventTracker.trackEvent(
            eventCategory = "novaya_komnata",
            eventLabel = "komnaty",
            eventAction = "menu_tap",
            buttonLocation = null,
            eventName = "novaya_komnata-tap-komnaty",
            screenName = "/moi_dom/nastroyki"
        )
    }

    /**
     * Chooses the guests onboarding screen or the guests screen from the ONBOARDING_GUESTS
     * preference; defaultValue = true is passed to the check for when it has nothing stored.
     */
    fun openGuestsScreen() {
        val destination = if (onboardingRepository.shouldShowOnboarding(
                FeaturesPreferencesStore.FeaturePreferenceKey.ONBOARDING_GUESTS,
                defaultValue = true
            )
        ) {
            externalScreens.guestsOnboarding(contentHolder.locationId)
        } else {
            externalScreens.guests(contentHolder.locationId)
        }
        router.navigateTo(destination)
    }

    fun renameLocation() {
        router.navigateTo(externalScreens.editLocationName(contentHolder.locationId))
    }

    fun goToScriptsSettings() {
        router.navigateTo(LocationScreens.LocationScriptSettings(contentHolder.locationId))
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/moi_dom/nastroyki")
    }

    fun onDeleteLocation() {
        analyticsEventTracker.trackEvent(
            eventCategory = "udalenie_lokatsii",
            eventLabel = "udalit",
            eventAction = "button_tap",
            buttonLocation = "popup",
            eventName = "udalenie_lokatsii-tap-udalit",
            screenName = "/moi_dom/nastroyki"
        )

        // Loading is switched on before the request and switched off in onSuccess before the
        // result is inspected.
        sendEvent(LocationSettingsEvent.ShowLoading(isLoading = true))
        // The action keeps only KnownSubscription entries that are not free and whose subscription
        // scope is LOCATION, then maps them to Sos UI data. An empty result means nothing can
        // block removal, so the confirmation dialog follows directly.
        launchSuspendCatching(
            onSuccess = {
                sendEvent(LocationSettingsEvent.ShowLoading(isLoading = false))
                if (it.isEmpty()) {
                    showRemoveLocationDialog()
                } else {
                    checkActiveSubscriptions(it)
                }
            },
            onFailure = {
                showError()
            },
            action = {
                enablementPlatformRepository.getAllUserSubscriptions(contentHolder.locationId)
                    .filter { subscription ->
                        subscription is UserSubscription.KnownSubscription &&
                            !subscription.isFree &&
                            subscription.subscription?.scope == Subscription.Scope.LOCATION
                    }
                    .map { (it as UserSubscription.KnownSubscription).toSosData() }
            }

        )
    }

    /**
     * Checks run in a fixed order, and the first match wins. Any active, uncancelled subscription
     * blocks removal. Failing that, an active but cancelled one whose paid period reaches today
     * shows the SOS dialog. Only then is the removal dialog offered. For example, a single ACTIVE,
     * cancelled subscription paid until today gives the SOS dialog, and one paid until yesterday
     * falls through to removal.
     */
    private fun checkActiveSubscriptions(subscriptions: List<SubscriptionUiData.Sos>) {
        val activeSubscriptions = subscriptions.find {
            it.status == UserSubscription.Status.ACTIVE &&
                !it.isCancelled
        }

        if (activeSubscriptions != null) {
            // Falls back to an empty name when no content has loaded yet.
            val locationName = state.value.content?.locationName
                .orEmpty()
            // Repeats the blocking predicate to collect every blocking subscription, not just the
            // first. The list is captured in the dialog's action, so navigation happens only when
            // the user taps it.
            val blockingSubscriptions = subscriptions.filter {
                it.status == UserSubscription.Status.ACTIVE &&
                    !it.isCancelled
            }
            sendEvent(LocationSettingsEvent.ShowActiveSubscriptionsDialog(locationName) { goToSubscriptions(blockingSubscriptions) })
            return
        }

        val cancelledSubscription = subscriptions.find {
            it.status == UserSubscription.Status.ACTIVE &&
                it.isCancelled &&
                isPaidPeriodGreaterCurrentDate(it.paidPeriodTo)
        }

        if (cancelledSubscription != null) {
            sendEvent(LocationSettingsEvent.ShowActiveSosSubscriptionDialog)
            return
        }

        showRemoveLocationDialog()
    }

    private fun goToSubscriptions(subscriptions: List<SubscriptionUiData.Sos>) {
        // With exactly one blocking subscription the manage screen opens for its location id; with
        // two or more the general subscriptions list opens.
        val screen = if (subscriptions.size == 1) {
            externalScreens.manageSubscriptions(subscriptions.first().locationId)
        } else {
            externalScreens.subscriptions()
        }

        router.navigateTo(screen)
    }

    /**
     * Returns true when paidPeriodTo is today or later. Today is obtained by formatting
     * ZonedDateTime.now().toString() through formatDate, and a null there yields false. Both
     * strings are then parsed with the dd.MM.yyyy pattern, so formatDate's output must match it;
     * any parse error is logged and treated as false.
     */
    private fun isPaidPeriodGreaterCurrentDate(paidPeriodTo: String): Boolean {
        val sdf = DateTimeFormatter
            .ofPattern("dd.MM.yyyy")
        val currentDateTime: String = ZonedDateTime
            .now()
            .toString()
        val currentDate = currentDateTime.formatDate() ?: return false

        return try {
            val paidPeriodToDate: LocalDate = LocalDate.parse(paidPeriodTo, sdf)
            val currentLocalDate: LocalDate = LocalDate.parse(currentDate, sdf)
            paidPeriodToDate.isAfter(currentLocalDate) || paidPeriodToDate.isEqual(currentLocalDate)
        } catch (e: Exception) {
            Timber.e("Error parsing date: ${e.message}")
            false
        }
    }

    private fun showRemoveLocationDialog() {
        // Nothing is sent while content is null. Owners get a delete dialog wired to
        // deleteLocation; everyone else gets a leave dialog wired to leaveLocation. Both use
        // cancelAction, which only records analytics. The owner title reads the name from state,
        // while the leave title reads contentHolder.locationName.
        val event: LocationSettingsEvent.ShowRemoveLocationDialog? = state.value.content?.let { location ->
            if (location.isOwner) {
                LocationSettingsEvent.ShowRemoveLocationDialog(
                    title = getString(R.string.location_settings_delete_location_title, state.value.content?.locationName.orEmpty()),
                    text = getString(R.string.location_settings_delete_location_prompt),
                    actionText = getString(R.string.remove_device),
                    action = ::deleteLocation,
                    cancelText = getString(R.string.cancel),
                    cancelAction = ::cancelAction
                )
            } else {
                LocationSettingsEvent.ShowRemoveLocationDialog(
                    title = getString(R.string.location_settings_leave_location_title, contentHolder.locationName),
                    text = getString(R.string.location_settings_leave_location_prompt),
                    actionText = getString(R.string.location_settings_leave_location),
                    action = ::leaveLocation,
                    cancelText = getString(R.string.action_stay),
                    cancelAction = ::cancelAction
                )
            }
        }

        event?.let(::sendEvent)
    }

    private fun cancelAction() {
        analyticsEventTracker.trackEvent(
            eventCategory = "udalenie_lokatsii",
            eventLabel = "otmena",
            eventAction = "button_tap",
            buttonLocation = "popup",
            eventName = "udalenie_lokatsii-tap-otmena-podtverdit",
            screenName = "/moi_dom/nastroyki",
            eventContext = "podtverdit"
        )
    }

    private fun deleteLocation() {
        analyticsEventTracker.trackEvent(
            eventCategory = "udalenie_lokatsii",
            eventLabel = "udalit",
            eventAction = "button_tap",
            buttonLocation = "popup",
            eventName = "udalenie_lokatsii-tap-udalit-podtverdit",
            screenName = "/moi_dom/nastroyki",
            eventContext = "podtverdit"
        )

        // When the three seconds run out, withTimeout throws a TimeoutCancellationException.
        // runCatching catches it and it ends in showError like any other failure.
        launch {
            runCatching {
                withTimeout(TIMEOUT) {
                    locationsRepository.deleteLocation(contentHolder.locationId)
                }
            }.onSuccess {
                setResultAndFinish()
            }.onFailure {
                showError()
            }
        }
    }

    /**
     * Needs both the membership id and the location id from the holder. The java.util.concurrent
     * CancellationException import is the same type that kotlinx coroutines use for cancellation,
     * so the rethrow check matches coroutine cancellation.
     */
    private fun leaveLocation() = launch {
        runCatching {
            locationsRepository.leaveLocation(contentHolder.membershipId, contentHolder.locationId)
        }
            // cancellation of the coroutine is propagated instead of being shown as an error
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { setResultAndFinish() }
            .onFailure { showError() }
    }

    /**
     * Dismisses any open cards first, then delegates to the base class's showError overload with
     * the resources provider.
     */
    private fun showError() {
        sendEvent(LocationSettingsEvent.DismissCards)
        showError(resourcesProvider)
    }

    /**
     * The result bundle carries the removed location's id under "id", and close = true also
     * finishes the screen.
     */
    private fun setResultAndFinish() {
        sendEvent(LocationSettingsEvent.DismissCards)
        setOkResult(
            bundleOf("id" to contentHolder.locationId),
            close = true
        )
    }

    /**
     * Emission runs in a new coroutine because emit suspends, which lets non-suspending callers
     * such as analytics handlers and dialog callbacks send events.
     */
    private fun sendEvent(event: LocationSettingsEvent) = launch {
        _events.emit(event)
    }
}
