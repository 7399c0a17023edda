/*
 * Drives the SOS presale screen. It loads the presale status and the subscription amount together,
 * publishes a loading state and then content through a flow, and routes the activate button by the
 * last status it loaded. obtainArguments starts the first load, and updateSosPresaleStatus can be
 * called again to retry, which resets the state to loading. The status is stored only after a
 * successful, non-error load, so clicks before that do nothing. Carousel items are a fixed list
 * that does not depend on this state.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.presale

import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.sos.domain.GetSosPresaleStatusUseCase
import ru.dortavo.smarthome.features.sos.domain.GetSosPresaleStatusUseCase.SosPresaleStatus
import ru.dortavo.smarthome.features.sos.domain.GetSosSubscriptionAmountUseCase
import ru.dortavo.smarthome.features.sos.ui.SosPaymentState
import ru.dortavo.smarthome.features.sos.ui.screens.SosScreens
import ru.dortavo.smarthome.features.sos.ui.screens.SosSimpleViewModel

class SosPresaleViewModel @Inject constructor(
    externalScreens: SosDependencies.ExternalScreens,
    analyticsEventTracker: AnalyticsEventTracker,
    resourcesProvider: ResourcesProvider,
    private val getSosPresaleStatusUseCase: GetSosPresaleStatusUseCase,
    private val getSosSubscriptionAmountUseCase: GetSosSubscriptionAmountUseCase,
) : SosSimpleViewModel(
    externalScreens = externalScreens,
    analyticsEventTracker = analyticsEventTracker,
),
    ResourcesProvider by resourcesProvider,
    ContentHolder<SosPresaleViewModel.SosPresaleUi> {

    /**
     * Stays null until a non-error status loads. A later failed reload does not clear it, so
     * onActivateClicked keeps acting on the previous status.
     */
    private var presaleStatus: SosPresaleStatus? = null

    /**
     * Starts in progress, so the screen shows loading before the first result arrives.
     */
    private val _state = MutableStateFlow<ContentState<SosPresaleUi>>(ContentState(true))
    override val state: Flow<ContentState<SosPresaleUi>> = _state

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Loading starts only after the base class has read the arguments.
        updateSosPresaleStatus()
    }

    fun getCarouselItems() = listOf(
        SosCarouselUi(
            number = NUM_1,
            image = R.drawable.img_sos_presale_1,
            text = R.string.sos_presale_item_text_1,
        ),
        SosCarouselUi(
            number = NUM_2,
            image = R.drawable.img_sos_presale_2,
            text = R.string.sos_presale_item_text_2,
        ),
        SosCarouselUi(
            number = NUM_3,
            image = R.drawable.img_sos_presale_3,
            text = R.string.sos_presale_item_text_3,
        ),
    )

    fun onActivateClicked() {
        // Flows that need no payment step navigate directly. Error and null (nothing loaded yet)
        // ignore the click.
        when (presaleStatus) {
            SosPresaleStatus.NewSosCurrentLocation,
            SosPresaleStatus.ContinueCurrentActivation,
            -> navigateToActivate()
            SosPresaleStatus.NewSosChooseLocation -> navigateToLocation()
            is SosPresaleStatus.CompleteCurrentActivation -> completeActivation()
            SosPresaleStatus.Error,
            null,
            -> Unit
        }
    }

    private fun completeActivation() {
        // Maps the payment status carried by the loaded status to a payment screen state. Any
        // other payment status, or a status of another kind, gives null, so no navigation happens.
        when ((presaleStatus as? SosPresaleStatus.CompleteCurrentActivation)?.paymentStatus) {
            UserSubscription.PaymentStatus.PAYMENT_REQUIRED -> SosScreens.SosPayment(SosPaymentState.PAYMENT_REQUIRED)
            UserSubscription.PaymentStatus.COMPLETED -> SosScreens.SosPayment(SosPaymentState.PAYMENT_COMPLETED)
            UserSubscription.PaymentStatus.PAYMENT_WAITING -> SosScreens.SosPayment(SosPaymentState.PAYMENT_WAITING)
            else -> null
        }?.let(router::navigateTo)
    }

    fun updateSosPresaleStatus() {
        _state.value = ContentState(true)
        // Both use cases run in one action, one after the other. If either throws, onFailure runs
        // and no content is shown. On success the pair is split back into status and amount.
        launchSuspendCatching(
            onSuccess = { (status, amount) -> onStatusSucceed(status, amount) },
            onFailure = { onStatusFailed() },
            action = {
                getSosPresaleStatusUseCase() to getSosSubscriptionAmountUseCase()
            },
        )
    }

    private fun onStatusSucceed(status: SosPresaleStatus, amount: String) {
        // An Error status is treated like a thrown failure, so the screen gets no content and
        // presaleStatus is left unchanged.
        if (status == SosPresaleStatus.Error) {
            onStatusFailed()
            return
        }

        _state.value = ContentState(
            isInProgress = false,
            content = SosPresaleUi(
                isButtonPriceVisible = isButtonPriceVisible(status),
                buttonText = getButtonText(status),
                amount = amount,
            ),
        )
        // This is the only place the status is set, so clicks are routed only by a status that has
        // produced visible content.
        presaleStatus = status
    }

    private fun onStatusFailed() {
        // No content is set, so the only sign of failure is the cleared progress flag.
        _state.value = ContentState(isInProgress = false)
    }

    /**
     * The price is hidden for activations already underway. onStatusSucceed returns early on
     * Error, so the Error branch is never reached from there.
     */
    private fun isButtonPriceVisible(status: SosPresaleStatus) = when (status) {
        is SosPresaleStatus.CompleteCurrentActivation,
        SosPresaleStatus.ContinueCurrentActivation,
        -> false
        SosPresaleStatus.Error,
        SosPresaleStatus.NewSosChooseLocation,
        SosPresaleStatus.NewSosCurrentLocation,
        -> true
    }

    private fun getButtonText(status: SosPresaleStatus) = when (status) {
        // Not reached from onStatusSucceed, which returns before building content for Error.
        SosPresaleStatus.Error -> ""
        SosPresaleStatus.NewSosCurrentLocation,
        SosPresaleStatus.NewSosChooseLocation,
        -> getString(R.string.sos_presale_btn_arrange)
        SosPresaleStatus.ContinueCurrentActivation,
        is SosPresaleStatus.CompleteCurrentActivation,
        -> getString(R.string.sos_presale_btn_continue)
    }

    /**
     * Content of the loaded screen. The amount is the string from the amount use case, shown as it
     * is.
     */
    data class SosPresaleUi(
        val isButtonPriceVisible: Boolean,
        val buttonText: String,
        val amount: String,
    )

    companion object {
        /**
         * Position labels of the carousel items, kept as text.
         */
        private const val NUM_1 = "1"
        private const val NUM_2 = "2"
        private const val NUM_3 = "3"
    }
}
