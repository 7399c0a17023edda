/*
 * Drives a camera-subscription offer screen whose content and actions depend on a
 * TryCameraSubscriptionType read from the arguments bundle. obtainArguments must run first: it
 * stores the type and builds the State that the screen observes, and state emits nothing before
 * that. onConfirm branches on the same stored type. It either opens a browser, goes back, or, for
 * the trial case, finds a matching subscription and activates it through the repository before
 * routing to the main flow. The close and terms actions only navigate.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions

import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppScreens
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.ExternalBrowser
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import timber.log.Timber

/**
 * Delegating ResourcesProvider to the injected provider lets getString be called unqualified
 * throughout the class.
 */
class TryCameraSubscriptionViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val featureToggle: FeatureToggle,
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val externalScreens: EnablementPlatformDependencies.ExternalScreens,
) : BaseViewModel(),
    ResourcesProvider by resourcesProvider {

    /**
     * Stays null until obtainArguments receives a non-null bundle; onConfirm dereferences it with
     * !!, so confirming earlier throws.
     */
    private var screenType: TryCameraSubscriptionType? = null

    private companion object {
        /**
         * Opened in the external browser when a Convergent screen is confirmed.
         */
        private const val CONVERGENT_LINK =
            "https://moskva.operator.example/personal/dlya-doma/uslugi/katalog-uslug-fiksirovannoy-svyazi/umnaya-kamera"
    }

    /**
     * Starts as null so that the filterNotNull in state holds back collectors until
     * obtainArguments has built the first State.
     */
    private val _state = MutableStateFlow<State?>(null)
    val state: Flow<State>
        get() = _state.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // With a null bundle, screenType and _state both stay null. A bundle without a parcelable
        // under "data" makes the !! below throw.
        screenType = arguments?.let { args ->
            // The typed getParcelable overload is only available from API 33
            val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("data", TryCameraSubscriptionType::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<TryCameraSubscriptionType>("data")
            }
            parcelable!!
        }?.also { type ->
            _state.value = State(
                buttonText = when (type) {
                    is TryCameraSubscriptionType.Convergent -> {
                        getString(R.string.more_detailed)
                    }
                    is TryCameraSubscriptionType.NonConvergent -> {
                        getString(R.string.fine)
                    }
                    is TryCameraSubscriptionType.ThirtyDaysTrial -> {
                        getString(R.string.thirty_days_trial_button)
                    }
                    is TryCameraSubscriptionType.TrialFinished -> {
                        getString(R.string.thirty_days_trial_finished_button)
                    }
                },
                buttonPrice = when (type) {
                    is TryCameraSubscriptionType.Convergent,
                    is TryCameraSubscriptionType.NonConvergent,
                    is TryCameraSubscriptionType.ThirtyDaysTrial,
                    -> {
                        null
                    }
                    is TryCameraSubscriptionType.TrialFinished -> {
                        getString(R.string.thirty_days_trial_finished_button_price)
                    }
                },
                buttonDescription = when (type) {
                    is TryCameraSubscriptionType.Convergent,
                    is TryCameraSubscriptionType.NonConvergent,
                    is TryCameraSubscriptionType.TrialFinished,
                    -> {
                        null
                    }
                    is TryCameraSubscriptionType.ThirtyDaysTrial -> {
                        // Null when the trial type has no trialDaysCount, so the button then shows
                        // no description.
                        type.getThirtyDaysTrialDescription()
                    }
                },
                isButtonInProgress = false,
                showTerms = type is TryCameraSubscriptionType.ThirtyDaysTrial ||
                    type is TryCameraSubscriptionType.TrialFinished,
                isCrossVisible = type is TryCameraSubscriptionType.ThirtyDaysTrial ||
                    type is TryCameraSubscriptionType.TrialFinished ||
                    type is TryCameraSubscriptionType.Convergent,
                screenType = type,
            )
        }
    }

    fun onConfirm() {
        // With the toggle off, every type, TrialFinished included, just closes the screen.
        if (!featureToggle.isEnabled(FeatureToggleType.CAMERA_SUBSCRIPTION)) {
            back()
            return
        }

        // TrialFinished has an empty branch, so confirming it with the toggle on does nothing.
        when (screenType!!) {
            is TryCameraSubscriptionType.Convergent -> {
                router.navigateTo(ExternalBrowser(CONVERGENT_LINK))
            }
            is TryCameraSubscriptionType.NonConvergent -> {
                back()
            }
            is TryCameraSubscriptionType.ThirtyDaysTrial -> {
                _state.value = _state.value?.copy(
                    isButtonInProgress = true
                )

                launchSuspendCatching(
                    onFailure = {
                        Timber.e(it)
                        navigateTo(SimpleModalScreen.error(resourcesProvider))
                    }
                ) {
                    val type = screenType as TryCameraSubscriptionType.ThirtyDaysTrial
                    val deviceId = type.deviceId
                    val deviceType = type.deviceType
                    enablementPlatformRepository.apply {
                        // Picks the first subscription whose scope data lists this device type and
                        // has a positive trial length. A null deviceType matches nothing, so error
                        // is raised, and onFailure logs it and shows the error modal.
                        val tariffId = getSubscriptions()
                            .firstOrNull {
                                deviceType != null && it.isTrialForDevice(deviceType)
                            }
                            ?.id
                            ?: error("Couldn't find seven days subscription")
                        // A missing serial number also ends in the onFailure error modal. The same
                        // happens with any exception from setUserSubscription.
                        val serialNumber = (screenType as? TryCameraSubscriptionType.ThirtyDaysTrial)?.serialNumber
                            ?: error("There is no serial number in arguments")
                        setUserSubscription(
                            subscriptionId = tariffId,
                            scopeId = serialNumber,
                            deviceId = deviceId,
                            deviceType = deviceType,
                        )
                    }
                    // Reached only if setUserSubscription returned without throwing.
                    router.navigateTo(AppScreens.MainFlow())
                }
                _state.value = _state.value?.copy(
                    isButtonInProgress = false
                )
            }
            is TryCameraSubscriptionType.TrialFinished -> {
            }
        }
    }

    /**
     * The terms screen is supplied by the feature's external dependencies, not built here.
     */
    fun navigateToConditions() {
        router.navigateTo(externalScreens.termsScreen())
    }

    fun onCloseClick() {
        // Only a Convergent screen returns to the previous screen. Every other type, and a null
        // screenType, opens the main flow instead.
        if (screenType == TryCameraSubscriptionType.Convergent) {
            back()
        } else {
            router.navigateTo(AppScreens.MainFlow())
        }
    }

    fun back() {
        router.back()
    }

    /**
     * Example: trialDaysCount 30 and trialCost 199.0 pass 30 and "199" to the format string.
     */
    private fun TryCameraSubscriptionType.ThirtyDaysTrial.getThirtyDaysTrialDescription(): String? {
        val formattedPrice = formatCost(this.trialCost)
        return trialDaysCount?.let { days ->
            getString(R.string.thirty_days_trial_button_description, days, formattedPrice)
        }
    }

    private fun formatCost(cost: Float?): String {
        // A null cost yields an empty price text, and the description string is still built as
        // long as trialDaysCount is present.
        if (cost == null) return ""
        // Whole values drop the fractional part: 199.0 becomes "199", while 199.5 stays "199.5".
        return if (cost % 1 == 0f) {
            cost.roundToInt().toString()
        } else {
            cost.toString()
        }
    }

    /**
     * Elvis binds tighter than &&, so this reads as (contains ?: false) && trialDays > 0. Example:
     * deviceTypes [3, 5], trialDays 30 and deviceType 5 give true. trialDays 0, or missing
     * scopeData, gives false.
     */
    private fun Subscription.isTrialForDevice(deviceType: Int): Boolean =
        this.scopeData?.deviceTypes?.contains(deviceType) ?: false &&
            (this.scopeData?.trialDays ?: 0) > 0

    /**
     * Built once per obtainArguments call. buttonPrice is set only for TrialFinished and
     * buttonDescription only for ThirtyDaysTrial. showTerms is true for the two trial types, and
     * isCrossVisible is true for every type except NonConvergent.
     */
    data class State(
        val buttonText: String,
        val buttonPrice: String?,
        val buttonDescription: String?,
        val isButtonInProgress: Boolean,
        val showTerms: Boolean,
        val isCrossVisible: Boolean,
        val screenType: TryCameraSubscriptionType,
    )
}
