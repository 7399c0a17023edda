/*
 * Registers a router for a location, then creates its gateway, and shows the result as a stream of
 * RouterConnectUi states plus a separate stream of one-off RouterErrorUi events. obtainArguments
 * reads the screen arguments and starts createRouter. A Created event passes the router to
 * createGetaway, whose events become loading, start, connected or error states. Error modals lead
 * back or to the instruction screen. After a successful connect, the next button chains room
 * choice, name choice and the final screen, and each step runs only when the previous one returns
 * RESULT_OK.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect

import android.app.Activity.RESULT_OK
import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.CreatedRouter
import ru.dortavo.smarthome.features.devices.domain.model.RouterConnectEvent
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl
import ru.dortavo.smarthome.features.devices.domain.usecase.GetawayCreateUseCase
import ru.dortavo.smarthome.features.devices.domain.usecase.RouterCreateUseCase
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.RouterConnectScreens

/**
 * Delegating ResourcesProvider to the injected resourcesProvider is what lets the unqualified
 * getString calls below resolve.
 */
class RouterConnectViewModel @Inject constructor(
    private val createRouterUseCase: RouterCreateUseCase,
    private val createGetawayCreateUseCase: GetawayCreateUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val featureToggle: FeatureToggle,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Starts at Loading; as a StateFlow it holds only the latest value, so a new collector sees
     * the current screen right away.
     */
    private val _state = MutableStateFlow<RouterConnectUi>(RouterConnectUi.Loading)
    val state: Flow<RouterConnectUi> get() = _state
    val errorEvents: Flow<RouterErrorUi> get() = _errorEvents
    /**
     * It has no replay, so an error emitted while nothing collects errorEvents is not delivered
     * later.
     */
    private val _errorEvents = MutableSharedFlow<RouterErrorUi>()

    /**
     * Filled from the arguments and read by every state builder; when it is null, images and texts
     * fall back to empty strings.
     */
    private var connectionInfo: ConnectionInfo? = null
    private var locationId: String? = null
    /**
     * Each Job is kept so that starting the same operation again cancels the run before it.
     */
    private var routerJob: Job? = null
    private var routerSerialNumber: String? = null
    private var gatewayJob: Job? = null
    private var createRouterJob: Job? = null
    private var createdRouter: CreatedRouter? = null
    /**
     * Set by the gateway Error and NotFound events, and read and cleared by retryCreateRouter
     * before it creates the router again.
     */
    private var needRetryDeletion = false

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val data = arguments?.let { arg ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getParcelable overload is used, and older versions use the
                // deprecated untyped one.
                arg.getParcelable("data", RouterConnectScreens.RouterConnect.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                arg.getParcelable<RouterConnectScreens.RouterConnect.Args>("data")
            }
        }
        connectionInfo = data?.connectionInfo
        locationId = data?.locationId
        // The Start state is set first so that missing arguments leave the screen in Start; with
        // arguments it is replaced at once by Loading.
        toStartedState()
        if (data != null) {
            toLoadingState()
            routerSerialNumber = data.routerSerialNumber
            createRouter()
        } else {
            launch {
                // The error is sent 100 ms later from a coroutine instead of immediately.
                delay(100)
                _errorEvents.emit(RouterErrorUi.ERROR)
            }
        }
    }

    fun tryAgain() {
        router.backTo(RouterConnectScreens.RouterInstruction::class)
    }

    /**
     * The screen to return to depends on the PARTNERS_INTEGRATION toggle.
     */
    fun back() {
        if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
            router.backTo(DevicesScreens.ChooseDeviceCategoryWithPartner::class)
        } else {
            router.backTo(DevicesScreens.ChooseDeviceCategory::class)
        }
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/ustroistvo_podklucheno")
    }

    private fun trackEvent() {
        // deviceType is null when no arguments were read, and it is passed to the mapper
        // unchanged.
        val type = connectionInfo?.deviceType
        analyticsEventTracker.trackEvent(
            "dobUstroistva",
            "dalee",
            "button_tap",
            null,
            deviceAnalyticsEventMapper.deviceEventName(
                type,
                EventCategory.DOB_USTROISTVA_TAP_DALEE,
            ),
            "/ustroistvo_podklucheno",
        )
    }

    private fun showHelpPage() {
        router.navigateTo(externalScreens.helpScreen())
    }

    /**
     * If locationId or the serial number is missing, the coroutine returns silently and the state
     * stays Loading.
     */
    private fun createRouter() {
        createRouterJob?.cancel()
        createRouterJob = launch {
            val locId = locationId ?: return@launch
            val router = routerSerialNumber ?: return@launch
            createRouterUseCase.execute(locId, router).collectLatest(::onCreateRouterEvent)
        }
    }

    /**
     * Started, Success and Error events from router creation fall into the else branch and are
     * ignored here.
     */
    private fun onCreateRouterEvent(result: RouterConnectEvent) {
        when (result) {
            is RouterConnectEvent.Created -> {
                createdRouter = result.router
                createGetaway()
            }

            is RouterConnectEvent.NotFound -> {
                toStartedState()
                showErrorCard(RouterErrorUi.NOT_FOUND)
            }

            RouterConnectEvent.Exist -> {
                toStartedState()
                showErrorCard(RouterErrorUi.EXIST)
            }

            else -> Unit
        }
    }

    /**
     * This shows Loading before the gateway flow emits anything, and it cancels any earlier
     * gateway run.
     */
    private fun createGetaway() {
        toLoadingState()
        gatewayJob?.cancel()
        gatewayJob = launch {
            val router = createdRouter ?: return@launch
            createGetawayCreateUseCase.execute(router).collectLatest { event ->
                when (event) {
                    is RouterConnectEvent.Created -> toLoadingState()
                    is RouterConnectEvent.Success -> toSuccessState(event.router)
                    RouterConnectEvent.Exist -> {
                        toStartedState()
                        showErrorCard(RouterErrorUi.EXIST)
                    }

                    is RouterConnectEvent.Error -> {
                        // The flag is stored only after emit returns, so a later retry sees
                        // whether the failed gateway needs its router deleted first.
                        _errorEvents.emit(RouterErrorUi.ERROR)
                        needRetryDeletion = event.needRetryDeletion
                    }

                    RouterConnectEvent.Started -> toStartedState()
                    is RouterConnectEvent.NotFound -> {
                        toStartedState()
                        showErrorCard(RouterErrorUi.NOT_FOUND)
                        needRetryDeletion = event.needRetryDeletion
                    }
                }
            }
        }
    }

    /**
     * This retry takes the serial number from createdRouter, not routerSerialNumber, so it does
     * nothing unless an earlier Created event stored a router.
     */
    fun retryCreateRouter() {
        routerJob?.cancel()
        routerJob = launch {
            toLoadingState()
            // The flag is cleared before deleteRouter runs, so a second retry does not repeat the
            // deletion.
            if (needRetryDeletion) {
                needRetryDeletion = false
                // This local value shadows the field, which is why the field is reached through
                // this@RouterConnectViewModel below.
                val createdRouter = createdRouter ?: return@launch
                createGetawayCreateUseCase.deleteRouter(error = null, createdRouter = createdRouter)
            }
            val locId = locationId ?: return@launch
            val serial = this@RouterConnectViewModel.createdRouter ?: return@launch
            val routerSerial = serial.serialNumber ?: return@launch
            createRouterUseCase.execute(locId, routerSerial).collectLatest { result ->
                if (result == RouterConnectEvent.Started) toStartedState() else onCreateRouterEvent(result)
            }
        }
    }

    /**
     * The primary button exists only when the error has confirmText. For EXIST it goes back to
     * device categories; for any other error it returns to the instruction screen.
     */
    private fun showErrorCard(error: RouterErrorUi) {
        router.navigateTo(
            SimpleModalScreen(
                title = error.title?.let { getString(it) },
                message = error.message?.let { getString(it) },
                primaryAction = error.confirmText?.let {
                    ActionUi(
                        title = getString(it),
                        onClick = {
                            if (error == RouterErrorUi.EXIST) {
                                back()
                            } else {
                                tryAgain()
                            }
                        },
                    )
                },
                secondaryAction = ActionUi(
                    title = getString(R.string.zigbee_connect_error_help),
                    onClick = { showHelpPage() },
                ),
                cancelAction = if (error.needCancel) ActionUi(
                    title = getString(R.string.zigbee_connect_error_cancel),
                    onClick = { back() },
                ) else null,
                onDismiss = { back() },
            ),
        )
    }

    private fun toStartedState() {
        // Without connectionInfo or stepConnect, the image URL is an empty string.
        val url = connectionInfo?.stepConnect?.getRemoteImageUrl().orEmpty()
        _state.value = RouterConnectUi.Start(imageUrl = url)
    }

    private fun toLoadingState() {
        _state.value = RouterConnectUi.Loading
    }

    /**
     * Each missing stepConnect field falls back to an empty string, and text alignment defaults to
     * Center.
     */
    private fun toSuccessState(createdRouter: CreatedRouter) {
        _state.value = RouterConnectUi.Connected(
            title = connectionInfo?.stepConnect?.title.orEmpty(),
            text = connectionInfo?.stepConnect?.text.orEmpty(),
            textAlign = connectionInfo?.stepConnect?.textAlign ?: TextAlignment.Center,
            imageUrl = connectionInfo?.stepConnect?.getRemoteImageUrl().orEmpty(),
            buttonText = getString(R.string.zigbee_connect_next),
            buttonAction = {
                trackEvent()
                goToChooseRoomStep(
                    deviceType = createdRouter.deviceType,
                    deviceId = createdRouter.deviceId,
                )
            },
        )
    }

    /**
     * needResult = true makes the name screen report a result, and only RESULT_OK leads to the
     * final step after a 100 ms delay.
     */
    private fun goToChooseNameStep(deviceType: Int, deviceId: String) {
        val screen = externalScreens.chooseDeviceName(
            deviceType = deviceType,
            deviceId = deviceId,
            locationId = locationId.orEmpty(),
            needResult = true,
        )
        router.startForCode(screen) {
            if (it == RESULT_OK) {
                launch {
                    delay(100)
                    goToFinalStep()
                }
            }
        }
    }

    private fun goToChooseRoomStep(deviceType: Int, deviceId: String) {
        val screen = externalScreens.chooseDeviceRoom(
            deviceType = deviceType,
            deviceId = deviceId,
            locationId = locationId.orEmpty(),
        )

        // Any result other than RESULT_OK leaves the flow on this screen, and the name step is not
        // opened.
        router.startForCode(screen) {
            if (it == RESULT_OK) {
                launch {
                    delay(100)
                    goToChooseNameStep(deviceType = deviceType, deviceId = deviceId)
                }
            }
        }
    }

    private fun goToFinalStep() {
        // The result listener is removed before leaving the flow; if connectionInfo is null, the
        // return inside the argument skips the navigation.
        unregisterResultListener()
        router.navigateTo(RouterConnectScreens.RouterFinal(connectionInfo = connectionInfo ?: return))
    }
}
