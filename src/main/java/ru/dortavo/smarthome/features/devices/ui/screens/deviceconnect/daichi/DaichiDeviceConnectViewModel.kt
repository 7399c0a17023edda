/*
 * Walks the user through pairing a device with their home Wi-Fi, one screen step at a time. It
 * checks the location setting and permission, then Wi-Fi, then Bluetooth. It finds the device by a
 * Bluetooth scan, a QR code or a typed network name, and reaches it over Bluetooth or over its own
 * access point. It fetches the networks the device can see, sends the chosen credentials, and
 * registers the device in the backend until it reports as connected. User taps arrive through
 * next, additional and back, which branch on the current step type and jump steps with
 * changeCurrentStep. Private vars such as ssid, controllerIp, selectedBleDevice and deviceId carry
 * data from one stage to the next, so the stages rely on running in this order.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import android.Manifest
import android.app.Activity.RESULT_OK
import android.os.Build
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.model.ButtonStatesModel
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsActionGroup
import ru.dortavo.smarthome.core.infra.analytics.model.Devices
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType.CONDITIONER_BLE
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType.CONDITIONER_HYBRID_FLOW
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType.PARTNERS_INTEGRATION
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.permission.PermissionResult
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.DaichiRepository
import ru.dortavo.smarthome.features.devices.domain.Device.KnownDeviceType.CONDITIONER_DAICHI
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.Point
import ru.dortavo.smarthome.features.devices.domain.model.WifiParams
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiConnectUseCase
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiEncryptUseCase
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManager
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.LoadWiFiResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ScanBluetoothResult
import ru.dortavo.smarthome.features.devices.manager.gps.EnableGpsResult
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.BaseDeviceConnectViewModel
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.DeviceConnectUi
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.PermissionState
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManager
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

/**
 * Delegating ResourcesProvider lets the dialogs call getString directly. The CONDITIONER_BLE and
 * CONDITIONER_HYBRID_FLOW toggles decide, at several branch points, whether the device is reached
 * over Bluetooth or over its own access point.
 */
class DaichiDeviceConnectViewModel @Inject constructor(
    connectionInfoHolder: ConnectionInfoHolder,
    resourcesProvider: ResourcesProvider,
    private val permissionRequester: PermissionRequester,
    private val wifiConnectionManager: WifiConnectionManager,
    private val bluetoothManager: BluetoothManager,
    private val uiResolver: DaichiDeviceConnectUiResolver,
    private val encryptUseCase: DaichiEncryptUseCase,
    private val connectUseCase: DaichiConnectUseCase,
    private val daichiRepository: DaichiRepository,
    private val locationRepository: LocationsRepository,
    private val partnerLinkRepository: PartnerLinkRepository,
    internal val externalScreens: DevicesDependencies.ExternalScreens,
    private val imagePreloader: DeviceImagePreloader,
    private val featureToggle: FeatureToggle,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val devicesRepository: DevicesRepository
) : BaseDeviceConnectViewModel(connectionInfoHolder, externalScreens),
    ResourcesProvider by resourcesProvider {

    private companion object {
        // The device's access-point address; the setting "daichi.controllerUrl" points a run on this machine elsewhere.
        private val DEFAULT_CONTROLLER_IP = System.getProperty("daichi.controllerUrl") ?: "http://192.168.4.1"
        /**
         * Passed, together with the current ssid, to encryptUseCase.encrypt for both the network
         * name and the password whenever the encrypted path is chosen in connectDeviceToHomeWifi.
         */
        private const val KEY = "TVRTREFJQ0hJX1NNQVJUSA=="
        /**
         * Serves two purposes: the timeout in seconds for joining a network, and the start value
         * of each countdown. A countdown from 20 down to 0 sets 21 values one second apart, so it
         * lasts about 21 seconds.
         */
        private const val TIMEOUT_IN_SECONDS = 20
        /**
         * Milliseconds between polls of the phone's connectivity in startConnectJob. It is also
         * the extra pause after the polling loop ends.
         */
        private const val DELAY_WAITING_RECONNECT = 2_000L
        /**
         * Opened through externalScreens.solutionsFragment from the help button of the error
         * dialogs.
         */
        private const val LINK_HELP =
            "https://help.example/smart-home/device-connection-help"
        /**
         * A scanned QR id is accepted only if it starts with this prefix. The id then becomes the
         * ssid of the device's access point.
         */
        private const val DEFAULT_HUMIDIFIER_PREFIX = "MTS-"
        /**
         * Name filter passed to the Bluetooth scan. It is also compared, ignoring case, with
         * partner names to find the internal partner when joining the access point fails.
         */
        private const val DEFAULT_CONDITIONER_PREFIX = "Daichi"
    }

    /**
     * Raised by setWifiEnable when Wi-Fi is off. clearWifiFlag always lowers it, and continues the
     * flow if Wi-Fi has been switched on in the meantime.
     */
    private val _isNeedWifiTurnOn = MutableStateFlow(false)
    val isNeedWifiTurnOn: Flow<Boolean> get() = _isNeedWifiTurnOn

    /**
     * Raised by setBluetoothEnable when Bluetooth is off. It is lowered by clearBluetoothFlag.
     */
    private val _isNeedBluetoothTurnOn = MutableStateFlow(false)
    val isNeedBluetoothTurnOn: Flow<Boolean> get() = _isNeedBluetoothTurnOn

    /**
     * Raised by setLocationEnable when the location provider is off. onEnableGpsResult lowers it
     * before it branches on the result.
     */
    private val _isNeedLocationTurnOn = MutableStateFlow(false)
    val isNeedLocationTurnOn: Flow<Boolean> get() = _isNeedLocationTurnOn

    /**
     * Holds the last registration error that is neither a conflict nor a not-found error.
     * filterNotNull hides the initial null. Because this is a StateFlow, setting the same
     * Throwable again does not emit a second time.
     */
    internal val _specialError = MutableStateFlow<Throwable?>(null)
    val specialErrorFlow: Flow<Throwable> get() = _specialError.filterNotNull()

    /**
     * Created with no replay and no buffer. An emit with no collector is dropped, and an emit with
     * a collector suspends until that collector takes it. For this reason the ERROR step emits it
     * from a launched coroutine.
     */
    internal val _clearCheckBox = MutableSharedFlow<Unit>()
    val clearCheckBox: Flow<Unit> get() = _clearCheckBox

    /**
     * True while the Wi-Fi list is being fetched from the device, whether over HTTP or over
     * Bluetooth. The UI resolver receives it as its loading flag.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * Null means no timer is shown. While a scan or a registration is running it counts down from
     * TIMEOUT_IN_SECONDS, and it is reset to null when that work ends.
     */
    internal val countdownState = MutableStateFlow<Duration?>(null)

    /**
     * Records whether each permission was already refused (FORBIDDEN) or not (UNFORBIDDEN). A
     * second refusal while FORBIDDEN sends the user to the app settings.
     */
    private val permissionState = MutableStateFlow(DaichiPermissions())

    /**
     * Name of the device's own access point. It comes from the scanned Bluetooth name, the QR id
     * or the typed input. It is used to join that network, as the salt for encryption, and as the
     * device identifier on registration.
     */
    private var ssid = ""

    /**
     * Null until a first network list arrives. Later it is replaced only when a non-empty list is
     * fetched.
     */
    private val wifiNetsState = MutableStateFlow<List<Point>?>(null)

    /**
     * The last name the user typed. It prefills the manual entry screen the next time that screen
     * opens.
     */
    private var enteredSsid: String? = null

    /**
     * SSID the phone was on before it joined the device's access point. On Android versions before
     * Q, startConnectJob rejoins this network explicitly.
     */
    private var previousSsid: String? = null

    /**
     * Address of the device's HTTP controller. It is set by connectToDeviceWifi and read by
     * loadWifiNets, getFirmWareInfo and saveHomeWifi, so it must be set before those calls.
     */
    private var controllerIp = DEFAULT_CONTROLLER_IP

    /**
     * Strongest device from the last completed scan. Retry buttons in showNoNetworksError
     * reconnect to it over Bluetooth.
     */
    private var selectedBleDevice: BleDevice? = null

    /**
     * Set to false only when a device reports NoService under the hybrid toggle, and nothing here
     * sets it back to true. After that, the home credentials go over the access point instead of
     * Bluetooth.
     */
    private var isDeviceHasBluetoothService = true

    /**
     * Backend id returned by registration. The CONNECT step later passes it to setupInLocation.
     */
    private var deviceId = ""

    /**
     * True while the manual entry screen is open. connectToDeviceWifi then closes that screen with
     * router.back before it moves on.
     */
    private var isManualInput = false

    /**
     * Set just before sending the user to the app settings after a repeated Bluetooth refusal.
     * checkBluetoothPermissionOnStart uses it to re-check exactly once.
     */
    private var checkBluetoothPermissionOnStart = false

    /**
     * Location counterpart of the flag above, read by checkLocationPermissionOnStart.
     */
    private var checkLocationPermissionOnStart = false

    /**
     * Shared by the Bluetooth scan and the registration wait. A new scan cancels whatever job is
     * stored here first.
     */
    private var connectRequestJob: Job? = null

    /**
     * Six inputs are grouped into two Triples because the typed combine overloads stop at five
     * flows. SharingStarted.Lazily starts the pipeline on the first subscriber and keeps it
     * running. Until then, the empty ContentState() is what subscribers see.
     */
    val state: StateFlow<ContentState<DeviceConnectUi>> = combine(
        combine(
            connectionInfo,
            currentStepIndex,
            permissionState,
        ) { state, index, permissions -> Triple(state, index, permissions) },
        combine(
            countdownState,
            wifiNetsState,
            loadingState,
        ) { countdown, wifiNets, loading -> Triple(countdown, wifiNets, loading) },
    ) { (state, index, permissions), (countdown, wifiNets, loading) ->

        currentConnectionInfo = state.content
        // Runs on every emission of any of the six inputs. Cancelling first makes sure each new
        // preload replaces the previous one instead of running next to it.
        currentConnectionInfo?.let {
            imagePreloader.cancelAll()
            imagePreloader.preloadDeviceConnectionImages(
                listOfNotNull(
                    it.stepPrepare,
                    it.stepCheckDevice,
                    it.stepNoSuchDevice,
                    it.stepConnectivityAccess,
                    it.stepWifiSearch,
                    it.stepWifiConnecting,
                    it.stepConnecting,
                    it.stepConnect,
                    it.stepCongrats,
                ).mapNotNull { step -> step.getRemoteImageUrl() }
            )
        }
        // With no connection info or no steps, the UI content is null, and only the progress and
        // error flags reach the screen.
        val steps = currentConnectionInfo.orderedSteps()
        val ui = if (steps.isNotEmpty()) {
            // The step index from the base class is used directly as a position in the ordered
            // list.
            val currentStep = steps[index]
            // The method references let buttons built by the resolver call back into next,
            // additional, back and homeWifiSelected of this view model.
            uiResolver.resolve(
                deviceType,
                currentStep,
                index,
                countdown,
                permissions,
                wifiNets,
                loading,
                ::next,
                ::additional,
                ::back,
                ::homeWifiSelected
            )
        } else null
        // Progress and error come from the connection info load, and the content is replaced by
        // the resolved step UI.
        ContentState(state.isInProgress, state.error, ui)
    }.stateIn(viewModelScope, SharingStarted.Lazily, ContentState())

    /**
     * Acts only if the flag was raised and Wi-Fi is now on. It then continues as setWifiEnable
     * would: Bluetooth checks for the CONDITIONER_DAICHI type, the NO_SUCH_DEVICE step for other
     * types.
     */
    fun clearWifiFlag() {
        if (_isNeedWifiTurnOn.value && wifiConnectionManager.isWifiEnabled) {
            if (deviceType == CONDITIONER_DAICHI.code) {
                checkBluetoothPermission()
            } else {
                changeCurrentStep { it.stepNoSuchDevice }
            }
        }
        _isNeedWifiTurnOn.value = false
    }

    /**
     * If Bluetooth came on after the flag was raised, this goes straight to the scan step and
     * starts scanning, as checkBluetoothEnabled does.
     */
    fun clearBluetoothFlag() {
        if (_isNeedBluetoothTurnOn.value && bluetoothManager.isBluetoothEnabled()) {
            changeCurrentStep {
                sendFindDeviceScreenEvent()
                it.stepBleSearch
            }
            findDeviceByBluetooth()
        }
        _isNeedBluetoothTurnOn.value = false
    }

    fun goToMainScreen() {
        router.newRootScreen(externalScreens.mainScreen())
    }

    /**
     * One-shot: the flag is cleared before re-checking, so later calls do nothing until the next
     * trip to settings.
     */
    fun checkLocationPermissionOnStart() {
        if (checkLocationPermissionOnStart) {
            checkLocationPermissionOnStart = false
            checkLocationPermission()
        }
    }

    fun checkBluetoothPermissionOnStart() {
        if (checkBluetoothPermissionOnStart) {
            checkBluetoothPermissionOnStart = false
            checkBluetoothPermission()
        }
    }

    /**
     * Asks the device at controllerIp for the networks it can see. A non-empty list moves to
     * WIFI_CONNECTING and shows the list. An empty list or a failure opens the no-networks dialog
     * with the WIFI_SEARCH step's error texts, or empty strings if that step is missing.
     */
    fun loadWifiNets() {
        loadingState.value = true
        launchSuspendCatching(
            action = { daichiRepository.getWifiPoints(controllerIp) },
            onSuccess = { pointsNet ->
                loadingState.value = false
                if (pointsNet.isNotEmpty()) {
                    // The step changes before the list is published, so the resolver may briefly
                    // render WIFI_CONNECTING with the previous list or with null.
                    changeCurrentStep { it.stepWifiConnecting }
                    wifiNetsState.value = pointsNet
                } else {
                    showNoNetworksError(
                        getStepInfo(currentConnectionInfo?.stepWifiSearch)?.errorTitle.orEmpty(),
                        getStepInfo(currentConnectionInfo?.stepWifiSearch)?.errorText.orEmpty(),
                    )
                }
            },
            onFailure = {
                loadingState.value = false
                showNoNetworksError(
                    getStepInfo(currentConnectionInfo?.stepWifiSearch)?.errorTitle.orEmpty(),
                    getStepInfo(currentConnectionInfo?.stepWifiSearch)?.errorText.orEmpty(),
                )
            }
        )
    }

    /**
     * On the BLE_SEARCH step this offers a new scan in a dialog. On any other step it jumps to the
     * ERROR step.
     */
    fun showCountdownError() {
        val currentStep = getCurrentStep()
        if (currentStep.type == ConnectionStep.Type.BLE_SEARCH) {
            showFindByBleError(
                currentStep.errorTitle.orEmpty(),
                currentStep.errorText.orEmpty(),
            )
        } else {
            changeCurrentStep { it.stepError }
        }
    }

    /**
     * Success or already-enabled moves on to the permission check. An error or a cancel leaves the
     * user on the current step, with the flag lowered.
     */
    fun onEnableGpsResult(enableGpsResult: EnableGpsResult) {
        _isNeedLocationTurnOn.value = false
        when (enableGpsResult) {
            EnableGpsResult.Success,
            EnableGpsResult.IsAlreadyEnabled -> checkLocationPermission()

            EnableGpsResult.Error,
            EnableGpsResult.Canceled -> return
        }
    }

    /**
     * Main forward action, chosen by the current step type. The usual chain is: INSTRUCTION, then
     * the location setting, then the location permission, then the Wi-Fi check, then the Bluetooth
     * permission, then the Bluetooth setting, then the scan. Step types not listed here do
     * nothing.
     */
    internal fun next() {
        when (getCurrentStep().type) {
            ConnectionStep.Type.INSTRUCTION -> {
                sendTapNextEvent("/pervyi_ekran_dobavit_ustroistvo")
                checkLocationProviderEnabled()
            }

            ConnectionStep.Type.GEO_ENABLE -> setLocationEnable()
            ConnectionStep.Type.PREPARE -> requestLocationPermission()
            ConnectionStep.Type.CHECK_DEVICE -> setWifiEnable()
            // For the CONDITIONER_DAICHI type this continues with Bluetooth. Every other type
            // falls back to scanning a QR code for the access point name.
            ConnectionStep.Type.NO_SUCH_DEVICE -> {
                if (deviceType == CONDITIONER_DAICHI.code) {
                    requestBluetoothPermission()
                } else {
                    navigateToScanQrCode()
                }
            }

            ConnectionStep.Type.CONNECTIVITY_ACCESS -> setBluetoothEnable()
            // Binds the registered device to the current location, or to an empty id if there is
            // none. Only the success callback logs the conversion and shows CONGRATS.
            ConnectionStep.Type.CONNECT -> {
                sendTapNextEvent("/ustroistvo_podklucheno", AnalyticsActionGroup.CONVERSIONS.type)
                val locationId = locationRepository.currentLocationId
                setupInLocation(locationId.orEmpty(), deviceType, deviceId) {
                    analyticsEventTracker.trackEvent(
                        "dobUstroistva",
                        "ustroistvo_gotovo",
                        "confirmed",
                        null,
                        deviceAnalyticsEventMapper.deviceEventName(
                            devicesRepository.getCommonType(deviceType),
                            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO,
                        ),
                        "/ustroistvo_gotovo_k_rabote",
                        AnalyticsActionGroup.CONVERSIONS.type,
                        eventContent = deviceAnalyticsEventMapper.deviceEventLabel(
                            devicesRepository.getCommonType(deviceType),
                            Devices.DEVICE,
                        ),
                    )
                    changeCurrentStep { it.stepCongrats }
                }
            }

            // Logs the tap and then calls back. On CONGRATS, back replaces the stack with the
            // devices tab.
            ConnectionStep.Type.CONGRATS -> {
                val commonType = devicesRepository.getCommonType(deviceType)
                analyticsEventTracker.trackEvent(
                    "dobUstroistva",
                    "horosho",
                    "button_tap",
                    null,
                    deviceAnalyticsEventMapper.deviceEventName(
                        commonType,
                        EventCategory.DOB_USTROISTVA_TAP_HOROSHO,
                    ),
                    "/ustroistvo_gotovo_k_rabote",
                    AnalyticsActionGroup.CONVERSIONS.type,
                    eventContent = deviceAnalyticsEventMapper.deviceEventLabel(
                        commonType,
                        Devices.DEVICE,
                    ),
                )
                back()
            }

            // Restarts from the instruction step. The clear-checkbox signal is launched separately
            // because the shared flow's emit can suspend while a collector is busy.
            ConnectionStep.Type.ERROR -> {
                changeCurrentStep {
                    launch {
                        _clearCheckBox.emit(Unit)
                    }
                    it.stepInstruction
                }
            }

            else -> Unit
        }
    }

    /**
     * Secondary button. On NO_SUCH_DEVICE it opens manual name entry. On WIFI_CONNECTING it opens
     * the missing-network screen.
     */
    internal fun additional() {
        when (getCurrentStep().type) {
            ConnectionStep.Type.NO_SUCH_DEVICE -> enterWifiId()
            ConnectionStep.Type.WIFI_CONNECTING -> showMyNetworkIsMissingDialog()
            else -> Unit
        }
    }

    /**
     * Three cases. CONGRATS leaves to the devices tab. The listed setup steps return to
     * INSTRUCTION. Any other step goes to the entry before it in the ordered list.
     */
    internal fun back() {
        val currentStep = getCurrentStep()
        if (currentStep.type == ConnectionStep.Type.CONGRATS) {
            router.newRootScreen(externalScreens.devicesTab())
            return
        }
        if (currentStep.type in listOf(
                ConnectionStep.Type.PREPARE,
                ConnectionStep.Type.CHECK_DEVICE,
                ConnectionStep.Type.NO_SUCH_DEVICE,
                ConnectionStep.Type.CONNECTIVITY_ACCESS,
                ConnectionStep.Type.WIFI_SEARCH,
                ConnectionStep.Type.WIFI_CONNECTING,
            )
        ) {
            changeCurrentStep { it.stepInstruction }
        } else {
            val steps = currentConnectionInfo.orderedSteps()
            val currentStepIndex = steps.indexOf(currentStep)

            // For the first step, index 0 gives getOrNull(-1), which is null. A step that is not
            // in the list gives indexOf -1 and then getOrNull(-2), also null. Either way the
            // Bluetooth link is dropped and the screen is left.
            val previousStep = steps.getOrNull(currentStepIndex - 1)
            if (previousStep == null) {
                bluetoothManager.disconnect()
                router.back()
            } else {
                changeCurrentStep { previousStep }
            }
        }
    }

    /**
     * Reached from INSTRUCTION. If the location provider is off, this shows the GEO_ENABLE step
     * rather than asking the system straight away.
     */
    private fun checkLocationProviderEnabled() {
        val isLocationEnabled = bluetoothManager.isLocationProviderEnabled()
        if (isLocationEnabled) {
            checkLocationPermission()
        } else {
            changeCurrentStep { it.stepGeoEnable }
        }
    }

    /**
     * Reached from the GEO_ENABLE step's button. Here an off provider raises the flag so the
     * system can be asked to turn it on.
     */
    private fun setLocationEnable() {
        val isLocationEnabled = bluetoothManager.isLocationProviderEnabled()
        if (isLocationEnabled) {
            checkLocationPermission()
        } else {
            _isNeedLocationTurnOn.value = true
        }
    }

    /**
     * If fine location is already granted, the flow goes on to Wi-Fi. Otherwise, a rationale being
     * due is recorded as FORBIDDEN, which means an earlier refusal. The PREPARE step is then
     * shown, and its button requests the permission.
     */
    private fun checkLocationPermission() {
        val isLocationPermissionGiven =
            permissionRequester.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        if (isLocationPermissionGiven) {
            checkWiFiEnabled()
        } else {
            if (permissionRequester.shouldShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionState.value =
                    permissionState.value.copy(locationPermission = PermissionState.FORBIDDEN)
            } else {
                permissionState.value =
                    permissionState.value.copy(locationPermission = PermissionState.UNFORBIDDEN)
            }
            changeCurrentStep { it.stepPrepare }
        }
    }

    /**
     * Only the fine-location result decides. On the first denial the state is marked FORBIDDEN. A
     * denial while it is already FORBIDDEN opens the app settings, and the re-check is armed for
     * the user's return. A null result map leaves everything as it was.
     */
    private fun requestLocationPermission() {
        launch {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            val result = permissionRequester.requestPermissionsResults(permissions)
                ?.get(Manifest.permission.ACCESS_FINE_LOCATION)
            if (result == PermissionResult.GRANTED) {
                permissionState.value =
                    permissionState.value.copy(locationPermission = PermissionState.UNFORBIDDEN)
                checkWiFiEnabled()
            } else if (result == PermissionResult.NEVER_ASK_AGAIN ||
                result == PermissionResult.DECLINED
            ) {
                if (permissionState.value.locationPermission == PermissionState.FORBIDDEN) {
                    checkLocationPermissionOnStart = true
                    router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
                } else {
                    permissionState.value =
                        permissionState.value.copy(locationPermission = PermissionState.FORBIDDEN)
                }
            }
        }
    }

    /**
     * With Wi-Fi on, the CONDITIONER_DAICHI type goes to the Bluetooth checks and other types go
     * to NO_SUCH_DEVICE. With Wi-Fi off, the hybrid toggle wins over the BLE toggle, so only the
     * BLE toggle by itself skips the CHECK_DEVICE step.
     */
    private fun checkWiFiEnabled() {
        if (wifiConnectionManager.isWifiEnabled) {
            if (deviceType == CONDITIONER_DAICHI.code) {
                checkBluetoothPermission()
            } else {
                changeCurrentStep { it.stepNoSuchDevice }
            }
        } else {
            if (featureToggle.isEnabled(CONDITIONER_HYBRID_FLOW)) {
                changeCurrentStep { it.stepCheckDevice }
            } else if (featureToggle.isEnabled(CONDITIONER_BLE)) {
                checkBluetoothPermission()
            } else {
                changeCurrentStep { it.stepCheckDevice }
            }
        }
    }

    /**
     * Button action of the CHECK_DEVICE step. Unlike checkWiFiEnabled, an off radio here raises
     * the turn-on flag instead of changing the step.
     */
    private fun setWifiEnable() {
        val isWifiEnabled = wifiConnectionManager.isWifiEnabled
        if (isWifiEnabled) {
            if (deviceType == CONDITIONER_DAICHI.code) {
                checkBluetoothPermission()
            } else {
                changeCurrentStep { it.stepNoSuchDevice }
            }
        } else {
            _isNeedWifiTurnOn.value = true
        }
    }

    /**
     * When the permission is missing, the state records whether it counts as refused. The
     * NO_SUCH_DEVICE step is then shown, and for the CONDITIONER_DAICHI type its button calls
     * requestBluetoothPermission.
     */
    private fun checkBluetoothPermission() {
        val isPermissionGranted = permissionRequester.isBluetoothGranted()
        if (isPermissionGranted) {
            checkBluetoothEnabled()
        } else {
            val isBluetoothPermissionForbidden = permissionRequester.isBluetoothForbidden()
            if (isBluetoothPermissionForbidden) {
                permissionState.value =
                    permissionState.value.copy(bluetoothPermission = PermissionState.FORBIDDEN)
            } else {
                permissionState.value =
                    permissionState.value.copy(bluetoothPermission = PermissionState.UNFORBIDDEN)
            }
            changeCurrentStep { it.stepNoSuchDevice }
        }
    }

    /**
     * Runtime Bluetooth permissions are requested only on Android 12 (S) and later. Earlier
     * versions go straight to the Bluetooth setting check. The scan result alone decides, with the
     * same refuse-twice-then-settings rule as for location.
     */
    private fun requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            launch {
                val permissions = arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                )
                val result = permissionRequester.requestPermissionsResults(permissions)
                    ?.get(Manifest.permission.BLUETOOTH_SCAN)
                if (result == PermissionResult.GRANTED) {
                    permissionState.value =
                        permissionState.value.copy(bluetoothPermission = PermissionState.UNFORBIDDEN)
                    checkBluetoothEnabled()
                } else if (result == PermissionResult.NEVER_ASK_AGAIN ||
                    result == PermissionResult.DECLINED
                ) {
                    if (permissionState.value.bluetoothPermission == PermissionState.FORBIDDEN) {
                        checkBluetoothPermissionOnStart = true
                        router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
                    } else {
                        permissionState.value =
                            permissionState.value.copy(bluetoothPermission = PermissionState.FORBIDDEN)
                    }
                }
            }
        } else {
            checkBluetoothEnabled()
        }
    }

    /**
     * Non-interaction analytics event for the search screen. It is sent from inside each step
     * change that leads to BLE_SEARCH.
     */
    private fun sendFindDeviceScreenEvent() {
        analyticsEventTracker.trackEvent(
            "dobUstroistva",
            "ischem_ustroistvo",
            "element_status",
            null,
            deviceAnalyticsEventMapper.deviceEventName(
                devicesRepository.getCommonType(deviceType),
                EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO,
            ),
            "/poisk_ustroystva",
            AnalyticsActionGroup.NON_INTERACTIONS.type,
        )
    }

    /**
     * If Bluetooth is on, this shows BLE_SEARCH and starts the scan. If it is off, the
     * CONNECTIVITY_ACCESS step is shown, and its button calls setBluetoothEnable.
     */
    private fun checkBluetoothEnabled() {
        val isBluetoothEnabled = bluetoothManager.isBluetoothEnabled()
        if (isBluetoothEnabled) {
            changeCurrentStep {
                sendFindDeviceScreenEvent()
                it.stepBleSearch
            }
            findDeviceByBluetooth()
        } else {
            changeCurrentStep { it.stepConnectivityAccess }
        }
    }

    /**
     * Same as checkBluetoothEnabled, except that an off radio raises the turn-on flag instead of
     * changing the step.
     */
    private fun setBluetoothEnable() {
        val isBluetoothEnabled = bluetoothManager.isBluetoothEnabled()
        if (isBluetoothEnabled) {
            changeCurrentStep {
                sendFindDeviceScreenEvent()
                it.stepBleSearch
            }
            findDeviceByBluetooth()
        } else {
            _isNeedBluetoothTurnOn.value = true
        }
    }

    /**
     * The step is captured now, normally BLE_SEARCH, so every failure dialog uses its error texts
     * even if the step changes later. Any earlier scan or registration job is cancelled and the
     * timer is cleared before the new attempt.
     */
    private fun findDeviceByBluetooth() {
        val currentStep = getCurrentStep()

        connectRequestJob?.cancel()
        countdownState.value = null
        connectRequestJob = launchSuspendCatching(
            action = {
                // Получение статуса для таймера
                val countdownJob = launch {
                    // Example: starting from 20, this sets 20s, 19s and so on down to 0s. If it is
                    // not cancelled, it ends about 21 seconds later.
                    for (secondsLeft in TIMEOUT_IN_SECONDS downTo 0) {
                        countdownState.value = secondsLeft.seconds
                        delay(1.seconds)
                    }
                }
                bluetoothManager.scanBluetooth(DEFAULT_CONDITIONER_PREFIX) { result ->
                    if (result is ScanBluetoothResult.Success) {
                        // Results that are not yet complete are ignored. Only the final result
                        // either picks a device or reports that none was found.
                        if (result.isCompleted) {
                            val devices = result.data
                            if (devices.isNotEmpty()) {
                                // Signal strength is negative, so the value nearest zero wins. Of
                                // -70 and -50, the -50 device is chosen.
                                val device = devices.maxByOrNull {
                                    it.rssi
                                }
                                if (device != null) {
                                    // The device's Bluetooth name becomes the access point name,
                                    // and later the registration identifier.
                                    ssid = device.name.orEmpty()
                                    selectedBleDevice = device
                                    if (featureToggle.isEnabled(CONDITIONER_BLE)) {
                                        selectedBleDevice?.let { connectToDeviceBluetooth(it) }
                                            ?: showFindByBleError(
                                                currentStep.errorTitle.orEmpty(),
                                                currentStep.errorText.orEmpty()
                                            )
                                    } else {
                                        // Without the BLE toggle, the phone joins the device's
                                        // access point. The address is taken from the step current
                                        // at callback time, or from the default.
                                        connectToDeviceWifi(
                                            getCurrentStep().controllerIp ?: DEFAULT_CONTROLLER_IP
                                        )
                                    }
                                } else {
                                    showFindByBleError(
                                        currentStep.errorTitle.orEmpty(),
                                        currentStep.errorText.orEmpty()
                                    )
                                }
                                // Cancelling the enclosing job also stops the countdown child. The
                                // explicit cancel and the null reset make sure the timer
                                // disappears right away.
                                connectRequestJob?.cancel()
                                countdownJob.cancel()
                                countdownState.value = null
                            } else {
                                connectRequestJob?.cancel()
                                countdownJob.cancel()
                                countdownState.value = null
                                showFindByBleError(
                                    currentStep.errorTitle.orEmpty(),
                                    currentStep.errorText.orEmpty()
                                )
                            }
                        }
                    } else {
                        connectRequestJob?.cancel()
                        countdownJob.cancel()
                        countdownState.value = null
                        showFindByBleError(
                            currentStep.errorTitle.orEmpty(),
                            currentStep.errorText.orEmpty()
                        )
                    }
                }
            },
            onFailure = {
                val errorTitle = currentStep.errorTitle.orEmpty()
                val errorText = currentStep.errorText.orEmpty()
                showFindByBleError(errorTitle, errorText)
            }
        )
    }

    /**
     * Opens the scanner and reads the result through the requestCode parameter, compared with
     * RESULT_OK. An accepted id is used as the access point name. Ids that are missing or have the
     * wrong prefix show a parse error. A non-OK result that still carries data switches to manual
     * entry. A non-OK result with no data does nothing.
     */
    internal fun navigateToScanQrCode() {
        router.startForResult(
            DeviceConnectScreens.ReadQrCode
        ) { requestCode, data ->
            if (requestCode == RESULT_OK) {
                val deviceId = data?.getString("id")
                if (deviceId != null) {
                    if (deviceId.startsWith(DEFAULT_HUMIDIFIER_PREFIX)) {
                        changeCurrentStep { it.stepWifiSearch }
                        ssid = deviceId
                        connectToDeviceWifi(getCurrentStep().controllerIp ?: DEFAULT_CONTROLLER_IP)
                    } else {
                        showCantParseQrCodeError()
                    }
                } else {
                    showCantParseQrCodeError()
                }
            } else if (data != null) {
                changeCurrentStep { it.stepNoSuchDevice }
                enterWifiId()
            }
        }
    }

    /**
     * The flag is set before the entry screen opens, so a successful or failed join can close that
     * screen. Title, text and alignment come from the MANUAL_INPUT step, with centered text as the
     * fallback.
     */
    internal fun enterWifiId() {
        isManualInput = true
        router.startForResult(
            DaichiConnectScreens.EnterWifiIdScreen(
                getStepInfo(currentConnectionInfo?.stepManualInput)?.title.orEmpty(),
                getStepInfo(currentConnectionInfo?.stepManualInput)?.text.orEmpty(),
                currentConnectionInfo?.stepManualInput?.textAlign
                    ?: TextAlignment.Center,
                enteredSsid.orEmpty(),
            ),
        ) { requestCode, data ->
            if (requestCode == RESULT_OK && data != null) {
                enteredSsid = data.getString("data")
                // Copying the var into a local val allows the smart cast to a non-null String.
                val enteredSsid = enteredSsid
                if (enteredSsid != null) {
                    ssid = enteredSsid
                    // The address comes from the CONNECTING step's controllerIp when that step
                    // sets one, and from DEFAULT_CONTROLLER_IP otherwise.
                    val ip = getStepInfo(currentConnectionInfo?.stepConnecting)
                        ?.controllerIp ?: DEFAULT_CONTROLLER_IP
                    connectToDeviceWifi(ip)
                }
            }
        }
    }

    /**
     * Drops any Bluetooth link and records the controller address and the phone's current network.
     * It then joins the access point named ssid, with an empty password, within
     * TIMEOUT_IN_SECONDS.
     */
    private fun connectToDeviceWifi(controllerIp: String) {
        bluetoothManager.disconnect()
        this.controllerIp = controllerIp
        previousSsid = wifiConnectionManager.currentWifiSsid

        launch {
            // On success the manual entry screen is closed if open, WIFI_SEARCH is shown, and the
            // device is asked for its network list.
            val successConnect = wifiConnectionManager.connect(ssid, "", TIMEOUT_IN_SECONDS)
            if (successConnect) {
                if (isManualInput) {
                    router.back()
                }
                isManualInput = false
                changeCurrentStep { it.stepWifiSearch }
                loadWifiNets()
            } else {
                // For types other than CONDITIONER_DAICHI, a failure is reported only when it came
                // from manual entry. Otherwise the coroutine just ends.
                if (deviceType != CONDITIONER_DAICHI.code) {
                    if (isManualInput) {
                        router.back()

                        showCantConnectError()
                        isManualInput = false
                    }
                    return@launch
                }
                // For the CONDITIONER_DAICHI type, a failed join still has one way forward. It
                // finds the internal partner whose name matches DEFAULT_CONDITIONER_PREFIX and
                // asks whether the device named ssid is already online. If so, local setup is
                // skipped and registration starts. Any failure or null result along the way opens
                // the scan-retry dialog.
                val internalPartners = runCatching {
                    partnerLinkRepository.getInternalPartner()
                }.getOrNull()
                internalPartners ?: run {
                    showFindByBleError(
                        getCurrentStep().errorTitle.orEmpty(),
                        getCurrentStep().errorText.orEmpty()
                    )
                    return@launch
                }
                val internalPartner = internalPartners.firstOrNull {
                    it.name.lowercase() == DEFAULT_CONDITIONER_PREFIX.lowercase()
                }
                internalPartner ?: run {
                    showFindByBleError(
                        getCurrentStep().errorTitle.orEmpty(),
                        getCurrentStep().errorText.orEmpty()
                    )
                    return@launch
                }
                val online = runCatching {
                    partnerLinkRepository.isDeviceOnline(internalPartner.id, ssid)
                }.getOrNull()
                if (online == true) {
                    changeCurrentStep {
                        it.stepConnecting
                    }
                    startConnectJob()
                } else {
                    showFindByBleError(
                        getCurrentStep().errorTitle.orEmpty(),
                        getCurrentStep().errorText.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Shows WIFI_SEARCH with a spinner while the device sends its visible networks over Bluetooth.
     * A non-empty list moves to WIFI_CONNECTING. An empty list opens the no-networks dialog.
     */
    private fun connectToDeviceBluetooth(bleDevice: BleDevice) {
        loadingState.value = true
        changeCurrentStep { it.stepWifiSearch }
        bluetoothManager.connect(bleDevice) { result ->
            loadingState.value = false
            if (result is LoadWiFiResult.Success) {
                if (result.wifiList.isNotEmpty()) {
                    changeCurrentStep { it.stepWifiConnecting }
                    wifiNetsState.value = result.wifiList
                } else {
                    showNoNetworksError(
                        getCurrentStep().errorTitle.orEmpty(),
                        getCurrentStep().errorText.orEmpty()
                    )
                }
            } else if (result is LoadWiFiResult.NoService) {
                // A device without the expected Bluetooth service falls back to the access point
                // path under the hybrid toggle. The flag is cleared so the credentials later go
                // over HTTP too. Without that toggle, the scan-retry dialog is shown.
                if (featureToggle.isEnabled(CONDITIONER_HYBRID_FLOW)) {
                    isDeviceHasBluetoothService = false
                    val ip = getStepInfo(currentConnectionInfo?.stepConnecting)
                        ?.controllerIp ?: DEFAULT_CONTROLLER_IP
                    connectToDeviceWifi(ip)
                } else {
                    showFindByBleError(
                        getStepInfo(currentConnectionInfo?.stepBleSearch)?.errorTitle.orEmpty(),
                        getStepInfo(currentConnectionInfo?.stepBleSearch)?.errorText.orEmpty()
                    )
                }
            } else {
                showFindByBleError(
                    getStepInfo(currentConnectionInfo?.stepBleSearch)?.errorTitle.orEmpty(),
                    getStepInfo(currentConnectionInfo?.stepBleSearch)?.errorText.orEmpty()
                )
            }
        }
    }

    /**
     * A secure network opens the password screen. It is titled for name and password when isNew is
     * true, and for password only otherwise. An open network is sent straight away with an empty
     * password. The missing-network screen calls this with an empty name, secure and new.
     */
    internal fun homeWifiSelected(wifiName: String, isSecure: Boolean, isNew: Boolean) {
        if (isSecure) {
            router.startForResult(
                DaichiConnectScreens.EnterWifiPasswordScreen(
                    if (isNew) {
                        getString(R.string.enter_wifi_name_and_password_title)
                    } else {
                        getString(R.string.daichi_enter_wifi_password_title)
                    },
                    wifiName,
                    isSecure,
                    isNew,
                ),
            ) { requestCode, data ->
                if (requestCode == RESULT_OK && data != null) {
                    // From Android 13 (Tiramisu) the typed getParcelable overload is used, and
                    // older versions use the untyped one. A missing parcel sends empty name and
                    // password.
                    val params: WifiParams? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelable("data", WifiParams::class.java)
                    } else {
                        data.getParcelable("data")
                    }
                    changeCurrentStep { it.stepConnecting }
                    connectDeviceToHomeWifi(params?.name.orEmpty(), params?.pass.orEmpty())
                }
            }
        } else {
            changeCurrentStep { it.stepConnecting }
            connectDeviceToHomeWifi(wifiName, "")
        }
    }

    /**
     * Bluetooth path: the CONDITIONER_DAICHI type with the BLE toggle on and the service present
     * sends the credentials over Bluetooth and, on success, starts registration. Every other case
     * goes over HTTP to the access point.
     */
    private fun connectDeviceToHomeWifi(selectedWifiName: String, selectedWifiPass: String) {
        if (deviceType == CONDITIONER_DAICHI.code &&
            featureToggle.isEnabled(CONDITIONER_BLE) &&
            isDeviceHasBluetoothService
        ) {
            bluetoothManager.saveHomeWifi(
                selectedWifiName,
                selectedWifiPass
            ) { isSuccess ->
                if (isSuccess) {
                    startConnectJob()
                } else {
                    changeCurrentStep { it.stepError }
                }
            }
        } else {
            launch {
                // If the phone is no longer on the device's network, it rejoins before any HTTP
                // call. Failing to rejoin ends on the ERROR step.
                if (!wifiConnectionManager.currentWifiSsid.contains(ssid)) {
                    val successConnect =
                        wifiConnectionManager.connect(ssid, "", TIMEOUT_IN_SECONDS)
                    if (!successConnect) {
                        changeCurrentStep { it.stepError }
                        return@launch
                    }
                }
                // For the CONDITIONER_DAICHI type, the firmware answer decides whether to encrypt.
                // A failed query means plain text, while cancellation is still rethrown. Every
                // other type always encrypts.
                val isEncrypted = if (deviceType == CONDITIONER_DAICHI.code) {
                    runCatching { daichiRepository.getFirmWareInfo(controllerIp) }
                        .onFailure { if (it is CancellationException) throw it }
                        .getOrElse { false }
                } else {
                    true
                }
                val encryptedWifiName = if (isEncrypted) {
                    // The salt is ssid, so encrypted values depend on the device's own network
                    // name. A null result ends the coroutine at the save call without changing the
                    // step.
                    encryptUseCase.encrypt(selectedWifiName, KEY, ssid)
                } else {
                    selectedWifiName
                }
                val encryptedWifiPass = if (isEncrypted) {
                    encryptUseCase.encrypt(selectedWifiPass, KEY, ssid)
                } else {
                    selectedWifiPass
                }
                val response = runCatching {
                    daichiRepository.saveHomeWifi(
                        controllerIp,
                        encryptedWifiName ?: return@launch,
                        encryptedWifiPass ?: return@launch
                    )
                }
                // Cancellation caught by runCatching is rethrown, so the step is not moved to
                // ERROR when the coroutine is cancelled.
                response.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                if (response.isSuccess) {
                    // Once the device has accepted the credentials, the phone leaves its network
                    // so it can get back online. startConnectJob waits for exactly that.
                    wifiConnectionManager.disconnect()
                    startConnectJob()
                } else {
                    changeCurrentStep { it.stepError }
                }
            }
        }
    }

    /**
     * The step is captured at start, normally CONNECTING, for its modelId. The job is stored so
     * that a later scan can cancel it.
     */
    private fun startConnectJob() {
        val currentStep = getCurrentStep()

        connectRequestJob = launchSuspendCatching(
            action = {
                // Ждем окончания подключения до домашнего wifi
                while (!wifiConnectionManager.isConnectedToInternet ||
                    wifiConnectionManager.currentWifiSsid.contains(ssid)
                ) {
                    // Polling ends only when the phone has internet and its SSID no longer
                    // contains ssid. Example: if both become true at 5 seconds, the checks run at
                    // 0, 2, 4 and 6 seconds, and registration begins at about 8 seconds.
                    delay(DELAY_WAITING_RECONNECT)
                }
                delay(DELAY_WAITING_RECONNECT)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    deviceType == CONDITIONER_DAICHI.code &&
                    !featureToggle.isEnabled(CONDITIONER_BLE)
                ) {
                    // Before Android Q, the CONDITIONER_DAICHI type on the non-BLE path rejoins
                    // the network recorded in previousSsid, with an empty password.
                    wifiConnectionManager.connect(
                        previousSsid.orEmpty(),
                        "",
                        TIMEOUT_IN_SECONDS
                    )
                }

                // Получение статуса для таймера
                val countdownJob = launch {
                    for (secondsLeft in TIMEOUT_IN_SECONDS downTo 0) {
                        countdownState.value = secondsLeft.seconds
                        delay(1.seconds)
                    }
                }

                val createDeviceRequestResult = runCatching {
                    // Registers the device under the current location with its type, the ssid and
                    // the captured model id. A missing location id is sent as an empty string.
                    val locationId = locationRepository.currentLocationId
                    daichiRepository.connectDeviceToHomeWifi(
                        locationId.orEmpty(),
                        deviceType,
                        ssid,
                        currentStep.modelId?.toString()
                    )
                }
                createDeviceRequestResult.exceptionOrNull()?.let {
                    // Cancellation is rethrown. Any other error is handled by type below.
                    if (it is CancellationException) throw it
                }
                if (createDeviceRequestResult.isSuccess) {
                    // The stored id is needed later by the CONNECT step. Cancelling the job
                    // afterwards takes effect only at the next suspension point, so the
                    // non-suspending cleanup after this still runs.
                    deviceId = createDeviceRequestResult.getOrThrow().id
                    waitConnect(deviceType, deviceId)
                    connectRequestJob?.cancel()
                }

                createDeviceRequestResult.exceptionOrNull()?.let { error ->
                    connectRequestJob?.cancel()
                    // A conflict means the device already exists and gets its own dialog.
                    // Not-found goes to the ERROR step. Anything else is handed to
                    // specialErrorFlow.
                    when (error) {
                        is SmartHomeExceptions.ConflictException -> {
                            sendErrorEvent()
                            showDeviceExistError(
                                getStepInfo(currentConnectionInfo?.stepConnect)?.errorTitle.orEmpty(),
                                getStepInfo(currentConnectionInfo?.stepConnect)?.errorText.orEmpty(),
                            )
                        }

                        is SmartHomeExceptions.HttpNotFoundException -> {
                            sendErrorEvent()
                            changeCurrentStep { it.stepError }
                        }

                        else -> {
                            countdownState.value = null
                            launch {
                                _specialError.emit(error)
                            }
                        }
                    }
                }

                countdownJob.cancel()
                countdownState.value = null
            },
            onFailure = {
                sendErrorEvent()
                changeCurrentStep { it.stepError }
            }
        )
    }

    /**
     * Takes only the first status from the use case. SUCCESS shows CONNECT, whose button binds the
     * device to a location. INIT subscribes again and takes the next first value, adding one call
     * level for each INIT seen.
     */
    private suspend fun waitConnect(deviceType: Int, deviceId: String) {
        when (connectUseCase.waitingForConnection(deviceId, deviceType).first()) {
            DaichiConnectUseCase.Result.SUCCESS -> {
                changeCurrentStep { it.stepConnect }
            }

            DaichiConnectUseCase.Result.ADDING_ERROR,
            DaichiConnectUseCase.Result.UNKNOWN -> {
                sendErrorEvent()
                changeCurrentStep { it.stepError }
            }

            DaichiConnectUseCase.Result.INIT -> {
                waitConnect(deviceType, deviceId)
            }
        }
    }

    /**
     * The dialog cannot be dismissed. Retry reruns the scan from scratch, help opens the help
     * page, and cancel returns to the main screen.
     */
    private fun showFindByBleError(title: String, text: String) {
        router.showModal(
            SimpleModalScreen(
                title = title,
                message = text,
                primaryAction = ActionUi(
                    title = getString(R.string.repeat_pairing),
                    onClick = this::findDeviceByBluetooth
                ),
                secondaryAction = ActionUi(
                    title = getString(R.string.zigbee_connect_error_help),
                    onClick = {
                        launch { router.navigateTo(externalScreens.solutionsFragment(LINK_HELP)) }
                    }
                ),
                cancelAction = ActionUi(
                    title = getString(R.string.cancel),
                    onClick = {
                        router.backTo(
                            externalScreens.mainScreen()
                        )
                    }
                ),
                isCancelable = false,
            )
        )
    }

    /**
     * Retrying, whether by button or by swiping away, reloads in the same way the list was first
     * obtained. The Bluetooth path reuses selectedBleDevice and does nothing if it is null.
     * Otherwise the list is fetched again from controllerIp.
     */
    private fun showNoNetworksError(title: String, text: String) {
        router.showModal(
            SimpleModalScreen(
                title = title,
                message = text,
                primaryAction = ActionUi(
                    title = getString(R.string.repeat_pairing),
                    onClick = {
                        if (deviceType == CONDITIONER_DAICHI.code &&
                            featureToggle.isEnabled(CONDITIONER_BLE)
                        ) {
                            selectedBleDevice?.let { connectToDeviceBluetooth(it) }
                        } else {
                            loadWifiNets()
                        }
                    }
                ),
                secondaryAction = ActionUi(
                    title = getString(R.string.daichi_enter_network_manually),
                    onClick = {
                        launch {
                            // The dialog is closed before manual entry opens, so the entry screen
                            // replaces it.
                            router.back()
                            enterWifiId()
                        }
                    },
                ),
                onSwipeOrTouchOutside = {
                    if (deviceType == CONDITIONER_DAICHI.code &&
                        featureToggle.isEnabled(CONDITIONER_BLE)
                    ) {
                        selectedBleDevice?.let { connectToDeviceBluetooth(it) }
                    } else {
                        loadWifiNets()
                    }
                }
            )
        )
    }

    /**
     * An OK result means the user wants to enter a network that is not listed. It opens the name
     * and password screen for a new secure network.
     */
    private fun showMyNetworkIsMissingDialog() {
        router.startForCode(
            DaichiConnectScreens.NoMyNetworkErrorScreen(
                getString(R.string.daichi_network_is_missing),
                if (deviceType == CONDITIONER_DAICHI.code) {
                    getString(R.string.daichi_conditioner_network_is_missing_text)
                } else {
                    getString(R.string.daichi_humidifier_network_is_missing_text)
                },
                currentConnectionInfo?.stepManualInput?.textAlign
                    ?: TextAlignment.Center,
            ),
        ) { requestCode ->
            if (requestCode == RESULT_OK) {
                launch { homeWifiSelected("", true, true) }
            }
        }
    }

    /**
     * Acknowledging returns to the category chooser. The PARTNERS_INTEGRATION toggle decides which
     * variant of that screen is the target.
     */
    private fun showDeviceExistError(title: String, text: String) {
        router.showModal(
            SimpleModalScreen(
                title = title,
                message = text,
                primaryAction = ActionUi(
                    title = getString(R.string.understood),
                    onClick = {
                        if (featureToggle.isEnabled(PARTNERS_INTEGRATION)) {
                            router.backTo(DevicesScreens.ChooseDeviceCategoryWithPartner::class)
                        } else {
                            router.backTo(DevicesScreens.ChooseDeviceCategory::class)
                        }
                    }
                ),
                secondaryAction = ActionUi(
                    title = getString(R.string.zigbee_connect_error_help),
                    onClick = {
                        launch { router.navigateTo(externalScreens.solutionsFragment(LINK_HELP)) }
                    }
                ),
                isCancelable = false,
            )
        )
    }

    /**
     * Retry closes the dialog and reopens the scanner. The other button switches to typing the
     * network name.
     */
    private fun showCantParseQrCodeError() {
        router.showModal(
            SimpleModalScreen(
                title = getString(R.string.daichi_cant_parse_qr_code_error_title),
                primaryAction = ActionUi(
                    title = getString(R.string.read_qr_wrong_primary_text),
                    onClick = {
                        launch {
                            router.back()
                            navigateToScanQrCode()
                        }
                    }
                ),
                cancelAction = ActionUi(
                    title = getString(R.string.configure_wifi_manually),
                    onClick = {
                        launch {
                            router.back()
                            enterWifiId()
                        }
                    }
                ),
                buttonStatesModel = ButtonStatesModel(null, null, ButtonTypeState.BLUR),
            )
        )
    }

    /**
     * Pushed with navigateTo rather than showModal, so every button and swipe closes it with
     * router.back. Retry then reopens manual entry. Texts come from the MANUAL_INPUT step's error
     * fields.
     */
    private fun showCantConnectError() {
        router.navigateTo(
            SimpleModalScreen(
                title = getStepInfo(currentConnectionInfo?.stepManualInput)?.errorTitle,
                message = getStepInfo(currentConnectionInfo?.stepManualInput)?.errorText,
                primaryAction = ActionUi(
                    title = getString(R.string.repeat_pairing),
                    onClick = {
                        launch {
                            router.back()
                            enterWifiId()
                        }
                    }
                ),
                onSwipeOrTouchOutside = {
                    launch {
                        router.back()
                    }
                },
                buttonStatesModel = ButtonStatesModel(ButtonTypeState.PRIMARY),
            )
        )
    }

    /**
     * The default group is INTERACTIONS. The CONNECT step passes CONVERSIONS instead.
     */
    private fun sendTapNextEvent(
        screenName: String,
        actionGroup: String = AnalyticsActionGroup.INTERACTIONS.type
    ) {
        val commonType = devicesRepository.getCommonType(deviceType)
        analyticsEventTracker.trackEvent(
            "dobUstroistva",
            "dalee",
            "button_tap",
            null,
            deviceAnalyticsEventMapper.deviceEventName(
                commonType,
                EventCategory.DOB_USTROISTVA_TAP_DALEE,
            ),
            screenName,
            actionGroup,
            eventContent = deviceAnalyticsEventMapper.deviceEventLabel(
                commonType,
                Devices.DEVICE,
            ),
        )
    }

    /**
     * Rejected counterpart of the confirmed event sent after a successful setupInLocation. It is
     * sent from each failure branch of registration and of the connection wait.
     */
    private fun sendErrorEvent() {
        val commonType = devicesRepository.getCommonType(deviceType)
        analyticsEventTracker.trackEvent(
            "dobUstroistva",
            "ustroistvo_gotovo",
            "rejected",
            null,
            deviceAnalyticsEventMapper.deviceEventName(
                commonType,
                EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO,
            ),
            "/ustroistvo_gotovo_k_rabote",
            AnalyticsActionGroup.CONVERSIONS.type,
            eventContent = deviceAnalyticsEventMapper.deviceEventLabel(
                commonType,
                Devices.DEVICE,
            ),
        )
    }

}
