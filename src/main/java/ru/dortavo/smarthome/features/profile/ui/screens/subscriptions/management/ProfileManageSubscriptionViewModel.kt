/*
 * Runs the subscription management screen. It reads the screen arguments from a Bundle, stores the
 * scope and device ids on the shared content holder, and exposes the holder's content, subtitle,
 * payment-method and terms flows. The holder's events are collected from construction onward and
 * turned into dialogs or navigation. Cancelling goes through a confirmation dialog whose buttons
 * call back into this class. Success closes the dialog and resyncs; failure shows a retry modal
 * that reopens the dialog with a loader and repeats the request.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.profile.ProfileDependencies
import ru.dortavo.smarthome.features.profile.ui.screens.ProfileScreens
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management.ProfileManageSubscriptionsContentHolder.SubscriptionManagementEvent
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents

/**
 * The content list and getString are delegated, to the holder and to resourcesProvider. The holder
 * is the shared state: ids are written to it here, and the subscription id and type are read back
 * from it when cancelling or retrying.
 */
class ProfileManageSubscriptionViewModel @Inject constructor(
    private val holder: ProfileManageSubscriptionsContentHolder,
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val externalScreens: ProfileDependencies.ExternalScreens,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel(), ContentHolder<List<Group>> by holder, ResourcesProvider by resourcesProvider {

    val subtitle: Flow<String>
        get() = holder.subtitle

    val changePaymentMethod: Flow<String>
        get() = holder.changePaymentMethodFlow

    /** Показывать блок с текстом и ссылкой на лицензионный договор. */
    val isTermsVisible: Flow<Boolean> = holder.isTermsVisible

    /**
     * Collection starts in init, so holder events are handled for the whole life of the view model
     * rather than from some later call.
     */
    init {
        trackEvents()
    }

    /**
     * The screen event is tracked on every call, before the arguments are checked. A null bundle
     * fails requireNotNull, a missing "data" entry fails the !! and an entry of another type fails
     * the cast, so a bad launch throws here.
     */
    override fun obtainArguments(arguments: Bundle?) {
        analyticsEventTracker.trackScreenEvent("/sos/upravlenie_podpiskoi/knopka_sos")
        val bundle = requireNotNull(arguments)
        // The typed getParcelable overload exists only from API 33, so older devices use the
        // deprecated untyped one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", ProfileScreens.ManageSubscriptions.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        val args = parcelable!! as ProfileScreens.ManageSubscriptions.Args
        holder.run {
            subscriptionScopeId = args.subscriptionScopeId
            deviceId = args.deviceId
        }
    }

    fun sync() {
        holder.sync()
    }

    /**
     * needShowLoader is false when the holder asks for the dialog and true on retry from
     * showError, where the cancel request starts straight after the dialog is shown.
     */
    fun showCancelDialog(subscriptionType: UserSubscription.Type, paidPeriodTo: String, needShowLoader: Boolean) {
        router.replaceIfTop(
            ProfileSubscriptionManageCancelDialog(
                resources = resourcesProvider,
                subscriptionType = subscriptionType,
                paidPeriodTo = paidPeriodTo,
                needShowLoader = needShowLoader,
                onDismissClick = ::dismissSubscriptionCancellation,
                onCancelClick = ::cancelSubscription,
            ),
        )
    }

    fun cancelSubscription() {
        // On success the dialog is closed and the content resynced; any failure opens the retry
        // modal instead.
        launchSuspendCatching(
            onSuccess = {
                router.back()
                sync()
            },
            onFailure = { showError() },
        ) {
            // The tap is recorded before the request, so it is counted even when cancellation
            // fails.
            analyticsEventTracker.trackEvent(SosAnalyticsEvents.TAP_OTMENIT_PODPISKU)
            // requireNotNull throws inside the block when the holder has no subscription id yet.
            enablementPlatformRepository.cancelSubscription(requireNotNull(holder.subscriptionId))
        }
    }

    fun onTermsClick() {
        navigateTo(
            externalScreens.solutionsFragment("https://static.operator.example/images/user_agreement_sh.html"),
        )
    }

    private fun trackEvents() {
        launch {
            // Each event maps to exactly one action; ShowCancelDialog opens the dialog without a
            // loader because nothing is in flight yet.
            holder.events.safeCollect { event ->
                when (event) {
                    is SubscriptionManagementEvent.ShowCancelDialog -> {
                        showCancelDialog(
                            subscriptionType = event.subscriptionType,
                            paidPeriodTo = event.paidPeriodTo,
                            needShowLoader = false,
                        )
                    }

                    is SubscriptionManagementEvent.NavigateToHowToCome -> navigateToHowToCome()
                    is SubscriptionManagementEvent.NavigateToAgreementContract -> navigateToAgreement(event.subscriptionScopeId)
                    is SubscriptionManagementEvent.ShowDoChargePaymentError -> showDoChargePaymentError()
                    is SubscriptionManagementEvent.ShowResumePaymentError -> showResumePaymentError()
                }
            }
        }
    }

    /**
     * Retry reopens the cancel dialog with the holder's stored type and period, using an empty
     * period when none is stored, and immediately starts a new cancel request.
     */
    private fun showError() {
        router.replaceIfTop(
            SimpleModalScreen(
                title = getString(R.string.profile_manage_subscription_not_cancelled),
                message = getString(R.string.profile_manage_subscription_try_again_description),
                cancelAction = ActionUi(
                    title = getString(R.string.profile_manage_subscription_close_dialog),
                    onClick = { router.back() },
                ),
                primaryAction = ActionUi(
                    title = getString(R.string.profile_manage_subscription_try_again),
                    onClick = {
                        showCancelDialog(holder.subscriptionType, holder.paidPeriodTo.orEmpty(), true)
                        cancelSubscription()
                    },
                ),
            ),
        )
    }

    /**
     * Closing and swiping away both resync, so the screen reflects whatever state the failed
     * charge left. The help action replaces the modal with the help screen rather than stacking
     * it.
     */
    private fun showDoChargePaymentError() {
        router.navigateTo(
            SimpleModalScreen(
                title = getString(R.string.profile_manage_subscription_payment_error),
                message = getString(R.string.profile_manage_subscription_payment_error_description),
                cancelAction = ActionUi(
                    title = getString(R.string.profile_manage_subscription_close_dialog),
                    onClick = ::sync,
                ),
                primaryAction = ActionUi(
                    title = getString(R.string.help_reference),
                    onClick = { router.replaceScreen(externalScreens.mtsHelpScreen()) },
                ),
                onSwipeOrTouchOutside = ::sync,
            ),
        )
    }

    /**
     * As with the charge error, dismissal resyncs, while the primary action asks the holder to
     * resume the subscription again.
     */
    private fun showResumePaymentError() {
        router.navigateTo(
            SimpleModalScreen(
                title = getString(R.string.something_went_wrong_title),
                message = getString(R.string.something_went_wrong_description),
                cancelAction = ActionUi(
                    title = getString(R.string.profile_manage_subscription_close_dialog),
                    onClick = ::sync,
                ),
                primaryAction = ActionUi(
                    title = getString(R.string.help_reference),
                    onClick = holder::resumeSubscription,
                ),
                onSwipeOrTouchOutside = ::sync,
            ),
        )
    }

    private fun navigateToHowToCome() {
        router.navigateTo(externalScreens.sosLauncher(SosLauncherAction.HOW_TO_COME_SETTINGS))
    }

    /**
     * The scope id from the event is passed through so the launcher opens the agreement for that
     * subscription scope.
     */
    private fun navigateToAgreement(subscriptionScopeId: String) {
        router.navigateTo(
            externalScreens.sosLauncher(
                SosLauncherAction.AGREEMENT,
                subscriptionScopeId,
            ),
        )
    }

    /**
     * Only the analytics tap is recorded here; no state or navigation changes.
     */
    private fun dismissSubscriptionCancellation() {
        analyticsEventTracker.trackEvent(SosAnalyticsEvents.TAP_OSTAVIT_PODPISKU)
    }
}
