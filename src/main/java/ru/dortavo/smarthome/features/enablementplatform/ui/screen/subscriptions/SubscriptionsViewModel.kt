/*
 * Builds the subscription picker for one device from a Parcelable argument in the screen Bundle
 * and exposes it as a State flow. obtainArguments must run first: it stores the arguments that
 * both loading and subscription changes read. Loading combines the user's subscriptions, the free
 * subscription and the camera subscriptions into a Groupie list, with check marks and an optional
 * checkout banner. Tapping a paid subscription cell sends it to the repository and then rebuilds
 * the list. Every outcome, success or failure, is written into the same MutableStateFlow by
 * copying its current value.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.design.enums.BannerInfoIcon
import ru.telvolin.design.enums.BannerType
import ru.telvolin.design.models.BannerBackgroundState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.groupie.BannerUi
import ru.dortavo.smarthome.core.ui.groupie.SeparatorUI
import ru.dortavo.smarthome.core.ui.groupie.model.CellWithIconOrArrowUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetSubscriptionsForCameraUseCase
import ru.dortavo.smarthome.features.enablementplatform.ui.EnablementPlatformScreens

/**
 * The ResourcesProvider delegation lets the getString calls below resolve text without a Context.
 */
class SubscriptionsViewModel @Inject constructor(
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val getSubscriptionsForCameraUseCase: GetSubscriptionsForCameraUseCase,
    resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {
    /**
     * This is assigned only in obtainArguments. Null means no Bundle was given, and then loading
     * reports an error and click handlers return early.
     */
    private var args: SubscriptionsArguments? = null

    /**
     * The screen starts in progress with no list, so it shows loading until the first load in
     * obtainArguments finishes.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(
        State(
            isProgress = true,
            showError = false,
            subscriptions = null
        )
    )
    val state: Flow<State> = _state

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        this.args = if (arguments != null) {
            // API 33 and later use the typed getParcelable overload. Older versions use the
            // deprecated untyped call and rely on the cast below.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("data", SubscriptionsArguments::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>("data")
            }
            // A non-null Bundle must hold a value under "data". If the value is missing, the !!
            // throws here, before any state update.
            parcelable!! as SubscriptionsArguments
        } else {
            null
        }
        launch {
            // Without arguments no request is made, and the screen goes straight from progress to
            // the error state.
            if (this@SubscriptionsViewModel.args == null) {
                onMain {
                    _state.value = _state.value.copy(isProgress = false, showError = true)
                }
                return@launch
            }
            // An exception from the repository or the use case becomes showError. Because copy
            // leaves subscriptions untouched, any earlier list stays.
            runCatching { getSubscriptionsUI() }
                .onSuccess { subscriptions ->
                    onMain {
                        _state.value = _state.value.copy(
                            isProgress = false,
                            showError = false,
                            subscriptions = subscriptions
                        )
                    }
                }
                .onFailure {
                    onMain {
                        _state.value = _state.value.copy(isProgress = false, showError = true)
                    }
                }
        }
    }

    fun goBack() {
        router.back()
    }

    private suspend fun getSubscriptionsUI(): List<Group> {
        val userSubscriptions = enablementPlatformRepository.getAllUserSubscriptions(args?.serialNumber)

        // For example, if A is a known subscription with status INIT and B has status ACTIVE, then
        // the checkout is A and the active ids are [B's id].
        val (checkoutSubscription, activeSubscriptionsIds) =
            getFirstInited(userSubscriptions) to getActiveSubscriptionsIds(userSubscriptions)
        val cameraSubscriptions = getSubscriptionsForCameraUseCase()
        // The free subscription always comes first in the list
        val availableSubscriptions: List<CellWithIconOrArrowUi> =
            mutableListOf(enablementPlatformRepository.getFreeSubscription())
                .apply { addAll(cameraSubscriptions) }
                .map { subscription ->
                    toUI(
                        subscription,
                        activeSubscriptionsIds.contains(subscription.id) ||
                            checkoutSubscription?.subscription?.id == subscription.id,
                        if (subscription.id != checkoutSubscription?.subscription?.id) {
                            // Every cell except the checkout one is tinted primary. In the
                            // example, B is checked with the primary tint, A is checked with the
                            // tertiary tint, and the free cell is unchecked.
                            R.color.control_primary_active
                        } else {
                            R.color.control_tertiary_active
                        }
                    )
                }

        val subscriptions = mutableListOf<Group>()
        // The banner and its separator appear only when some subscription has status INIT. A null
        // subscription name is shown as an empty string.
        if (checkoutSubscription != null) {
            subscriptions.add(
                BannerUi(
                    text = getString(
                        R.string.enablement_platform_subscription_checkout_status,
                        checkoutSubscription.subscription?.name ?: ""
                    ),
                    bannerType = BannerType.TERTIARY,
                    backgroundState = BannerBackgroundState.GREY,
                    icon = BannerInfoIcon.INFO
                )
            )
            subscriptions.add(
                SeparatorUI(
                    heightDp = SPACE_BETWEEN_CATEGORIES_IN_DP
                )
            )
        }
        // The final order is: optional banner and separator, the free cell, camera subscription
        // cells, a separator, then the info cell.
        subscriptions.addAll(availableSubscriptions)
        subscriptions.add(
            SeparatorUI(heightDp = SPACE_BETWEEN_CATEGORIES_IN_DP)
        )
        val infoText = getString(R.string.enablement_platform_subscription_more_info)
        // The info cell passes the same resolved text to the next screen, so its title there
        // matches this cell.
        subscriptions.add(
            CellWithIconOrArrowUi(
                text = infoText,
                onClick = {
                    navigateTo(
                        EnablementPlatformScreens.SubscriptionsInfo(
                            infoText
                        )
                    )
                }
            )
        )
        return subscriptions
    }

    /**
     * Returns the first known subscription with status INIT, or null when the list is null or none
     * has that status.
     */
    private fun getFirstInited(subscriptions: List<UserSubscription>?): UserSubscription.KnownSubscription? =
        subscriptions
            ?.filterIsInstance<UserSubscription.KnownSubscription>()
            ?.firstOrNull { isInitialized(it) }

    private fun isInitialized(userSubscription: UserSubscription.KnownSubscription): Boolean =
        userSubscription.status == UserSubscription.Status.INIT

    /**
     * If the list is null or has no ACTIVE known subscription, the free id is returned so the free
     * cell shows a check. The emptiness check runs before mapNotNull. So if ACTIVE entries exist
     * but all have a null subscription, the result is an empty list, not the free id.
     */
    private fun getActiveSubscriptionsIds(subscriptions: List<UserSubscription>?): List<String> =
        subscriptions
            ?.filterIsInstance<UserSubscription.KnownSubscription>()
            ?.filter { isActive(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it.subscription?.id }
            ?: listOf("FREE_SUBSCRIPTION_ID")

    private fun isActive(userSubscription: UserSubscription.KnownSubscription): Boolean =
        userSubscription.status == UserSubscription.Status.ACTIVE

    private fun toUI(
        subscription: Subscription,
        isChecked: Boolean,
        checkColor: Int,
    ): CellWithIconOrArrowUi {
        // The free cell gets a fixed title and no caption. A paid cell shows its name and an
        // amount cut by toInt, so 299.9 becomes 299.
        val (title, description) = if (subscription.id == "FREE_SUBSCRIPTION_ID") {
            getString(
                R.string.camera_settings_enablement_platform_subscription_free
            ) to null
        } else {
            subscription.name to getString(
                R.string.enablement_platform_subscription_amount,
                subscription.amount.toInt()
            )
        }
        // The check icon is set only when isChecked is true. The tint is passed either way.
        return CellWithIconOrArrowUi(
            iconId = if (isChecked) R.drawable.ic_check_size_24_style_outline else null,
            iconTint = checkColor,
            false,
            text = title,
            caption = description,
            onClick = {
                if (subscription.id != "FREE_SUBSCRIPTION_ID") {
                    launch {
                        _state.value = _state.value.copy(
                            isProgress = true,
                        )
                        val args = args ?: return@launch
                        // The scope, device id and device type all come from the stored arguments,
                        // so the change targets the device this screen was opened for.
                        runCatching {
                            enablementPlatformRepository.setUserSubscription(
                                subscriptionId = subscription.id,
                                scopeId = args.serialNumber,
                                deviceId = args.deviceId,
                                deviceType = args.deviceType
                            )
                        }
                            .onSuccess {
                                // The list is rebuilt after a successful change so the check marks
                                // reflect the server state. If the rebuild throws, the old list
                                // stays and no error is shown.
                                val subscriptions = runCatching { getSubscriptionsUI() }.getOrNull()
                                onMain {
                                    _state.value = _state.value.copy(
                                        isProgress = false,
                                        showError = false,
                                        subscriptions = subscriptions ?: _state.value.subscriptions
                                    )
                                }
                            }
                            .onFailure {
                                // If the change fails, the error is shown and the current list is
                                // kept as it was.
                                onMain {
                                    _state.value = _state.value.copy(
                                        isProgress = false,
                                        showError = true
                                    )
                                }
                            }
                    }
                }
            }
        )
    }

    /**
     * subscriptions stays null until the first successful load. After that, failures never clear
     * it.
     */
    data class State(
        val isProgress: Boolean,
        val showError: Boolean,
        val subscriptions: List<Group>?
    )

    private companion object {
        /**
         * This is the height, in dp, of each separator between the banner, the subscription cells
         * and the info cell.
         */
        private const val SPACE_BETWEEN_CATEGORIES_IN_DP = 12
    }
}
