/*
 * Runs a step-by-step wizard that connects a door opener over Bluetooth and Wi-Fi, or changes the
 * Wi-Fi of an existing one. The current screen is an index into orderedSteps, which is built from
 * the loaded ConnectionInfo. The state flow combines that index with the countdown, Wi-Fi list,
 * Bluetooth list and connecting flag, and uiResolver turns them into UI. Bluetooth work is
 * requested by emitting BluetoothEvent values that another component collects; its results come
 * back through setBluetoothList, setWiFiList and showProvisioningError. After provisioning,
 * startConnectJob polls the installation status until it is done, fails or times out, then creates
 * the device and opens the room and name screens.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.model.ButtonStatesModel
import ru.dortavo.smarthome.core.data.remote.model.VirtualDeviceRequest
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.command.StartForResult
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.permission.PermissionResult
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerConnectRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerLandedexRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.InstallationErrorRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.InstallationRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.toDeviceInfoRemote
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep.Type
import ru.dortavo.smarthome.features.devices.domain.model.Point
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothEvent
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.BlueDevScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerPasswordUi
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import timber.log.Timber

/**
 * Sync is delegated to connectionInfoHolder, so sync() loads the ConnectionInfo that state reads.
 * ResourcesProvider is delegated too, which is where the bare getString and getDrawable calls get
 * their text and images.
 */
class DoorOpenerConnectViewModel @Inject constructor(
    private val connectionInfoHolder: ConnectionInfoHolder,
    private val locationRepository: LocationsRepository,
    private val resourcesProvider: ResourcesProvider,
    private val uiResolver: DoorOpenerDeviceConnectUiResolver,
    val permissionRequester: PermissionRequester,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val doorOpenerRepository: DoorOpenerRepository,
    private val updatePushTokenAtLandedexUseCase: UpdatePushTokenAtLandedexUseCase,
    private val devicesRepository: DevicesRepository
) : BaseViewModel(), Sync<Unit> by connectionInfoHolder, ResourcesProvider by resourcesProvider {

    /**
     * STATUS_DONE and STATUS_FAILED are compared with InstallationRemote.status. A response error
     * with code 400 is handled as the opener already being bound to a home rather than as a
     * retryable error.
     */
    private companion object {
        private const val STATUS_DONE = "Done"
        private const val STATUS_FAILED = "Failed"
        private const val STATUS_FAILED_CODE = 400
        /**
         * Wait in milliseconds between two installation status polls in checkConnectedStatus.
         */
        private const val DELAY_WAITING_RECONNECT = 5000L
        /**
         * Passed as milliseconds to withTimeoutOrNull, so polling stops after 120000 ms. With the
         * 5000 ms pause between polls, that allows about 24 polls, and fewer when requests are
         * slow.
         */
        private const val WAITING_TIMEOUT = 120000L // 120 sec
    }

    /**
     * The outer job of startConnectJob. checkConnectedStatus runs inside it and cancels it when it
     * reaches a final status, and back() cancels it through cancelConnectJob.
     */
    private var connectRequestJob: Job? = null
    /**
     * Timer of the device search only. startConnectJob keeps its own local countdown job, so
     * cancelling this field does not stop that one.
     */
    private var countdownJob: Job? = null
    /**
     * Cached copy of the last loaded content, assigned only inside the state combine. It stays
     * null until state is collected and the holder has content, and until then changeCurrentStep
     * does nothing and currentStep throws.
     */
    private var currentConnectionInfo: ConnectionInfo? = null
    /**
     * Set to true by obtainArguments when a non-zero id is passed. It selects the reconnect
     * instruction, the changeWiFi repository call and the navigation targets used on success and
     * on provisioning end.
     */
    var isChangingWiFi = false
    private var lastBleDevice: BleDevice? = null

    /**
     * Cleared at the start of each installation request and filled from allToken when the request
     * succeeds.
     */
    var token: String? = null

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and a collector sees only the newest
     * event. If two events are emitted before the collector runs, the first is lost. The flow is
     * seeded with Prepare so the first collector gets that event.
     */
    private val _bluetoothStep = MutableSharedFlow<BluetoothEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(BluetoothEvent.Prepare) }
    val bluetoothStep: SharedFlow<BluetoothEvent> = _bluetoothStep.asSharedFlow()

    /**
     * Stays -1 unless obtainArguments gets a non-zero id. It is used as the target of changeWiFi
     * and of the settings and ChangeWiFi screens.
     */
    private var deviceId = -1
    private var installationId: String? = null

    /**
     * An empty value means no device has been created. checkConnectedStatus uses that to choose
     * the fail step after a Done status.
     */
    private var createdDeviceId: String = ""
    private var createdDevicePublicId: String = ""
    /**
     * Name of the last open network the user chose. It is passed to the resolver and cleared when
     * a device is chosen or the Wi-Fi search restarts.
     */
    private var lastPublicWiFiName: String = ""
    private var lastInstallationSsid: String = ""
    /**
     * Login that the opener is already bound to, read from a 400 error body. If it is non-null,
     * checkConnectedStatus shows stepBoundOtherHomeFail instead of stepBoundHomeFail.
     */
    private var otherAddress: String? = null

    /**
     * Remaining time shown on screen. Null means no countdown is shown. It is filled by collecting
     * countdownFlow into it.
     */
    internal val countdownState = MutableStateFlow<Duration?>(null)
    private val wifiNetsState = MutableStateFlow<List<Point>?>(null)
    private val blueDevListState = MutableStateFlow<List<BleDevice>?>(null)
    private val connectingState = MutableStateFlow(false)
    private val connectionInfo: Flow<ContentState<ConnectionInfo>> = connectionInfoHolder.state

    /**
     * Position in orderedSteps(currentConnectionInfo), not a step id. The same index points to a
     * different step when isChangingWiFi or the set of non-null steps differs.
     */
    private val currentStepIndex = MutableStateFlow(0)
    /**
     * Resolves the index against the cached info and throws while that info is null, so callers
     * must run only after content has loaded.
     */
    val currentStep: ConnectionStep
        get() = currentConnectionInfo?.let { orderedSteps(it)[currentStepIndex.value] }
            ?: error("Required value was null.")

    /**
     * A separate IO scope with a SupervisorJob, so a failed installation request does not cancel
     * its siblings. It is not tied to viewModelScope, which is why onCleared cancels it by hand.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Re-evaluated whenever any of the five sources emits. isChangingWiFi, lastPublicWiFiName and
     * otherAddress are plain vars, so changing only one of them does not refresh the UI until a
     * flow emits. SharingStarted.Lazily starts the combine on the first subscriber and keeps it
     * running until viewModelScope ends.
     */
    val state: StateFlow<ContentState<BluetoothDeviceConnectUi>> = combine(
        connectionInfo,
        currentStepIndex,
        countdownState,
        combine(
            wifiNetsState,
            blueDevListState
        ) { wifiNets, blDevList ->
            wifiNets to blDevList
        },
        connectingState
    ) { info, stepIndex, countdown, (wifiNets, blDevList), connecting ->
        currentConnectionInfo = info.content
        val allSteps = orderedSteps(info.content)
        // Progress and error come straight from the holder. The content stays null while no steps
        // exist, for example before the info has loaded.
        ContentState(
            info.isInProgress,
            info.error,
            allSteps
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // The callbacks are passed as function references, so UI actions call back
                    // into next, back, additional and the other handlers of this view model.
                    uiResolver.resolve(
                        it[stepIndex],
                        stepIndex,
                        countdown,
                        wifiNets,
                        blDevList,
                        connecting,
                        ::next,
                        ::back,
                        ::additional,
                        ::homeWifiSelected,
                        ::onBleSelected,
                        isChangingWiFi,
                        ::wiFiSearchAgain,
                        ::showErrorModalScreen,
                        lastPublicWiFiName,
                        otherAddress
                    )
                }
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ContentState()
    )

    /**
     * Bundle.getInt returns 0 for a missing key, so the 10000 default applies only when arguments
     * is null. An id of 0 is treated as no id, which keeps the view model in add mode. sync() is
     * called last so that the holder loads with the device type already set.
     */
    override fun obtainArguments(arguments: Bundle?) {
        val doorOpenerType = arguments?.getInt("data") ?: 10000
        arguments?.getInt("id")
            ?.takeIf { it != 0 }
            ?.also {
                deviceId = it
                isChangingWiFi = true
            }
        connectionInfoHolder.setDeviceType(doorOpenerType)
        sync()
    }

    /**
     * Called with Wi-Fi scan results. A null or empty list still moves to the Wi-Fi connecting
     * step with that list, and the cannot-find modal is shown on top. The connecting flag is
     * cleared first.
     */
    fun setWiFiList(wifies: List<Point>?) {
        connectingState.value = false
        if (wifies.isNullOrEmpty()) {
            showCantFindWiFiError()
        }
        wifiNetsState.value = wifies
        changeCurrentStep { it.stepWifiConnecting }
    }

    /**
     * Stops the search timer and hides its countdown. For example, if the scan is complete and
     * found one device, that device is chosen at once. If the scan is complete and found two, or
     * is not yet complete, the list step is shown. An empty list shows the cannot-find modal
     * without changing the step.
     */
    fun setBluetoothList(bleList: List<BleDevice>, isCompleted: Boolean) {
        countdownJob?.cancel()
        countdownState.value = null
        blueDevListState.value = bleList
        if (bleList.isEmpty()) showCantFindDeviceError()
        else if (isCompleted && bleList.size == 1) {
            onBleSelected(bleList.first())
            changeCurrentStep { it.stepWifiSearch }
        } else {
            changeCurrentStep { it.stepDeviceList }
        }
    }

    fun clearConnectingState() {
        connectingState.value = false
    }

    fun showError(msg: String?) {
        router.navigateTo(SimpleModalScreen.error(resources = resourcesProvider, message = msg))
    }

    /**
     * Moves forward according to the type of the current step. Permission steps re-enter
     * nextPermissionStep once their permission is granted. Other steps emit a Bluetooth event,
     * navigate away or reset to the first screen.
     */
    fun next() {
        when (currentStep.type) {
            Type.INSTRUCTION -> goToFirstScreen()
            // When the microphone is not granted, the microphone step is shown before the rest of
            // the permission chain.
            Type.INSTRUCTION_BLINK -> {
                if (!isAudioGranted()) {
                    changeCurrentStep { it.stepMicrophone }
                } else {
                    nextPermissionStep()
                }
            }

            Type.MICROPHONE_PERMISSION -> {
                requestPermission(pm = Manifest.permission.RECORD_AUDIO) {
                    nextPermissionStep()
                }
            }

            Type.PREPARE -> {
                requestBluetoothPermission {
                    nextPermissionStep()
                }
            }

            Type.GEO_PERMISSION -> {
                requestPermission(pm = Manifest.permission.ACCESS_FINE_LOCATION) {
                    nextPermissionStep()
                }
            }

            // These only ask the collector to enable Bluetooth or location. Moving on depends on
            // that collector calling back into this view model.
            Type.CHECK_DEVICE -> _bluetoothStep.tryEmit(BluetoothEvent.Enable)
            Type.GEO_LOCATION -> _bluetoothStep.tryEmit(BluetoothEvent.GeoEnable)
            // In Wi-Fi change mode the device already exists, so it returns to its settings. In
            // add mode the created device is placed in a room and named before the congrats step.
            Type.CONNECT -> {
                if (isChangingWiFi) {
                    router.backTo(DoorOpenerScreens.DoorOpenerSettings(deviceId.toString()))
                } else {
                    setupInLocation(
                        locationId = locationRepository.currentLocationId.orEmpty(),
                        deviceType = Device.KnownDeviceType.DOOR_OPENER.code,
                        deviceId = createdDeviceId
                    ) {
                        changeCurrentStep { it.stepCongrats }
                    }
                }
            }

            Type.CONGRATS -> back()
            Type.BOUNDHOME_FAIL -> router.newRootScreen(externalScreens.devicesTab())
            Type.BOUND_OTHERHOME_FAIL -> router.backTo(externalScreens.home())
            else -> goToFirstScreen()
        }
    }

    /**
     * The ssid is kept so that the retry action in showErrorModalScreen can repeat the same
     * request. The work runs on the IO scope and returns its Job. On success the token and
     * installationId are stored for startConnectJob, and on failure the error modal is shown and
     * the connecting flag is cleared.
     */
    fun getTokenAndStartInstallation(ssid: String = ""): Job {
        token = null
        lastInstallationSsid = ssid
        return scope.launchSuspendCatching(
            { remote: DoorOpenerConnectRemote ->
                token = remote.allToken
                installationId = remote.installationId
            },
            onFailure = {
                showErrorModalScreen()
                clearConnectingState()
            }
        ) {
            if (isChangingWiFi) {
                doorOpenerRepository.changeWiFi(deviceId = deviceId, ssid = ssid)
            } else {
                doorOpenerRepository.connectDoorOpener(
                    name = getString(ru.dortavo.smarthome.R.string.display_name_door_opener)
                )
            }
        }
    }

    /**
     * The order matters. Provisioning screens are closed first, the push token update starts on
     * its own, and the connecting step is set before currentStep is read. That way step holds the
     * connecting step's countdown even if the step changes while the job runs.
     */
    fun startConnectJob() {
        onProvisionFinished()
        sendPushTokenToGulf()
        changeCurrentStep { it.stepConnecting }
        val step = currentStep
        connectRequestJob = launchSuspendCatching(
            onFailure = { exception ->
                showErrorModalScreen()
                Timber.d(exception.stackTraceToString())
            }
        ) {
            // A child of connectRequestJob, so cancelling the outer job also stops the countdown.
            // requireNotNull throws when the connecting step has no countdown, and that failure
            // shows the error modal. A response error with code 400 is only logged.
            val countdownJob = launchSuspendCatching(
                onFailure = { exception ->
                    Timber.d(exception.message)
                    if (exception is SmartHomeExceptions.ResponseError) {
                        when (exception.code) {
                            STATUS_FAILED_CODE -> {}
                            else -> {
                                showErrorModalScreen()
                            }
                        }
                    } else {
                        showErrorModalScreen()
                    }
                }
            ) {
                countdownFlow(
                    from = requireNotNull(step.countdown).seconds,
                    to = Duration.ZERO,
                    step = 1.seconds
                )
                    .collect(countdownState)
            }
            // With no installationId from getTokenAndStartInstallation, polling is skipped and the
            // code below goes straight to the fail step.
            installationId?.let {
                // withTimeoutOrNull returns null after WAITING_TIMEOUT instead of throwing, so a
                // timeout continues to the fail step below.
                withTimeoutOrNull(WAITING_TIMEOUT) {
                    checkConnectedStatus(it)
                }
            }

            // Reached on timeout or when the status check ends
            changeCurrentStep { it.stepConnectFail }
            countdownJob.cancel()
            countdownState.value = null
        }
    }

    /**
     * Goes through checks in order: Bluetooth permission, Bluetooth enabled, fine location
     * permission, location enabled. The first check that fails selects its step. Once all pass,
     * the scan starts, the search step is shown and its timer runs. The enabled checks are
     * callbacks, so later steps run only when the collector answers.
     */
    fun nextPermissionStep() {
        if (!permissionRequester.isBluetoothGranted()) {
            changeCurrentStep { it.stepPrepare }
            return
        }
        _bluetoothStep.tryEmit(
            BluetoothEvent.CheckIsEnable { isEnabled ->
                if (isEnabled) {
                    if (!permissionRequester.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        changeCurrentStep { it.stepGeoPermission }
                    } else {
                        _bluetoothStep.tryEmit(
                            BluetoothEvent.CheckIsGeoEnable { isGeoEnabled ->
                                if (isGeoEnabled) {
                                    _bluetoothStep.tryEmit(BluetoothEvent.StartScan)
                                    changeCurrentStep { it.stepDeviceSearch }
                                    startDeviceSearchTimer()
                                } else {
                                    changeCurrentStep { it.stepGeoLocation }
                                }
                            }
                        )
                    }
                } else {
                    changeCurrentStep { it.stepCheckDevice }
                }
            }
        )
    }

    /**
     * The step is read after nextPermissionStep has switched to the device search step, so the
     * timer uses that step's countdown. Without a countdown no timer runs. A failure shows the
     * cannot-find modal on the main thread.
     */
    private fun startDeviceSearchTimer() {
        countdownJob?.cancel()
        countdownState.value = null
        val step = currentStep
        countdownJob = launchSuspendCatching(
            onFailure = {
                onMain {
                    showCantFindDeviceError()
                }
            }
        ) {
            step.countdown?.let {
                countdownFlow(
                    from = it.seconds,
                    to = Duration.ZERO,
                    step = 1.seconds
                )
                    .collect(countdownState)
            }
        }
    }

    /**
     * Runs in the view model's coroutine. A denied permission opens the app's system settings
     * instead of asking again.
     */
    private fun requestPermission(pm: String, onGrantedAction: () -> Unit) {
        launch {
            if (permissionRequester.requestPermissionResult(permission = pm) == PermissionResult.GRANTED) {
                onGrantedAction()
            } else {
                router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
            }
        }
    }

    /**
     * On Android 12 and later, CONNECT and then SCAN are requested one after the other, and the
     * action runs only if both are granted. Older versions request nothing here and run the action
     * at once.
     */
    private fun requestBluetoothPermission(onGrantedAction: () -> Unit) = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> requestPermission(pm = Manifest.permission.BLUETOOTH_CONNECT) {
            requestPermission(pm = Manifest.permission.BLUETOOTH_SCAN) {
                onGrantedAction()
            }
        }

        else -> onGrantedAction()
    }

    private fun isAudioGranted() = permissionRequester.checkPermission(Manifest.permission.RECORD_AUDIO)

    /**
     * Polls once and then calls itself after DELAY_WAITING_RECONNECT until it reaches a final
     * status. A countdown already at zero ends it on the fail step. Cancellation is rethrown
     * instead of being treated as a failed poll, so a timeout or cancelled job stops the loop. On
     * the JVM the timeout exception from withTimeoutOrNull is a
     * java.util.concurrent.CancellationException.
     */
    internal suspend fun checkConnectedStatus(id: String) {
        if (countdownState.value == Duration.ZERO) {
            changeCurrentStep { it.stepConnectFail }
            return
        }

        val result = runCatching {
            doorOpenerRepository.installation(installationId = id, isChangingWiFi)
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }

        result.onSuccess { remote: InstallationRemote ->
            when (remote.status) {
                // If the response has no device, or creating it fails, createdDeviceId stays empty
                // and the fail step is chosen.
                STATUS_DONE -> {
                    remote.device?.let { device ->
                        createdDeviceId = createDeviceAndGetId(device).getOrNull().orEmpty()
                        createdDevicePublicId = device.deviceId.toStringOrEmpty()
                    }
                    if (createdDeviceId.isEmpty())
                        changeCurrentStep { it.stepConnectFail }
                    else {
                        changeCurrentStep { it.stepConnect }
                    }
                    connectRequestJob?.cancel()
                }

                STATUS_FAILED -> {
                    connectRequestJob?.cancel()
                    changeCurrentStep { it.stepConnectFail }
                }

                else -> {
                    delay(DELAY_WAITING_RECONNECT)
                    checkConnectedStatus(id)
                }
            }
        }.onFailure { throwable ->
            (throwable as? SmartHomeExceptions.ResponseError)?.let { responseError ->
                when (responseError.code) {
                    // The error body is parsed as InstallationErrorRemote. A parse failure or a
                    // missing field gives null, which leads to the bound-home failure. A login in
                    // the body leads to the other-home failure. Any other error falls through to
                    // the retry below.
                    STATUS_FAILED_CODE -> {
                        otherAddress =
                            responseError.error?.let {
                                runCatching {
                                    Gson().fromJson(
                                        it.string(),
                                        InstallationErrorRemote::class.java
                                    )
                                }.getOrNull()
                            }?.errorDetails?.openerBoundToLogin

                        if (otherAddress == null) {
                            changeCurrentStep { it.stepBoundHomeFail }
                        } else {
                            changeCurrentStep { it.stepBoundOtherHomeFail }
                        }
                        connectRequestJob?.cancel()
                        return
                    }

                    else -> {}
                }
            }
            // Reached by non-400 response errors and by other exceptions. Each is retried after
            // the same pause as an unfinished status.
            delay(DELAY_WAITING_RECONNECT)
            checkConnectedStatus(id)
        }
    }

    /**
     * The request takes the opener's properties and adds PARTNER_DEVICE_ID set to the opener's own
     * deviceId. Cancellation is rethrown, and other failures are shown in a modal and returned, so
     * the caller's getOrNull gives null.
     */
    private suspend fun createDeviceAndGetId(doorOpener: DoorOpenerLandedexRemote): Result<String> {
        val result = runCatching {
            val request = VirtualDeviceRequest(
                locationId = locationRepository.currentLocationId.orEmpty(),
                properties = doorOpener.toDeviceInfoRemote().properties + listOf(
                    PropertyRemote(
                        name = PropertyNames.PARTNER_DEVICE_ID.key,
                        value = doorOpener.deviceId.toString()
                    )
                ),
                serialNumber = doorOpener.serialNumber
            )
            devicesRepository.createDevice(
                deviceType = Device.KnownDeviceType.DOOR_OPENER.code,
                virtualDeviceRequest = request
            )
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        result.onFailure {
            showError(it.message)
        }
        return result
    }

    /**
     * Launched in viewModelScope, so it does not depend on connectRequestJob and is not stopped
     * when that job is cancelled.
     */
    private fun sendPushTokenToGulf() {
        viewModelScope.launchSuspendCatching(
            onFailure = {
                showErrorModalScreen()
            }
        ) {
            updatePushTokenAtLandedexUseCase()
        }
    }

    /**
     * Chains two result screens. The name screen opens only after the room screen returns
     * RESULT_OK, and onDone runs only after the name screen also returns RESULT_OK, following
     * router.back(). Any other result ends the chain without calling onDone.
     */
    private fun setupInLocation(locationId: String, deviceType: Int, deviceId: String, onDone: () -> Unit) {
        val deviceToRoom = externalScreens.chooseDeviceRoom(
            deviceType = deviceType,
            deviceId = deviceId,
            locationId = locationId
        )
        val deviceToName = externalScreens.chooseDoorOpenerName(
            externalId = createdDevicePublicId,
            needResult = true
        )
        router.startForCode(
            screen = deviceToRoom,
            animation = StartForResult.Animation(
                enterRes = android.R.anim.fade_in,
                exitRes = android.R.anim.fade_out,
                popEnterRes = android.R.anim.fade_in,
                popExitRes = android.R.anim.fade_out
            )
        ) { resultBinRoom ->
            if (resultBinRoom == Activity.RESULT_OK) {
                router.startForCode(screen = deviceToName) { resultBinName ->
                    if (resultBinName == Activity.RESULT_OK) {
                        router.back()
                        onDone()
                    }
                }
            }
        }
    }

    /**
     * Only the blink instruction has an extra action, which opens the help step.
     */
    internal fun additional() {
        when (currentStep.type) {
            Type.INSTRUCTION_BLINK -> changeCurrentStep { it.stepHelp }
            else -> Unit
        }
    }

    /**
     * From congrats, the devices tab becomes the new root. From the listed early or search steps,
     * it resets to the first screen. Otherwise polling is cancelled and the previous entry of
     * orderedSteps is shown. For example, from stepGeoLocation with stepCheckDevice present, it
     * lands on stepCheckDevice.
     */
    internal fun back() {
        val step = currentStep
        when {
            step.type == Type.CONGRATS -> router.newRootScreen(externalScreens.devicesTab())

            listOf(
                Type.MICROPHONE_PERMISSION,
                Type.HELP,
                Type.CHECK_DEVICE,
                Type.PREPARE,
                Type.DEVICE_SEARCH,
                Type.DEVICE_LIST,
                Type.WIFI_CONNECTING
            ).contains(step.type) -> goToFirstScreen()

            else -> {
                cancelConnectJob()
                val allSteps = orderedSteps(currentConnectionInfo)
                // From the first entry, indexOf gives 0 and getOrNull(-1) gives null, so the
                // router leaves the wizard.
                val nextStep = allSteps.getOrNull(allSteps.indexOf(step) - 1)
                if (nextStep == null) {
                    router.back()
                } else {
                    changeCurrentStep { nextStep }
                }

                // Landing on a search step starts that search again, because the earlier results
                // are no longer being produced.
                when (nextStep?.type) {
                    Type.DEVICE_SEARCH -> {
                        scanBLEAgain()
                    }

                    Type.WIFI_SEARCH -> {
                        wiFiSearchAgain()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The reason is only logged. Try again restarts the permission chain through scanBLEAgain, and
     * cancel runs back().
     */
    fun showCantFindDeviceError(reason: String = "") {
        Timber.d("showModal showCantFindDeviceError, reason = $reason")
        router.showModal(
            SimpleModalScreen(
                getString(ru.dortavo.smarthome.R.string.error_device_scan_failed),
                null,
                null,
                ActionUi(
                    title = getString(ru.dortavo.smarthome.R.string.door_opener_connection_try_again),
                    onClick = { scanBLEAgain() }
                ),
                ActionUi(
                    title = getString(ru.dortavo.smarthome.R.string.help_reference),
                    onClick = { router.navigateTo(externalScreens.helpScreen()) }
                ),
                ActionUi(
                    title = getString(ru.dortavo.smarthome.R.string.cancel),
                    onClick = ::back
                ),
                false
            )
        )
    }

    /**
     * The manual option opens the password screen with an empty name and isNew set to true, so the
     * user types both the network name and the password.
     */
    fun showCantFindWiFiError() {
        router.showModal(
            SimpleModalScreen(
                getString(ru.dortavo.smarthome.R.string.error_door_opener_wifi_search_title),
                getString(ru.dortavo.smarthome.R.string.advice_device_connect_failed),
                null,
                ActionUi(
                    title = getString(ru.dortavo.smarthome.R.string.door_opener_connection_try_again),
                    onClick = { wiFiSearchAgain() }
                ),
                ActionUi(
                    title = getString(ru.dortavo.smarthome.R.string.door_opener_connection_manual),
                    onClick = {
                        launch {
                            homeWifiSelected(wifiName = "", isSecure = true, isNew = true)
                        }
                    }
                )
            )
        )
    }

    /**
     * Closes the provisioning screens first through onProvisionFinished, then shows a modal. After
     * a disconnect, retry resets to the first screen. Otherwise retry, and dismissing the dialog,
     * call back().
     */
    fun showProvisioningError(reason: String = "", isDisconnected: Boolean = false) {
        Timber.d("showModal showProvisioningError , isDisconnected= $isDisconnected, reason = $reason")
        onProvisionFinished()

        val backFunction: () -> Unit = {
            if (isDisconnected) {
                goToFirstScreen()
            } else {
                back()
            }
        }

        router.showModal(
            if (isDisconnected) {
                SimpleModalScreen(
                    getString(ru.dortavo.smarthome.R.string.error_device_disconnected),
                    null,
                    null,
                    ActionUi(
                        title = getString(ru.dortavo.smarthome.R.string.door_opener_connection_try_again),
                        onClick = backFunction
                    ),
                    ActionUi(
                        title = getString(ru.dortavo.smarthome.R.string.zigbee_connect_error_help),
                        onClick = { router.navigateTo(externalScreens.helpScreen()) }
                    ),
                    ActionUi(
                        title = getString(ru.dortavo.smarthome.R.string.close),
                    ),
                    false
                )
            } else {
                SimpleModalScreen(
                    getString(ru.dortavo.smarthome.R.string.error_door_opener_provision_title),
                    getString(ru.dortavo.smarthome.R.string.advice_device_provision_failed),
                    null,
                    ActionUi(
                        title = getString(ru.dortavo.smarthome.R.string.door_opener_connection_try_again),
                        onClick = backFunction
                    ),
                    onDismiss = backFunction,
                    buttonStatesModel = ButtonStatesModel(ButtonTypeState.PRIMARY)
                )
            }
        )
    }

    /**
     * Pops the router back to the screen for the current mode, the ChangeWiFi screen for deviceId
     * or the Connect screen for the target type. This drops screens opened on top, such as
     * password entry. It also clears the connecting flag.
     */
    private fun onProvisionFinished() {
        if (isChangingWiFi) {
            router.backTo(BlueDevScreens.ChangeWiFi(deviceId))
        } else {
            router.backTo(BlueDevScreens.Connect(Device.KnownDeviceType.DOOR_OPENER_TARGET.code))
        }
        clearConnectingState()
    }

    /**
     * Retry jumps to the first entry of orderedSteps and repeats the installation request with the
     * last ssid. first() would throw if the info had no steps.
     */
    internal fun showErrorModalScreen() {
        router.showModal(
            SimpleModalScreen(
                getString(ru.dortavo.smarthome.R.string.zigbee_connect_error_title),
                getString(ru.dortavo.smarthome.R.string.zigbee_connect_error_text),
                getDrawable(ru.dortavo.smarthome.R.drawable.ic_default_error),
                ActionUi(
                    title = getString(ru.dortavo.smarthome.R.string.something_went_wrong_repeat),
                    onClick = {
                        changeCurrentStep { orderedSteps(currentConnectionInfo).first() }
                        getTokenAndStartInstallation(lastInstallationSsid)
                    }
                ),
                ActionUi(
                    title = getString(ru.dortavo.smarthome.R.string.zigbee_connect_error_help),
                    onClick = { router.navigateTo(externalScreens.helpScreen()) }
                ),
                ActionUi(
                    title = getString(ru.dortavo.smarthome.R.string.close),
                    onClick = {}
                ),
                false
            )
        )
    }

    /**
     * When a device was chosen before, it reconnects to that device once Bluetooth reports
     * enabled, and does nothing if it is disabled. With no device yet, the whole permission chain
     * runs again.
     */
    internal fun wiFiSearchAgain() {
        lastPublicWiFiName = ""
        lastBleDevice?.also { device ->
            _bluetoothStep.tryEmit(
                BluetoothEvent.CheckIsEnable {
                    if (it) onBleSelected(device)
                }
            )
        }
        if (lastBleDevice == null) {
            nextPermissionStep()
        }
    }

    private fun scanBLEAgain() {
        nextPermissionStep()
    }

    /**
     * Open networks are remembered for the resolver. The password screen returns a parcelable
     * under "data". On Android 13 and later the typed getParcelable is used. A missing bundle or
     * value ends the flow without provisioning. Otherwise provisioning is requested and the
     * connecting flag is set until a result clears it.
     */
    internal fun homeWifiSelected(wifiName: String, isSecure: Boolean, isNew: Boolean) {
        if (!isSecure) {
            lastPublicWiFiName = wifiName
        }
        router.startForData(
            BlueDevScreens.EnterWifiPasswordScreen(
                wifiName = wifiName,
                isSecure = isSecure,
                isNew = isNew,
                title = if (isNew) {
                    getString(ru.dortavo.smarthome.R.string.door_opener_enter_wifi_name_and_password_title)
                } else {
                    getString(ru.dortavo.smarthome.R.string.enter_wifi_password_title)
                }
            )
        ) { data ->
            val bundle = data ?: return@startForData
            val info = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", DoorOpenerPasswordUi::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<DoorOpenerPasswordUi>("data")
            }) ?: return@startForData
            _bluetoothStep.tryEmit(BluetoothEvent.WiFiProvisioning(info.name, info.password))
            connectingState.value = true
        }
    }

    /**
     * Stored so that wiFiSearchAgain can reconnect to the same device without a new scan.
     */
    internal fun onBleSelected(device: BleDevice) {
        lastBleDevice = device
        lastPublicWiFiName = ""
        _bluetoothStep.tryEmit(BluetoothEvent.ConnectToSearchWiFi(device))
        changeCurrentStep { it.stepWifiSearch }
    }

    /**
     * Setting the field to null as well keeps a later cancel from touching a finished job.
     */
    private fun cancelConnectJob() {
        connectRequestJob?.cancel()
        connectRequestJob = null
    }

    /**
     * Only the IO scope needs manual cancelling here. viewModelScope work is cleared through the
     * base class.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * Emits from, then lowers the value by step after each fixed 1000 ms delay, and finally emits
     * the value that ended the loop. For from 3 s, to 0 and step 1 s, it emits 3, 2, 1, 0 over
     * three seconds. For a step of 2 s it emits 3, 1, -1.
     */
    internal fun countdownFlow(from: Duration, to: Duration, step: Duration) = flow {
        var time = from
        while (time > to) {
            emit(time)
            delay(1000)
            time -= step
        }
        emit(time)
    }

    /**
     * Null steps are dropped, so indices depend on which steps the info provides. Add mode starts
     * with stepInstruction and stepInstructionBlink, and change mode starts with
     * stepInstructionReconnect. Null info gives an empty list.
     */
    private fun orderedSteps(info: ConnectionInfo?) = info?.run {
        listOfNotNull(
            stepInstruction.takeIf { !isChangingWiFi },
            if (!isChangingWiFi) stepInstructionBlink else stepInstructionReconnect,
            stepHelp,
            stepMicrophone,
            stepPrepare,
            stepGeoPermission,
            stepCheckDevice,
            stepGeoLocation,
            stepDeviceSearch,
            stepDeviceList,
            stepWifiSearch,
            stepWifiConnecting,
            stepConnecting,
            stepConnect,
            stepCongrats,
            stepConnectFail,
            stepBoundHomeFail,
            stepBoundOtherHomeFail,
            stepError
        )
    }.orEmpty()

    /**
     * Does nothing while info is not loaded or the producer returns null. Otherwise it finds the
     * step by equality in orderedSteps and stores its index.
     */
    private fun changeCurrentStep(producer: (ConnectionInfo) -> ConnectionStep?) {
        currentConnectionInfo?.let { info ->
            producer.invoke(info)?.let { step ->
                currentStepIndex.value = orderedSteps(info).indexOf(step)
            }
        }
    }

    /**
     * Goes to the blink or reconnect instruction, never to stepInstruction, so in add mode the
     * first list entry is skipped.
     */
    private fun goToFirstScreen() {
        changeCurrentStep { info ->
            if (!isChangingWiFi) info.stepInstructionBlink else info.stepInstructionReconnect
        }
    }

}
