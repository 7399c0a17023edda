/*
 * Drives an SOS payment screen whose texts, image, back flag and button action all depend on a
 * SosPaymentState read from the screen arguments. obtainArguments must run first: it logs a screen
 * event, stores the state in `action` and publishes a matching State whose click listener leads to
 * navigateBack, navigateToCheckout or refreshPaymentStatus. Checkout creates a subscription offer,
 * opens the external checkout screen and, on an OK result, moves the subscription to payment
 * waiting before resetting to the start screen. Refresh reads the current location's SOS
 * subscription and either shows a toast or replaces this screen with another state. Every
 * coroutine path toggles the shared inProgress flag through setProgress.
 */
package ru.dortavo.smarthome.features.sos.ui.screens

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View

import javax.inject.Inject

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppScreens
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.toast.ToastUi
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.sos.R as SosR
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase
import ru.dortavo.smarthome.features.sos.ui.SosPaymentState
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents

class SosPaymentViewModel @Inject constructor(
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val locationsRepository: LocationsRepository,
    private val sosStatusUseCase: SosStatusUseCase,
    private val externalScreens: SosDependencies.ExternalScreens,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsTracker: AnalyticsEventTracker,
    private val featureToggle: FeatureToggle,
) : BaseViewModel() {

    /**
     * Null until obtainArguments runs; the analytics branches in navigateMain, navigateBack and
     * navigateToCheckout read it, and null logs no event.
     */
    private var action: SosPaymentState? = null

    /**
     * Defaults equal the FREE layout except the click listener, which does nothing until
     * obtainArguments sets one.
     */
    data class State(
        val action: SosPaymentState = SosPaymentState.FREE,
        val inProgress: Boolean = false,
        val titleRes: Int = R.string.sos_payment_free_title,
        val subtitleRes: Int? = R.string.sos_payment_free_subtitle,
        val buttonRes: Int = SosR.string.understood,
        val imageRes: Int = R.drawable.img_success,
        val isBackEnabled: Boolean = false,
        val clickListener: (View) -> Unit = { },
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Default MutableSharedFlow has no replay or buffer, so a toast emitted while nothing collects
     * toastEvents is dropped.
     */
    private val _toastEvents = MutableSharedFlow<ToastUi>()
    val toastEvents: Flow<ToastUi>
        get() = _toastEvents

    private companion object {
        /**
         * Milliseconds allowed for moveToPaymentWaitingSubscription before it is given up.
         */
        private const val TIMEOUT = 3000L
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A missing bundle throws IllegalArgumentException here, and a bundle without a "data"
        // entry fails at the data!! below.
        val args = requireNotNull(arguments)
        // API 33 and up has the class-typed getParcelable; older versions must use the deprecated
        // untyped overload.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("data", SosScreens.SosPayment.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<SosScreens.SosPayment.Args>("data")
        }
        val action = data!!.action

        trackScreenEvent(action)

        this.action = action

        // Exhaustive over the four states, each building a complete State that the trailing also
        // publishes to _state in one assignment.
        when (action) {
            SosPaymentState.FREE -> State(
                action = action,
                inProgress = false,
                titleRes = R.string.sos_payment_free_title,
                subtitleRes = R.string.sos_payment_free_subtitle,
                buttonRes = SosR.string.understood,
                imageRes = R.drawable.img_success,
                isBackEnabled = false,
                clickListener = { navigateBack() },
            )

            // Only this state's button starts checkout.
            SosPaymentState.PAYMENT_REQUIRED -> State(
                action = action,
                inProgress = false,
                titleRes = R.string.sos_payment_required_title,
                subtitleRes = R.string.sos_payment_required_subtitle,
                buttonRes = R.string.sos_payment_required_btn,
                imageRes = R.drawable.img_success,
                isBackEnabled = true,
                clickListener = { navigateToCheckout() },
            )

            // The waiting state's button polls the payment status instead of reopening checkout.
            SosPaymentState.PAYMENT_WAITING -> State(
                action = action,
                inProgress = false,
                titleRes = R.string.sos_payment_waiting_title,
                subtitleRes = R.string.sos_payment_waiting_subtitle,
                buttonRes = SosR.string.refresh,
                imageRes = R.drawable.img_sos_payment_waiting,
                isBackEnabled = true,
                clickListener = { refreshPaymentStatus() },
            )

            SosPaymentState.PAYMENT_COMPLETED -> State(
                action = action,
                inProgress = false,
                titleRes = R.string.sos_payment_completed_title,
                subtitleRes = R.string.sos_payment_completed_subtitle,
                buttonRes = SosR.string.understood,
                imageRes = R.drawable.img_sos_payment_completed,
                isBackEnabled = true,
                clickListener = { navigateBack() },
            )
        }.also { data -> _state.value = data }
    }

    /**
     * Only the FREE state logs a tap event; newRootScreen then replaces the whole navigation stack
     * with the main flow.
     */
    fun navigateMain() {
        if (action == SosPaymentState.FREE) {
            analyticsTracker.trackEvent(
                event = SosAnalyticsEvents.TAP_ZAYAVKA_V_OBRABOTKE_PONYATNO,
            )
        }
        router.newRootScreen(AppScreens.MainFlow())
    }

    /**
     * Logs a tap event for FREE and PAYMENT_COMPLETED only, then always pops one screen.
     */
    fun navigateBack() {
        when (action) {
            SosPaymentState.FREE -> analyticsTracker.trackEvent(
                event = SosAnalyticsEvents.TAP_ZAYAVKA_V_OBRABOTKE_PONYATNO,
            )
            SosPaymentState.PAYMENT_COMPLETED -> analyticsTracker.trackEvent(
                event = SosAnalyticsEvents.TAP_OPLATA_USPESHNA_PONYATNO,
            )
            SosPaymentState.PAYMENT_REQUIRED,
            SosPaymentState.PAYMENT_WAITING,
            null,
            -> Unit
        }
        router.back()
    }

    /**
     * Runs the offer request in a caught coroutine; progress is switched on before the request and
     * switched off only on failure or after the post-payment update.
     */
    private fun navigateToCheckout() {
        launchSuspendCatching(
            action = {
                when (action) {
                    SosPaymentState.PAYMENT_REQUIRED -> analyticsTracker.trackEvent(
                        event = SosAnalyticsEvents.TAP_K_OPLATE,
                    )
                    SosPaymentState.PAYMENT_WAITING -> analyticsTracker.trackEvent(
                        event = SosAnalyticsEvents.TAP_POVTORIT_OPLATU,
                    )
                    SosPaymentState.FREE,
                    SosPaymentState.PAYMENT_COMPLETED,
                    null,
                    -> Unit
                }
                setProgress(true)
                featureToggle.isEnabled(FeatureToggleType.SOS_KEEP_PAYMENT_STATUS).let {
                    // The same subscriptionId is passed as both ids, and the offer result is
                    // paired with it so onSuccess can destructure (url, subscriptionId).
                    sosStatusUseCase().subscriptionId.run {
                        enablementPlatformRepository.createSubscriptionOffer(
                            userSubscriptionId = this,
                            subscriptionId = this,
                            keepPaymentStatus = it.takeIf { it },
                        ) to this
                    }
                }
            },
            onSuccess = { (url, subscriptionId) ->
                externalScreens.checkoutScreen(
                    offerId = url,
                    navigateHomeOnResult = false,
                ).let {
                    // Only Activity.RESULT_OK continues to the payment-waiting update; any other
                    // result code leaves this screen as it is.
                    router.startForCode(
                        screen = it,
                    ) { result ->
                        if (result == Activity.RESULT_OK) moveSubscriptionToPaymentWaiting(subscriptionId)
                    }
                }
            },
            onFailure = {
                setProgress(false)
                onError(it)
                showError(resourcesProvider, {
                    // The retry steps back one screen and then reruns the whole checkout,
                    // including its analytics event and offer request.
                    router.back()
                    navigateToCheckout()
                })
            },
        )
    }

    /**
     * withTimeoutOrNull returns null after 3000 ms instead of throwing, so a timeout reaches
     * onSuccess; success and failure both end on a new root start screen.
     */
    private fun moveSubscriptionToPaymentWaiting(subscriptionId: String) {
        launchSuspendCatching(
            action = {
                withTimeoutOrNull(TIMEOUT) {
                    enablementPlatformRepository.moveToPaymentWaitingSubscription(subscriptionId)
                }
            },
            onSuccess = {
                setProgress(false)
                externalScreens.startScreen().also { router.newRootScreen(it) }
            },
            onFailure = {
                externalScreens.startScreen().also { router.newRootScreen(it) }
            },
        )
    }

    /**
     * Maps each state to a fixed analytics screen path; the exhaustive when makes a new state fail
     * compilation until it gets a path.
     */
    private fun trackScreenEvent(action: SosPaymentState) {
        val screenName = when (action) {
            SosPaymentState.FREE -> "/sos/podkluchenie/zayavka_na_podkluchenie_v_obrabotke"
            SosPaymentState.PAYMENT_REQUIRED -> "/sos/podkluchenie/zayavka_odobrena"
            SosPaymentState.PAYMENT_WAITING -> "/sos/podkluchenie/proveryaem_status_oplaty"
            SosPaymentState.PAYMENT_COMPLETED -> "/sos/podkluchenie/oplata_proshla_uspeshno"
        }
        analyticsTracker.trackScreenEvent(
            screenName = screenName,
        )
    }

    // PaymentWaiting
    private fun refreshPaymentStatus() {
        // A null location id or a null subscription gives a null status, which falls to the else
        // branch and changes nothing but progress.
        launchSuspendCatching(
            action = {
                setProgress(true)
                val paymentStatus = enablementPlatformRepository.run {
                    locationsRepository.currentLocationId
                        ?.let { getSosSubscription(it)?.paymentStatus }
                }
                when (paymentStatus) {
                    // emit suspends until the toast reaches current collectors, so progress is
                    // cleared only after delivery.
                    UserSubscription.PaymentStatus.PAYMENT_WAITING -> _toastEvents.emit(
                        ToastUi(
                            message = resourcesProvider.getString(R.string.sos_payment_waiting_toats),
                            type = ToastUi.Type.INFO,
                        ),
                    )
                    // replaceScreen swaps in a new SosPayment screen, whose own view model then
                    // runs obtainArguments with the new state.
                    UserSubscription.PaymentStatus.PAYMENT_REQUIRED -> router.replaceScreen(
                        SosScreens.SosPayment(SosPaymentState.PAYMENT_REQUIRED),
                    )
                    UserSubscription.PaymentStatus.COMPLETED -> router.replaceScreen(
                        SosScreens.SosPayment(SosPaymentState.PAYMENT_COMPLETED),
                    )
                    else -> Unit
                }
            },
            onSuccess = {
                setProgress(false)
            },
            onFailure = {
                setProgress(false)
                onError(it)
                showError(resourcesProvider, {
                    // The retry steps back one screen and polls again from the start.
                    router.back()
                    refreshPaymentStatus()
                })
            },
        )
    }

    /**
     * update applies the copy atomically, changing only inProgress and keeping the rest of the
     * current State.
     */
    private fun setProgress(inProgress: Boolean) {
        _state.update {
            it.copy(inProgress = inProgress)
        }
    }
}
