/*
 * Drives a multi-step Zigbee device connection screen. Connection info from ConnectionInfoHolder
 * is ordered into up to four steps, and a combined flow turns that info, the step index, the
 * pairing and connect request states and a countdown into UI through
 * ZigbeeDeviceConnectUiResolver. next and back move between steps; on the prepare step, next
 * starts a pairing job, which on a Paired event starts a connect job with a countdown, and both
 * jobs can switch the device type when the gateway reports a different one. After a connect
 * result, the room and name choosers run before the congrats step, and errors open a modal that
 * restarts or leaves the flow. obtainArguments must run first, since args is lateinit and most
 * methods read it.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsActionGroup
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.command.StartForResult
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.ZigbeeConnectEvent
import ru.dortavo.smarthome.features.devices.domain.usecase.ZigbeeConnectUsecase
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

/**
 * ViewModel for Zigbee connection screen.
 *
 * Walks the user through the instruction, prepare, connect and congrats steps:
 * pairing and connecting run as jobs, after a successful connect the user picks
 * the device room and name.
 */
class ZigbeeDeviceConnectViewModel @Inject constructor(
    private val connectionInfoHolder: ConnectionInfoHolder,
    private val uiResolver: ZigbeeDeviceConnectUiResolver,
    private val locationsRepository: LocationsRepository,
    private val zigbeeConnectUsecase: ZigbeeConnectUsecase,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val resourcesProvider: ResourcesProvider,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val devicesRepository: DevicesRepository,
    private val featureToggle: FeatureToggle,
) : BaseViewModel(), ResourcesProvider by resourcesProvider, Sync<Unit> {

    /**
     * Handles of the running pairing and connect coroutines, kept so that back and restarts can
     * cancel them; the cancel helpers also reset them to null.
     */
    private var pairingRequestJob: Job? = null
    private var connectRequestJob: Job? = null

    /**
     * Position in the list built by orderedSteps; it must stay within that list, because the state
     * flow and currentStep index it directly.
     */
    private val currentStepIndex = MutableStateFlow(0)

    /**
     * Remaining connect time, or null when no countdown runs; written by the countdown child of
     * the connect job.
     */
    internal val countdownState = MutableStateFlow<Duration?>(null)

    /**
     * Latest connection info, copied in the state combine transform, so it only updates while
     * state is being collected; read by step changes, back and currentStep.
     */
    private var currentConnectionInfo: ConnectionInfo? = null

    /**
     * Set in obtainArguments and replaced by applyDeviceType when another device type is reported;
     * gatewayId always carries over.
     */
    private lateinit var args: ZigbeeConnectScreens.Connect.Args

    /**
     * Both use three levels: null means idle, RequestState(null) means the request is running, and
     * RequestState(event) holds its result. The UI treats a non-null pairing state as pairing and
     * a non-null connect result as connected.
     */
    private val pairingRequestState = MutableStateFlow<RequestState<ZigbeeConnectEvent.Paired>?>(null)
    private val connectRequestState = MutableStateFlow<RequestState<ZigbeeConnectEvent.Success>?>(null)

    /**
     * Also awaited with first inside the jobs, to suspend until the holder has published info for
     * a newly applied device type.
     */
    private val connectionInfo = connectionInfoHolder.state

    /** Ids of the devices already present in the current location when pairing starts */
    private var currentDeviceIds: List<String> = emptyList()

    /**
     * SharingStarted.Lazily starts collecting on the first subscriber and keeps going for the
     * ViewModel scope, starting from an empty ContentState.
     */
    val state: StateFlow<ContentState<ZigbeeDeviceConnectUi>> =
        combine(
            connectionInfo,
            currentStepIndex,
            pairingRequestState,
            connectRequestState,
            countdownState,
        ) { info, index, pairingReq, connectReq, countdown ->
            currentConnectionInfo = info.content

            // When the info yields no steps, the content is null, so only progress and error reach
            // the screen.
            val orderedSteps = orderedSteps(connectionInfo = info.content)
            val ui =
                if (orderedSteps.isNotEmpty()) {
                    // For example, with all four steps present and index 2, the connect step is
                    // resolved; isConnected turns true only once a Success event has been stored.
                    uiResolver.resolve(
                        step = orderedSteps[index],
                        stepIndex = index,
                        isPairing = pairingReq != null,
                        isConnected = connectReq?.result != null,
                        countdown = countdown,
                        onNextClick = ::next,
                        onBackClick = ::back,
                    )
                } else {
                    null
                }
            ContentState(
                isInProgress = info.isInProgress,
                error = info.error,
                content = ui,
            )
        }.stateIn(viewModelScope, SharingStarted.Lazily, ContentState())

    /**
     * Expects a bundle holding the Args parcelable under the key "data"; a missing bundle or value
     * throws.
     */
    override fun obtainArguments(arguments: Bundle?) {
        requireNotNull(arguments)
        val parcelable: Parcelable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getParcelable is used; older versions fall back to the
                // deprecated untyped call.
                arguments.getParcelable("data", ZigbeeConnectScreens.Connect.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("data")
            }
        args = parcelable!! as ZigbeeConnectScreens.Connect.Args
        applyDeviceType(args.deviceType)
    }

    /**
     * Rebuilds args only when the type differs, then points the holder at that type and requests a
     * sync. Called from obtainArguments, the types are equal, so only the holder update and sync
     * happen.
     */
    private fun applyDeviceType(deviceType: Int) {
        if (args.deviceType != deviceType) {
            args =
                ZigbeeConnectScreens.Connect.Args(
                    deviceType = deviceType,
                    gatewayId = args.gatewayId,
                )
        }
        connectionInfoHolder.setDeviceType(args.deviceType)
        sync()
    }

    /**
     * Steps in display order: instruction -> prepare -> connect -> congrats.
     * Steps missing from the connection info are skipped.
     */
    private fun orderedSteps(connectionInfo: ConnectionInfo?): List<ConnectionStep> =
        listOfNotNull(
            connectionInfo?.stepInstruction,
            connectionInfo?.stepPrepare,
            connectionInfo?.stepConnect,
            connectionInfo?.stepCongrats,
        )

    private fun cancelPairingJob() {
        pairingRequestJob?.cancel()
        pairingRequestJob = null
    }

    private fun cancelConnectJob() {
        connectRequestJob?.cancel()
        connectRequestJob = null
    }

    /**
     * Cancels any earlier pairing job first, so that at most one runs; the new job is stored for
     * back and restarts to cancel.
     */
    private fun startPairingJob() {
        cancelPairingJob()
        pairingRequestJob =
            launch {
                try {
                    // Snapshots the device ids of the current location before pairing; a null
                    // location id is passed as an empty string.
                    val locationId = locationsRepository.currentLocationId
                    val location = locationsRepository.syncLocation(locationId ?: "")
                    currentDeviceIds =
                        location?.devices?.map { device -> device.id } ?: emptyList()
                    // Marks pairing as running before the gateway call, so the UI shows pairing
                    // while it waits.
                    pairingRequestState.value = RequestState(null)
                    // Only the first Paired, Error or Success event is taken; other events are
                    // skipped, and collection ends at the match.
                    zigbeeConnectUsecase.start(
                        gatewayId = args.gatewayId,
                        deviceType = args.deviceType,
                    ).first {
                        it is ZigbeeConnectEvent.Paired || it is ZigbeeConnectEvent.Error || it is ZigbeeConnectEvent.Success
                    }.apply {
                        // Error clears the pairing state and opens the error modal; the job then
                        // ends without changing the step.
                        if (this == ZigbeeConnectEvent.Error) {
                            pairingRequestState.value = null
                            showErrorModalScreen()
                            return@launch
                        }

                        // Paired starts the connect job with the timeout carried by the event. If
                        // the event's device type differs, args and holder switch to it, and the
                        // job waits for info of that type so that the connect step is looked up in
                        // the matching info.
                        if (this is ZigbeeConnectEvent.Paired) {
                            pairingRequestState.value = null
                            startConnectJob(connectTimeout)
                            if (deviceType != args.deviceType) {
                                applyDeviceType(deviceType)
                                currentConnectionInfo =
                                    connectionInfo.first { state -> state.content?.deviceType == deviceType }.content
                            }
                            // Moves to the connect step; stepConnect must exist, as the !! throws
                            // otherwise.
                            changeCurrentStep { it.stepConnect!! }
                        } else if (this is ZigbeeConnectEvent.Success) {
                            // Success here means the device connected without a separate connect
                            // phase: no connect job or countdown runs, the step jumps to connect,
                            // and the stored result makes the UI show connected at once.
                            pairingRequestState.value = null
                            val newType = deviceType
                            if (newType != args.deviceType) {
                                applyDeviceType(newType)
                                val info = connectionInfo.first { state -> state.content?.deviceType == newType }
                                currentConnectionInfo = info.content
                            }

                            changeCurrentStep { it.stepConnect!! }
                            connectRequestState.value = RequestState(this)
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including cancellation from back or a restart, clears the
                    // pairing flag; only non-cancellation errors show the modal.
                    pairingRequestState.value = null
                    if (e !is CancellationException) {
                        showErrorModalScreen()
                    }
                }
            }
    }

    /**
     * Reports an analytics event for the connect phase, then replaces any earlier connect job with
     * a new one.
     */
    private fun startConnectJob(connectTimeout: Long) {
        analyticsEventTracker.trackEvent(
            "dobUstroistva",
            "ischem_ustroistvo",
            "element_status",
            null,
            deviceAnalyticsEventMapper.deviceEventName(args.deviceType, EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO),
            "/poisk_ustroystva",
            AnalyticsActionGroup.NON_INTERACTIONS.type,
        )
        cancelConnectJob()
        connectRequestJob =
            launch {
                // A child of the connect job, so cancelling the connect job also stops it. For
                // example, a 3000 ms timeout emits 3s, 2s, 1s and 0s about one second apart.
                val countdownJob =
                    launch {
                        countdownFlow(
                            connectTimeout.milliseconds,
                            Duration.ZERO,
                            1.seconds,
                        ).collect(countdownState)
                    }
                // Running state for the connect request; the same instance is copied with the
                // result on success.
                val requestInitialState = RequestState<ZigbeeConnectEvent.Success>(null)
                connectRequestState.emit(requestInitialState)

                // Passes the ids captured before pairing, together with the gateway, timeout and
                // current type, and waits for the first Success or Error.
                val result =
                    zigbeeConnectUsecase.continueConnection(
                        gatewayId = args.gatewayId,
                        timeoutMs = connectTimeout,
                        devicesIds = currentDeviceIds,
                        deviceType = args.deviceType,
                    ).first {
                        it is ZigbeeConnectEvent.Success || it is ZigbeeConnectEvent.Error
                    }
                if (result is ZigbeeConnectEvent.Success) {
                    val newType = result.deviceType
                    // A different reported type switches args and holder and waits for matching
                    // info. It then re-selects the connect step there, because that step's index
                    // may differ in the new list.
                    if (newType != args.deviceType) {
                        applyDeviceType(newType)
                        val info =
                            connectionInfo.first { state -> state.content?.deviceType == newType }
                        currentConnectionInfo = info.content
                        changeCurrentStep { it.stepConnect!! }
                    }
                    // Storing the result flips isConnected, and next on the connect step reads
                    // this event.
                    connectRequestState.value = requestInitialState.copy(result)
                    analyticsEventTracker.trackEvent(
                        "dobUstroistva",
                        "ustroistvo_gotovo",
                        null,
                        null,
                        deviceAnalyticsEventMapper.deviceEventName(args.deviceType, EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO),
                        "/ustroistvo_gotovo_k_rabote",
                        AnalyticsActionGroup.CONVERSIONS.type,
                    )
                } else {
                    // On Error, the connect state returns to idle, the modal opens and a rejection
                    // analytics event is sent.
                    if (result == ZigbeeConnectEvent.Error) {
                        connectRequestState.value = null
                        showErrorModalScreen()
                        analyticsEventTracker.trackEvent(
                            "dobUstroistva",
                            "ustroistvo_gotovo",
                            "rejected",
                            null,
                            deviceAnalyticsEventMapper.deviceEventName(args.deviceType, EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO),
                            "/ustroistvo_gotovo_k_rabote",
                            AnalyticsActionGroup.CONVERSIONS.type,
                        )
                    }
                }
                // Runs after either outcome, stopping the countdown and hiding it.
                countdownJob.cancel()
                countdownState.value = null
            }
    }

    /**
     * Chains two external screens, the room chooser and then the name chooser. onDone runs only if
     * both return RESULT_OK; any other code ends the chain without it.
     */
    private fun setupInLocation(
        locationId: String,
        deviceType: Int,
        deviceId: String,
        onDone: () -> Unit,
    ) {
        val chooseDeviceRoomScreen =
            externalScreens.chooseDeviceRoom(
                deviceType,
                deviceId,
                locationId,
            )
        val chooseDeviceNameScreen =
            externalScreens.chooseDeviceName(
                deviceType,
                deviceId,
                locationId,
                needResult = true,
            )

        router.startForCode(
            screen = chooseDeviceRoomScreen,
            animation =
                StartForResult.Animation(
                    enterRes = android.R.anim.fade_in,
                    exitRes = android.R.anim.fade_out,
                    popEnterRes = android.R.anim.fade_in,
                    popExitRes = android.R.anim.fade_out,
                ),
        ) { resultCode ->
            if (resultCode == Activity.RESULT_OK) {
                router.startForCode(chooseDeviceNameScreen) { usedResultCode ->
                    if (usedResultCode == Activity.RESULT_OK) {
                        // Pops one screen before onDone moves on to the congrats step.
                        router.back()
                        onDone()
                    }
                }
            }
        }
    }

    /**
     * Advances according to the current step type, and a step type not handled below does nothing.
     * Each handled button also reports an analytics tap.
     */
    @Suppress("LongMethod")
    internal fun next() {
        when (currentStep.type) {
            ConnectionStep.Type.INSTRUCTION -> {
                // If the info has no prepare step, the producer returns null and the step stays
                // unchanged.
                changeCurrentStep { it.stepPrepare }
                analyticsEventTracker.trackEvent(
                    "dobUstroistva",
                    "dalee",
                    "button_tap",
                    null,
                    deviceAnalyticsEventMapper.deviceEventName(args.deviceType, EventCategory.DOB_USTROISTVA_TAP_DALEE),
                    "/pervyi_ekran_dobavit_ustroistvo",
                )
            }

            ConnectionStep.Type.PREPARE -> {
                // The step does not change here; the pairing job moves to the connect step when
                // pairing ends.
                startPairingJob()
                analyticsEventTracker.trackEvent(
                    "dobUstroistva",
                    "dalee",
                    "button_tap",
                    null,
                    deviceAnalyticsEventMapper.deviceEventName(args.deviceType, EventCategory.DOB_USTROISTVA_TAP_DALEE),
                    "/vtoroy_ekran_dobavit_ustroistvo",
                )
            }

            ConnectionStep.Type.CONNECT -> {
                // Throws unless the connect job or pairing has stored a Success, so next on the
                // connect step is valid only after connecting.
                val pairingResponse =
                    checkNotNull(connectRequestState.value?.result)
                // The event's device type and id, not args, go to the choosers; a null location id
                // becomes an empty string.
                val locationId = locationsRepository.currentLocationId ?: ""
                setupInLocation(
                    locationId = locationId,
                    deviceType = pairingResponse.deviceType,
                    deviceId = pairingResponse.deviceId,
                ) {
                    analyticsEventTracker.trackEvent(
                        "dobUstroistva",
                        "dalee",
                        "button_tap",
                        null,
                        deviceAnalyticsEventMapper.deviceEventName(args.deviceType, EventCategory.DOB_USTROISTVA_TAP_DALEE),
                        "/ustroistvo_podklucheno",
                    )
                    changeCurrentStep { it.stepCongrats }
                }
            }

            ConnectionStep.Type.CONGRATS -> {
                analyticsEventTracker.trackEvent(
                    "dobUstroistva",
                    "horosho",
                    "button_tap",
                    null,
                    deviceAnalyticsEventMapper.deviceEventName(
                        args.deviceType,
                        EventCategory.DOB_USTROISTVA_TAP_DALEE,
                    ),
                    "/ustroistvo_gotovo_k_rabote",
                    AnalyticsActionGroup.CONVERSIONS.type,
                )
                // back on the congrats step resets the navigation root instead of stepping back.
                back()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * On the congrats step, rebuilds the navigation stack by device type; elsewhere, cancels the
     * current step's job and shows the previous step.
     */
    internal fun back() {
        when {
            currentStep.type == ConnectionStep.Type.CONGRATS -> {
                // The four listed sensor types get the main screen plus an onboarding flow for
                // their common type, the other listed types land on the devices tab, and any other
                // type leaves navigation unchanged.
                when (val deviceType = args.deviceType) {
                    Device.KnownDeviceType.OPEN_SENSOR_ZIGBEE.code,
                    Device.KnownDeviceType.MOTION_SENSOR_ZIGBEE.code,
                    Device.KnownDeviceType.SMOKE_SENSOR_ZIGBEE.code,
                    Device.KnownDeviceType.LEAK_SENSOR_ZIGBEE.code,
                    -> {
                        router.newRootChain(
                            externalScreens.mainScreen(),
                            externalScreens.addSecurityDeviceOnboardingFlow(
                                devicesRepository.getCommonType(
                                    deviceType,
                                ),
                            ),
                        )
                    }

                    Device.KnownDeviceType.LAMP_ZIGBEE.code,
                    Device.KnownDeviceType.SOCKET_ZIGBEE.code,
                    Device.KnownDeviceType.TEMPERATURE_PRESSURE_SENSOR_ZIGBEE.code,
                    Device.KnownDeviceType.THERMOHEAD_ZIGBEE.code,
                    Device.KnownDeviceType.GAS_SENSOR_ZIGBEE.code,
                    Device.KnownDeviceType.UNKNOWN.code,
                    -> {
                        router.newRootScreen(externalScreens.devicesTab())
                    }

                    else -> Unit
                }
            }

            else -> {
                if (currentStep.type == ConnectionStep.Type.PREPARE) {
                    cancelPairingJob()
                }
                if (currentStep.type == ConnectionStep.Type.CONNECT) {
                    cancelConnectJob()
                }

                // The current step is found by equality; on the first step, index - 1 is -1,
                // getOrNull returns null and router.back leaves the screen. For example, from
                // prepare at index 1, the instruction at index 0 is shown.
                val index = orderedSteps(currentConnectionInfo).indexOf(currentStep)
                orderedSteps(currentConnectionInfo).getOrNull(index - 1)?.let { nextStep ->
                    changeCurrentStep { nextStep }
                } ?: run {
                    router.back()
                }
            }
        }
    }

    /**
     * Builds the error modal that both jobs share, with three actions and a dismiss handler.
     */
    private fun showErrorModalScreen() {
        router.showModal(
            SimpleModalScreen(
                title = getString(R.string.zigbee_connect_error_title),
                message = getString(R.string.zigbee_connect_error_text),
                primaryAction =
                    ActionUi(
                        title = getString(R.string.repeat_pairing),
                    ) {
                        // Repeat returns to the first ordered step, which is the instruction when
                        // the info has one; no job starts until next is pressed again.
                        changeCurrentStep { orderedSteps(currentConnectionInfo).first() }
                    },
                cancelAction =
                    ActionUi(
                        title = getString(R.string.zigbee_connect_error_help),
                    ) {
                        router.navigateTo(externalScreens.helpScreen())
                    },
                secondaryAction =
                    ActionUi(
                        title = getString(R.string.cancel),
                    ) {
                        // Cancel and dismissing the modal both pop back to the device category
                        // chooser.
                        backToChooseDeviceCategory()
                    },
                onDismiss = {
                    backToChooseDeviceCategory()
                },
            ),
        )
    }

    /**
     * The PARTNERS_INTEGRATION toggle picks which category chooser screen class to return to.
     */
    private fun backToChooseDeviceCategory() {
        if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
            router.backTo(DevicesScreens.ChooseDeviceCategoryWithPartner::class)
        } else {
            router.backTo(DevicesScreens.ChooseDeviceCategory::class)
        }
    }

    /**
     * Does nothing when no info is loaded yet or the producer yields null; otherwise the new index
     * is the step's position, found by equality, in the ordered list of the same info.
     */
    private fun changeCurrentStep(producer: (ConnectionInfo) -> ConnectionStep?) {
        val currentConnectionInfo = currentConnectionInfo ?: return
        val step = producer(currentConnectionInfo) ?: return
        currentStepIndex.value = orderedSteps(currentConnectionInfo).indexOf(step)
    }

    /**
     * Delegates loading to the holder, passing force through unchanged.
     */
    override fun sync(force: Boolean): Flow<ContentState<Unit>> = connectionInfoHolder.sync(force)

    private data class RequestState<out T>(val result: T?)

    /**
     * Throws if no info has been copied from the state flow yet.
     */
    private val currentStep: ConnectionStep
        get() = orderedSteps(checkNotNull(currentConnectionInfo))[currentStepIndex.value]

    /**
     * Emits values from from down to to, inclusive, and delays one step after each emission. For
     * example, from 2s to 0 with a 1s step gives 2s, 1s and 0s, then one more delay before the
     * loop ends.
     */
    private fun countdownFlow(
        from: Duration,
        to: Duration,
        step: Duration,
    ): Flow<Duration> =
        flow {
            var currentValue = from
            while (to <= currentValue) {
                emit(currentValue)
                currentValue -= step
                delay(step)
            }
        }
}
