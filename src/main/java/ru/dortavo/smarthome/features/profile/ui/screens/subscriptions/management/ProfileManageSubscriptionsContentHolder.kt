/*
 * Holds the state behind a subscription management screen and turns it into a Groupie list.
 * syncContent loads the first known subscription for subscriptionScopeId, maps it to SOS or camera
 * UI data and stores it in dataFlow. While content is collected, dataFlow is combined with two
 * loader flags, and every emission rebuilds the whole list. Click handlers launch repository calls
 * on scope (charge, resume, change payment method, or create an offer followed by checkout),
 * toggle a loader flag around the call, and then call sync(), open a screen through router, or
 * emit a one-shot event. Callers set subscriptionScopeId, and deviceId for cameras, before
 * syncing; syncContent then fills subscriptionId, which the later actions require.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import android.app.Activity
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.SecondaryTitleUI
import ru.dortavo.smarthome.core.ui.groupie.SeparatorUI
import ru.dortavo.smarthome.core.ui.groupie.SimpleCellUi
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.groupie.model.IconAndArrowUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraSubscriptionArgs
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.paymentErrorModalScreen
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.profile.ProfileDependencies
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.SubscriptionUiData
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.isActiveAndNotCanceled
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.isCameraData
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.isSosData
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.toCameraData
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.toSosData
import ru.dortavo.smarthome.features.sos.domain.SosServiceAddressHolder
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents

/**
 * Delegating ResourcesProvider to resourcesProvider is what lets the bare getString calls below
 * resolve strings.
 */
class ProfileManageSubscriptionsContentHolder @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val devicesRepository: DevicesRepository,
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val resourcesProvider: ResourcesProvider,
    private val sosServiceAddressHolder: SosServiceAddressHolder,
    private val featureToggle: FeatureToggle,
    private val router: Router,
    internal val analyticsEventTracker: AnalyticsEventTracker,
    private val externalScreens: ProfileDependencies.ExternalScreens,
    private val findPaidCameraTariffUseCase: FindPaidCameraTariffUseCase,
    override val scope: CoroutineScope,
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resourcesProvider {

    /**
     * Read only on the camera path of syncContent; if it is null there, syncContent returns before
     * any camera data is published.
     */
    var deviceId: String? = null

    /**
     * Null or empty makes syncContent a no-op; trackLocationById calls requireNotNull on it, and
     * getSubscriptionAddress does the same inside runCatching.
     */
    var subscriptionScopeId: String? = null
    /**
     * Set by syncContent from the loaded subscription and read through requireNotNull inside the
     * action lambdas of resume, charge, offer and payment-waiting calls.
     */
    var subscriptionId: String? = null
    internal var locationName: String? = null
    var subscriptionType: UserSubscription.Type = UserSubscription.Type.SOS_BUTTON
    /**
     * Copied from the mapped UI data on each sync; the cancel dialog receives an empty string
     * while it is null.
     */
    var paidPeriodTo: String? = null
    /**
     * Set only on the camera path, so after an SOS sync it keeps whatever an earlier camera sync
     * stored; showSubscriptionAlmostConnected depends on it.
     */
    private var device: DeviceWithRelations? = null

    private val _content = MutableStateFlow(listOf<Group>())
    /**
     * Events are sent by assigning a value and then null; the reset means that assigning the same
     * event again is still a new value for the StateFlow, and the events getter filters the nulls
     * out.
     */
    internal val _events = MutableStateFlow<SubscriptionManagementEvent?>(null)
    /**
     * No replay or buffer, so a payment URL emitted while nothing collects changePaymentMethodFlow
     * is dropped.
     */
    internal val _changePaymentMethodFlow = MutableSharedFlow<String>()
    private val _subtitle = MutableStateFlow<String?>(null)

    /**
     * Stays null until the first successful sync; the combine filters nulls, so no list is built
     * before then.
     */
    private val dataFlow = MutableStateFlow<SubscriptionUiData?>(null)
    private val loaderStateFlow = MutableStateFlow(false)
    /**
     * Separate from loaderStateFlow so only the payment-method row shows progress while that
     * request runs.
     */
    internal val changePaymentLoaderFlow = MutableStateFlow(false)

    private val _isTermsVisible = MutableStateFlow(false)
    val isTermsVisible: Flow<Boolean> get() = _isTermsVisible

    private var getContentJob: Job? = null
    private var trackLocationJob: Job? = null

    val events: Flow<SubscriptionManagementEvent> get() = _events.filterNotNull()
    val changePaymentMethodFlow: Flow<String> get() = _changePaymentMethodFlow
    val subtitle: Flow<String>
        get() = _subtitle
            .filterNotNull()

    /**
     * Each new collector of content starts launchContentCollection, and when that collection ends
     * the main loader is cleared and the combine job is cancelled.
     */
    override val content: Flow<List<Group>>
        get() = _content
            .onSubscription { launchContentCollection() }
            .onCompletion {
                loaderStateFlow.value = false
                getContentJob?.cancel()
            }

    /**
     * The subscription type and id are stored before branching, so they are updated even if the
     * camera path later returns early for a missing device.
     */
    override suspend fun syncContent(force: Boolean) {
        val scopeId = subscriptionScopeId?.takeIf { it.isNotEmpty() } ?: return
        // Only the first KnownSubscription counts; if there is none, the previous data and
        // subtitle stay as they were.
        val subscription = enablementPlatformRepository.getAllUserSubscriptions(scopeId)
            .filterIsInstance<UserSubscription.KnownSubscription>()
            .firstOrNull() ?: return

        subscriptionType = subscription.type
        subscriptionId = subscription.id

        if (subscription.type == UserSubscription.Type.SOS_BUTTON) {
            // An SOS subscription has no device; its section header comes from the tracked
            // location instead.
            trackLocationById()
            _subtitle.value = getString(R.string.profile_manage_subscription_sos)
            val sosData = subscription.toSosData().also {
                paidPeriodTo = it.paidPeriodTo
            }
            dataFlow.value = sosData
            return
        }

        // Returns quietly when deviceId is null or the repository has no such device.
        val device = devicesRepository.getDevice(deviceId ?: return) ?: return
        val group = devicesRepository.getCommonType(device.type)
        this.device = device
        _subtitle.value = device.name

        // The paid tariff is looked up on every camera sync and handed to the mapper together with
        // the device and its common type.
        val paidCameraTariff = findPaidCameraTariffUseCase()
        val cameraData = subscription.toCameraData(device, group, paidCameraTariff).also {
            paidPeriodTo = it.paidPeriodTo
        }
        dataFlow.value = cameraData
    }

    /**
     * Checks run in this order. SOS data that is unpaid is charged, and all other SOS data is
     * resumed. Camera data that is unpaid is charged, and cancelled camera data is resumed.
     * Anything else goes to checkout, using the paid catalog id for a camera or the subscription
     * id otherwise, and nothing happens when that id is null.
     */
    fun onSubscriptionControlClick(data: SubscriptionUiData) {
        trackControlClickEvent(data)
        if (data.isSosData()) {
            if (data.isSubscriptionNotPaid()) chargeSubscription() else resumeSubscription()
            return
        }
        if (data.isCameraData() && data.isSubscriptionNotPaid()) {
            chargeSubscription()
            return
        }
        if (data.isCameraData() && data.isCameraSubscriptionCancelled()) {
            resumeSubscription()
            return
        }
        val id = if (data is SubscriptionUiData.Camera) {
            data.paidCatalogSubscription?.id
        } else {
            data.subscription?.id
        }
        id?.let { navigateToCheckout(it) }
    }

    /**
     * loaderStateFlow is set to true inside the action and to false in both callbacks, so the
     * control shows progress for as long as the request runs.
     */
    fun resumeSubscription() {
        scope.launchSuspendCatching(
            onSuccess = {
                loaderStateFlow.value = false
                sync()
            },
            onFailure = {
                loaderStateFlow.value = false
                onMain {
                    // The event is assigned and then reset on the main thread, so collectors
                    // receive a single pulse.
                    _events.value = SubscriptionManagementEvent.ShowResumePaymentError
                    _events.value = null
                }
            },
            action = {
                loaderStateFlow.value = true
                enablementPlatformRepository.resumeSubscription(requireNotNull(subscriptionId))
            },
        )
    }

    /**
     * combine emits nothing until dataFlow holds a non-null value; ::Content receives the three
     * values by position as data, isLoading and isChangePaymentLoading.
     */
    private fun ProfileManageSubscriptionsContentHolder.launchContentCollection() {
        getContentJob = scope.launch {
            combine(
                dataFlow.filterNotNull(),
                loaderStateFlow,
                changePaymentLoaderFlow,
                ::Content,
            ).collect { updateContent(it) }
        }
    }

    /**
     * Each emission replaces the list with a title, the control cell, the options for the
     * subscription type, a 32 separator and, when allowed, a cancel button. The feature toggle is
     * read again on every rebuild.
     */
    internal fun updateContent(content: Content) {
        _content.update {
            mutableListOf<Group>().apply {
                add(SecondaryTitleUI(getString(R.string.profile_subscription)))
                val isSosCalloutsEnabled = featureToggle.isEnabled(FeatureToggleType.SOS_CALLOUTS_COUNTER)
                add(ProfileManageSubscriptionUi(content.data, content.isLoading, isSosCalloutsEnabled) {
                    onSubscriptionControlClick(content.data)
                })
                if (content.data.isSosData()) addSosOptions(content) else addCameraOptions(content)
                add(SeparatorUI(32))
                // The cancel button appears for an active, not-canceled subscription whose payment
                // is COMPLETED, or for any unpaid one.
                if ((content.data.isActiveAndNotCanceled() &&
                        content.data.paymentStatus == UserSubscription.PaymentStatus.COMPLETED) ||
                    content.data.isSubscriptionNotPaid()
                ) {
                    // subscriptionType and paidPeriodTo are read when the button is clicked, not
                    // when the list is built.
                    add(
                        ButtonUI(
                            text = getString(R.string.profile_manage_subscription_cancel),
                            onClick = {
                                trackCancelCLickEvent(content.data)
                                _events.value = SubscriptionManagementEvent.ShowCancelDialog(
                                    subscriptionType,
                                    paidPeriodTo = paidPeriodTo.orEmpty(),
                                )
                                _events.value = null
                            },
                        ),
                    )
                }
            }
        }
        val data = content.data
        // Terms are shown only for camera data that is inactive, cancelled or unpaid; SOS data
        // always hides them.
        _isTermsVisible.value = data is SubscriptionUiData.Camera &&
            (data.isSubscriptionNotActive() || data.isCameraSubscriptionCancelled() || data.isSubscriptionNotPaid())
    }

    /**
     * Follows the same loader and sync pattern as resumeSubscription but sends
     * ShowDoChargePaymentError on failure.
     */
    private fun chargeSubscription() {
        scope.launchSuspendCatching(
            onSuccess = {
                loaderStateFlow.value = false
                sync()
            },
            onFailure = {
                loaderStateFlow.value = false
                onMain {
                    _events.value = SubscriptionManagementEvent.ShowDoChargePaymentError
                    _events.value = null
                }
            },
            action = {
                loaderStateFlow.value = true
                enablementPlatformRepository.doChargeSubscription(requireNotNull(subscriptionId))
            },
        )
    }

    /**
     * Any exception, including a null scope id, yields null, and addSosOptions then treats the
     * address as empty.
     */
    private fun getSubscriptionAddress(): String? {
        return runCatching { sosServiceAddressHolder.getSosServiceAddress(requireNotNull(subscriptionScopeId)) }
            .getOrNull()
    }

    /**
     * Cancelling first leaves only one tracker running per sync. A new locationName does not
     * rebuild the list by itself; it is picked up on the next updateContent.
     */
    private fun trackLocationById() {
        trackLocationJob?.cancel()
        trackLocationJob = scope.launch {
            locationsRepository.trackLocation(requireNotNull(subscriptionScopeId))
                // location errors are swallowed so the tracking job ends quietly
                .catch { }
                .collect { locationName = it?.name }
        }
    }

    /**
     * On failure an error modal opens whose primary action calls this method again with the same
     * data.
     */
    private fun changePaymentMethod(data: SubscriptionUiData) {
        scope.launchSuspendCatching(
            onSuccess = { paymentUrl ->
                changePaymentLoaderFlow.value = false
                _changePaymentMethodFlow.emit(paymentUrl)
            },
            onFailure = {
                changePaymentLoaderFlow.value = false
                router.navigateTo(
                    SimpleModalScreen.error(resourcesProvider, primaryAction = { changePaymentMethod(data) }),
                )
            },
            action = {
                changePaymentLoaderFlow.value = true
                enablementPlatformRepository.changePaymentMethod(data.id)
            },
        )
    }

    /**
     * An offer is created from the current subscription toward the new one. The loader stays on
     * through checkout until checkout is cancelled, the payment-waiting move ends, or the offer fails.
     */
    private fun navigateToCheckout(newSubscriptionId: String) {
        // The third argument is passed as true. Only RESULT_OK and RESULT_CANCELED are handled;
        // the loader is left as it is for any other result code.
        scope.launchSuspendCatching(
            action = {
                loaderStateFlow.value = true
                enablementPlatformRepository.createSubscriptionOffer(
                    requireNotNull(subscriptionId),
                    newSubscriptionId,
                    true,
                )
            },
            onSuccess = {
                val screen = externalScreens.checkoutScreen(it)
                router.startForCode(screen) { result ->
                    when (result) {
                        // The loader stays on here and is cleared only when
                        // moveSubscriptionToPaymentWaiting finishes.
                        Activity.RESULT_OK -> moveSubscriptionToPaymentWaiting()
                        Activity.RESULT_CANCELED -> {
                            loaderStateFlow.value = false
                            showPaymentError()
                        }
                    }
                }
            },
            onFailure = {
                loaderStateFlow.value = false
                showPaymentError()
            },
        )
    }

    /**
     * On success the loader is cleared and the almost-connected camera screen opens; on failure
     * the payment error modal opens.
     */
    private fun moveSubscriptionToPaymentWaiting() {
        scope.launchSuspendCatching(
            action = {
                enablementPlatformRepository.moveToPaymentWaitingSubscription(requireNotNull(subscriptionId))
            },
            onSuccess = {
                loaderStateFlow.value = false
                showSubscriptionAlmostConnected()
            },
            onFailure = {
                loaderStateFlow.value = false
                showPaymentError()
            },
        )
    }

    private fun showSubscriptionAlmostConnected() {
        // When no device is stored, nothing opens even though the caller has already cleared the
        // loader.
        val device = this.device ?: return
        router.navigateTo(
            externalScreens.cameraSubscription(
                CameraSubscriptionArgs(
                    cameraName = device.name,
                    deviceId = device.id,
                    serialNumber = device.serialNumber,
                    cameraType = CameraType.getCameraTypeByDevice(device.type),
                    state = CameraSubscriptionArgs.State.ALMOST_CONNECTED,
                    externalCameraId = device.properties.getString(PropertyNames.EXTERNAL_CAMERA_ID.key),
                ),
            ),
        )
    }

    /**
     * In the error modal, the primary action opens the help screen and the secondary action goes
     * back to home.
     */
    private fun showPaymentError() {
        router.navigateTo(
            paymentErrorModalScreen(
                resources = resourcesProvider,
                primaryAction = { router.navigateTo(externalScreens.mtsHelpScreen()) },
                secondaryAction = { router.backTo(externalScreens.home()) },
            ),
        )
    }

    /**
     * The payment-method row appears only for an active, not-canceled camera subscription with no
     * active trial; the three feature cells are always added.
     */
    private fun MutableList<Group>.addCameraOptions(content: Content) {
        val camera = content.data as? SubscriptionUiData.Camera ?: return
        if (camera.isActiveAndNotCanceled() && !camera.isTrialActive()) {
            add(
                IconAndArrowUi(
                    text = getString(R.string.payment_method),
                    isLoading = content.isChangePaymentLoading,
                    onClick = { changePaymentMethod(camera) },
                ),
            )
            add(SeparatorUI(SPACE_BETWEEN_CELLS_IN_8_DP))
        }
        add(SecondaryTitleUI(getString(R.string.profile_manage_subscription_subscription_options)))
        add(
            SimpleCellUi(
                label = getString(R.string.profile_manage_subscription_real_time_video),
                leftIcon = R.drawable.ic_live_tv_size_24_style_fill,
            ),
        )
        add(
            SimpleCellUi(
                label = getString(R.string.camera_present_function_record_sound_and_movement),
                leftIcon = R.drawable.ic_recording_trip_size_24_style_fill,
            ),
        )
        add(
            SimpleCellUi(
                label = getString(R.string.profile_manage_subscription_cloud_storage),
                leftIcon = R.drawable.ic_file_on_cloud_size_24_style_fill,
            ),
        )
    }

    private fun MutableList<Group>.addSosOptions(content: Content) {
        // Returns without adding anything when the data is not SOS.
        val sos = content.data as? SubscriptionUiData.Sos ?: return
        // The address is resolved on every rebuild, even when the subscription is inactive.
        val address = getSubscriptionAddress().orEmpty()
        if (sos.isActiveAndNotCanceled()) {
            add(
                IconAndArrowUi(
                    text = getString(R.string.payment_method),
                    isLoading = content.isChangePaymentLoading,
                    onClick = { changePaymentMethod(sos) },
                ),
            )
            add(SeparatorUI(SPACE_BETWEEN_CELLS_IN_8_DP))
        }
        add(
            IconAndArrowUi(
                text = getString(R.string.profile_manage_subscription_see_docs),
                onClick = {
                    analyticsEventTracker.trackEvent(SosAnalyticsEvents.TAP_PODPISKA_POSMOTRET_DOGOVOR)
                    _events.value = subscriptionScopeId?.let {
                        SubscriptionManagementEvent.NavigateToAgreementContract(it)
                    }
                    _events.value = null
                },
            ),
        )
        // No header is added until the location tracker has emitted a name.
        locationName?.let { add(SecondaryTitleUI(it)) }
        if (address.isNotEmpty()) {
            add(SimpleCellUi(address))
        }
    }

    /**
     * Analytics are sent only for SOS data: an active but cancelled subscription logs the resume
     * tap, a suspended subscription whose last charge FAILED logs the retry-payment tap, and every
     * other state logs nothing.
     */
    private fun trackControlClickEvent(data: SubscriptionUiData) {
        if (data.isSosData()) {
            if (data.status == UserSubscription.Status.ACTIVE && data.isCancelled) {
                analyticsEventTracker.trackEvent(SosAnalyticsEvents.TAP_VOZOBNOVIT_PODPISKU)
            } else if (data.status == UserSubscription.Status.SUSPENDED &&
                data.lastChargeStatus == UserSubscription.ChargeStatus.FAILED
            ) {
                analyticsEventTracker.trackEvent(SosAnalyticsEvents.TAP_POVTORIT_POPYTKU_OPLATY)
            }
        }
    }

    private fun trackCancelCLickEvent(data: SubscriptionUiData) {
        if (data.isSosData()) analyticsEventTracker.trackEvent(SosAnalyticsEvents.TAP_OTMENIT_PODPISKU_SOS)
    }

    /**
     * A snapshot of one combine emission, used for a single list rebuild.
     */
    internal class Content(
        val data: SubscriptionUiData,
        val isLoading: Boolean,
        val isChangePaymentLoading: Boolean,
    )

    /**
     * Each event is delivered once through _events and then cleared; subscriber code decides how
     * to show or navigate.
     */
    sealed class SubscriptionManagementEvent {
        data class ShowCancelDialog(
            val subscriptionType: UserSubscription.Type,
            val needShowLoader: Boolean = false,
            val paidPeriodTo: String,
        ) : SubscriptionManagementEvent()

        data object NavigateToHowToCome : SubscriptionManagementEvent()

        data class NavigateToAgreementContract(val subscriptionScopeId: String) : SubscriptionManagementEvent()

        data object ShowResumePaymentError : SubscriptionManagementEvent()

        data object ShowDoChargePaymentError : SubscriptionManagementEvent()
    }

    private companion object {

        /**
         * Passed to SeparatorUI after the payment-method row in both option builders.
         */
        private const val SPACE_BETWEEN_CELLS_IN_8_DP = 8
        private const val SPACE_BETWEEN_CELLS_IN_32_DP = 32
    }
}
