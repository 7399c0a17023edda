/*
 * Drives a camera subscription screen: it reads the screen arguments from a Bundle and fills a
 * single UiState with the connection state, camera and room names, a feature list and the paid
 * tariff's name and price. The user can buy the paid subscription through an external checkout
 * screen. On a successful result the subscription is moved to payment waiting and the state
 * becomes ALMOST_CONNECTED. The user can instead switch to the free tariff and be sent to the
 * subscription check screen. The arguments stored by obtainArguments are read by almost every
 * later call, so that method must run before the user actions.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.subscription

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.live.GetCameraRoomNameUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.CameraSubscriptionArgs
import ru.dortavo.smarthome.features.camera.ui.screens.CheckCameraSubscriptionArgs
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import timber.log.Timber

/**
 * Camera Subscription Screen.
 */
class CameraSubscriptionViewModel @Inject constructor(
    private val externalScreens: CameraDependencies.ExternalScreens,
    private val getCameraRoomNameUseCase: GetCameraRoomNameUseCase,
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val findPaidCameraTariffUseCase: FindPaidCameraTariffUseCase,
    private val resources: ResourcesProvider
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Stays null until obtainArguments stores a non-null Bundle; later lookups then throw through
     * requireNotNull or the deviceId force-unwrap, or fall back to defaults.
     */
    private var args: CameraSubscriptionArgs? = null

    /**
     * Each change replaces the whole value with a copy, so collectors of uiState always see a
     * complete snapshot.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: Flow<UiState>
        get() = _uiState

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null Bundle leaves args null, but a Bundle without a CameraSubscriptionArgs under
        // "data" throws at the cast below.
        args = arguments?.let { bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed getParcelable overload is used; older versions use
                // the deprecated untyped call.
                bundle.getParcelable("data", CameraSubscriptionArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("data")
            }
            parcelable!! as CameraSubscriptionArgs
        }
        // Feature strings come from a string array resource, so the UI gets them as a plain list
        // in the state.
        args?.let { argsNonNull ->
            _uiState.value = _uiState.value.copy(
                state = argsNonNull.state,
                cameraName = argsNonNull.cameraName,
                subscriptionFeatures = getStringArray(R.array.camera_subscription_features).toList()
            )
            // The room name is looked up only when the arguments carry a camera type.
            argsNonNull.cameraType?.let {
                getCameraRoomName(args = argsNonNull)
            }
        }
        // The tariff lookup runs even when args is null, and then passes a null device type to the
        // use case.
        launchSuspendCatching(
            action = {
                val paidTariff = findPaidCameraTariffUseCase(args?.cameraType?.let { CameraType.getDeviceType(it) })

                paidTariff?.let {
                    // A null tariff leaves tariffName and tariffPrice null. The amount goes
                    // through toInt, so a fractional amount such as 299.9 would show as 299.
                    _uiState.update { uiState ->
                        uiState.copy(
                            tariffName = paidTariff.name,
                            tariffPrice = paidTariff.amount.toInt()
                        )
                    }
                }
            },

            onFailure = { exception ->
                Timber.e(exception)
                showError(this)
            }
        )
    }

    /**
     * Resolves both subscription ids before it creates the offer. A missing id makes
     * requireNotNull throw, which ends in onFailure: the loader is cleared and the payment error
     * is shown. The Pair keeps the paid id for the checkout result callback.
     */
    fun navigateToCheckout() {
        launchSuspendCatching(
            action = {
                _uiState.value = _uiState.value.copy(isPrimaryButtonLoaderEnabled = true)
                val userSubscriptionId = requireNotNull(getUserSubscription()?.id)
                val paidSubscriptionId = requireNotNull(getPaidSubscription()?.id)
                val offer = enablementPlatformRepository.createSubscriptionOffer(userSubscriptionId, paidSubscriptionId, true)
                Pair(paidSubscriptionId, offer)
            },
            onSuccess = { result ->
                _uiState.value = _uiState.value.copy(isPrimaryButtonLoaderEnabled = false)
                router.startForCode(externalScreens.checkoutScreen(result.second)) {
                    // Result -1 moves the paid subscription to payment waiting and 0 shows the
                    // payment error. Any other code is ignored.
                    when (it) {
                        -1 -> {
                            moveSubscriptionToPaymentWaiting(
                                subscriptionId = result.first
                            )
                        }

                        0 -> {
                            showPaymentError()
                        }

                        else -> {}
                    }
                }
            },
            onFailure = { exception ->
                Timber.d(exception)
                _uiState.value = _uiState.value.copy(isPrimaryButtonLoaderEnabled = false)
                showPaymentError()
            }
        )
    }

    /**
     * Switches the user's current subscription to the free tariff. On success the loader is not
     * reset, because the current screen is replaced by the check screen for the same device.
     */
    fun continueWithoutSubscription() {
        launchSuspendCatching(
            action = {
                _uiState.value = _uiState.value.copy(isSecondaryButtonLoaderEnabled = true)
                val userSubscriptionId = requireNotNull(getUserSubscription()?.id)
                val freeSubscriptionId = requireNotNull(getFreeSubscription()?.id)
                enablementPlatformRepository.changeTariff(userSubscriptionId, freeSubscriptionId)
            },

            onSuccess = {
                router.replaceScreen(
                    CameraScreens.CheckCameraSubscription(
                        args = CheckCameraSubscriptionArgs(args?.deviceId!!, null)
                    )
                )
            },

            onFailure = { exception ->
                Timber.d(exception)
                _uiState.value = _uiState.value.copy(isSecondaryButtonLoaderEnabled = false)
                showPaymentError()
            }
        )
    }

    /**
     * Returns to the home screen already in the back stack.
     */
    fun navigateHome() {
        router.backTo(externalScreens.home())
    }

    /**
     * Missing arguments fall back to MTS_BACKEND_AI and an empty name. The camera is identified
     * only by deviceId, since cameraId is null.
     */
    fun goToCameraSettings() {
        router.navigateTo(
            CameraScreens.CameraSettings.Main(
                CameraScreens.CameraSettings.Main.Data(
                    cameraId = null,
                    deviceId = args?.deviceId,
                    isCameraUpdating = false,
                    cameraType = args?.cameraType ?: CameraType.MTS_BACKEND_AI,
                    cameraName = args?.cameraName ?: ""
                )
            )
        )
    }

    fun onTermsClick() {
        router.navigateTo(externalScreens.terms())
    }

    /**
     * Called only from the checkout result for code -1. On failure the state stays unchanged and
     * only the payment error modal appears.
     */
    private fun moveSubscriptionToPaymentWaiting(subscriptionId: String) {
        launchSuspendCatching(
            action = {
                enablementPlatformRepository.moveToPaymentWaitingSubscription(subscriptionId = subscriptionId)
            },
            onSuccess = {
                _uiState.value = _uiState.value.copy(
                    state = CameraSubscriptionArgs.State.ALMOST_CONNECTED,
                    isPrimaryButtonLoaderEnabled = false
                )
            },
            onFailure = {
                showPaymentError()
            }
        )
    }

    /**
     * Opens a modal whose primary action goes to help and whose secondary action returns to home.
     */
    private fun showPaymentError() {
        router.navigateTo(
            paymentErrorModalScreen(
                resources = resources,
                primaryAction = {
                    router.navigateTo(externalScreens.helpScreen())
                },
                secondaryAction = {
                    router.backTo(externalScreens.home())
                }
            )
        )
    }

    /**
     * The use case can return a null Flow, which leaves roomName unset. Otherwise the Flow is
     * collected inside onSuccess, so each emitted value replaces roomName. Failures are only
     * logged.
     */
    private fun getCameraRoomName(args: CameraSubscriptionArgs) {
        launchSuspendCatching(
            action = {
                getCameraRoomNameUseCase(
                    cameraType = args.cameraType,
                    cameraId = null,
                    deviceId = args.deviceId
                )
            },
            onSuccess = { room ->
                room?.collect { value ->
                    _uiState.value = _uiState.value.copy(roomName = value)
                }
            },
            onFailure = {
                Timber.e(it)
            }
        )
    }

    // Only the first user subscription is considered, and only if it is a known one.
    private suspend fun getUserSubscription(): UserSubscription.KnownSubscription? {
        // Throws when args or its serial number is missing; each caller runs inside
        // launchSuspendCatching, so this becomes that call's failure.
        val serialNumber = requireNotNull(args?.serialNumber)
        return enablementPlatformRepository.getAllUserSubscriptions(serialNumber)
            .firstOrNull() as? UserSubscription.KnownSubscription
    }

    /**
     * Picks the first catalog subscription with the PRIMARY slug that supports this camera's
     * device type; null makes navigateToCheckout fail.
     */
    private suspend fun getPaidSubscription(): Subscription? {
        return enablementPlatformRepository.getSubscriptions().firstOrNull {
            it.isSupported() && it.slug == Subscription.Slug.PRIMARY
        }
    }

    /**
     * Same search as getPaidSubscription but for the FREE slug, used by
     * continueWithoutSubscription.
     */
    private suspend fun getFreeSubscription(): Subscription? {
        return enablementPlatformRepository.getSubscriptions().firstOrNull {
            it.isSupported() && it.slug == Subscription.Slug.FREE
        }
    }

    private fun Subscription.isSupported(): Boolean {
        // A subscription without scope data or device types never matches.
        val supportedDeviceTypes = scopeData?.deviceTypes ?: return false
        // The camera type from args is mapped to a device type the same way as for the tariff
        // lookup in obtainArguments, so both searches match on the same type.
        val currentDeviceType = args?.cameraType?.let { CameraType.getDeviceType(it) }
        return supportedDeviceTypes.contains(currentDeviceType)
    }

    /**
     * Defaults show NOT_CONNECTED with both loaders off, no features and no tariff until
     * obtainArguments and the lookups fill them.
     */
    data class UiState(
        val state: CameraSubscriptionArgs.State = CameraSubscriptionArgs.State.NOT_CONNECTED,
        val cameraName: String? = null,
        val roomName: String? = null,
        val isPrimaryButtonLoaderEnabled: Boolean = false,
        val isSecondaryButtonLoaderEnabled: Boolean = false,
        val subscriptionFeatures: List<String> = emptyList(),
        val tariffName: String? = null,
        val tariffPrice: Int? = null
    )
}
