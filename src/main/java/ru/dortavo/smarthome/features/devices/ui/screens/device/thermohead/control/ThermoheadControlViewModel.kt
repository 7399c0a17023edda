/*
 * Runs the control screen for a thermohead device. Screen arguments supply the device id; the
 * device is tracked from the repository, mapped to UI state and checked for conditions that open a
 * modal. User changes are written back as property updates. Temperature and antifreeze changes
 * pass through replaying shared flows and a 1.5 s debounce before updateDeviceProperties sends
 * them for the cached device. One isDialogShown flag is shared by all three modal methods, so at
 * most one of their modals is open at a time.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.flatMapNotNullLatest
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.HeatingMode
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal

class ThermoheadControlViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val featureToggle: FeatureToggle,
) : BaseViewModel() {

    /**
     * Set before navigating and cleared only by the modal's onDismiss, so offline, unavailable or
     * lock-state signals are ignored while any of these modals is open.
     */
    private var isDialogShown = false
    private var isCalibrationDialogShown = false
    /**
     * Filled by obtainArguments and read by showCalibrationSuccess after its delay, so the
     * argument counts only if it arrives within that delay.
     */
    private var isNeedShowCalibrationSuccess = false
    private val _modeChangeErrorFlow = MutableSharedFlow<Unit>()
    private val _calibrationCardFlow = MutableStateFlow(false)
    private val _isAntifreezeFeatureEnabledFlow = MutableStateFlow(false)
    private val _isLockStateFeatureEnabledFlow = MutableStateFlow(false)
    /**
     * The replay slot keeps the latest value when no collector is subscribed yet, so a tryEmit
     * made before the collector starts is still delivered.
     */
    private val temperatureUpdatingFlow = MutableSharedFlow<Double>(replay = 1)
    private val modeUpdatingFlow = MutableSharedFlow<Boolean>(replay = 1)
    private val deviceIdState = MutableStateFlow<String?>(null)
    /**
     * Has no replay, so emissions made while nothing collects are lost. True follows an accepted
     * heating-mode change, and false follows every new device snapshot.
     */
    private val _progressFlow = MutableSharedFlow<Boolean>()
    /**
     * Latest tracked snapshot. Property updates, the lock-state screen and the unavailable modal
     * all read it, and each does nothing or uses null until the first snapshot arrives.
     */
    private var device: DeviceWithRelations? = null
    /**
     * Previous mapped mode and antifreeze flag, fed back into the next mapping of a snapshot.
     */
    private var currentState: String? = null
    private var currentAntifreezeMode: Boolean? = null

    val modeChangeErrorFlow: Flow<Unit>
        get() = _modeChangeErrorFlow

    val isAntifreezeFeatureEnabledFlow: Flow<Boolean>
        get() = _isAntifreezeFeatureEnabledFlow

    val isLockStateFeatureEnabledFlow: Flow<Boolean>
        get() = _isLockStateFeatureEnabledFlow

    val progressFlow: Flow<Boolean>
        get() = _progressFlow

    /**
     * A new id restarts tracking for that device. Each snapshot is cached, mapped to UI and
     * deduplicated, then checked for modal conditions before it becomes content state in
     * viewModelScope.
     */
    val deviceInfo: StateFlow<ContentState<ThermoheadControlUi>> =
        deviceIdState.flatMapNotNullLatest { devicesRepository.trackDevice(it) }
            .filterNotNull()
            .onEach { device = it }
            .transform { device ->
                val newPayload = device.toThermoheadControlUi(
                    currentState = currentState,
                    currentAntifreezeMode = currentAntifreezeMode,
                    isAntifreezeFeatureEnabled = _isAntifreezeFeatureEnabledFlow.value,
                )
                // A fresh snapshot ends the progress started by setHeatingMode.
                _progressFlow.emit(false)
                // Stored before emitting, so the next snapshot is mapped against this payload's
                // values.
                currentState = newPayload.mode
                currentAntifreezeMode = newPayload.isAntifreezeMode
                emit(newPayload)
            }
            .distinctUntilChanged()
            .onEach { deviceState ->
                when {
                    // Only the first matching branch runs. An unavailable device shows that modal
                    // even if it is also offline, and the lock-state check runs only for a device
                    // that is online and available.
                    deviceState.isUnavailable -> showDeviceUnavailable()
                    !deviceState.isOnline -> showDeviceOfflineModal()
                    // The toggle is read when each state arrives. It is loaded asynchronously in
                    // init, so states mapped before it resolves skip this check.
                    _isLockStateFeatureEnabledFlow.value && deviceState.isLockStateUnavailable -> showChildProtectUnknown()
                }
            }.asContentState(viewModelScope)

    /**
     * These calls start coroutines. Arguments are not yet obtained at this point, which is why
     * showCalibrationSuccess waits before reading its flag.
     */
    init {
        isThermoheadFeaturesEnabled()
        showCalibrationSuccess()
        collectThermoheadTemperature()
        collectAntifreezeMode()
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // deprecated untyped one.
        val data = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arguments?.getParcelable(
                    "data",
                    DevicesScreens.Device.DeviceThermoheadArgs::class.java,
                )

            else ->
                @Suppress("DEPRECATION")
                arguments?.getParcelable<DevicesScreens.Device.DeviceThermoheadArgs>("data")
        }
        // Missing arguments leave the id null, so nothing is tracked.
        data?.let {
            deviceIdState.value = it.id
            isNeedShowCalibrationSuccess = it.isNeedShowCalibrationSuccess
        }
    }

    fun setThermoheadTemperature(temperature: Double) {
        // Non-suspending. Rapid calls collapse into one update after the debounce.
        temperatureUpdatingFlow.tryEmit(temperature)
    }

    fun setHeatingMode(heatingMode: HeatingMode) {
        // Sent at once without a debounce, with the enum constant's name in lower case. Success
        // only starts the progress indicator, and the next snapshot clears it.
        updateDeviceProperties(
            properties = listOf(
                Property(
                    name = PropertyNames.HEATING_MODE.key,
                    value = heatingMode.name.lowercase(),
                ),
            ),
            onSuccess = { _progressFlow.emit(true) },
            refreshCache = false,
        )
    }

    fun setAntifreezeMode(isAntifreezeMode: Boolean) {
        modeUpdatingFlow.tryEmit(isAntifreezeMode)
    }

    /**
     * Does nothing until the first device snapshot has been cached.
     */
    fun setLockState() {
        device?.let { device ->
            val lockStateContract = EnumLockState.LockStateContract(device.id)
            // Opens a selection screen whose contract is built from the device id and whose items
            // depend on the device type.
            router.addScreen(
                DevicesScreens.SelectModeNew(
                    title = resources.getString(R.string.device_thermohead_child_protect_title),
                    selectedItemId = lockStateContract.getCurrentModeIndex(device)!!,
                    items = getLockStateItems(device.type, lockStateContract),
                    contract = lockStateContract,
                ),
            )
        }
    }

    fun showDeviceOfflineModal() {
        // Shares the guard with the other modals, so repeated offline states open only one dialog.
        if (isDialogShown) return
        isDialogShown = true
        router.navigateTo(
            DeviceOfflineModal.deviceOffline(resources, onDismiss = {
                isDialogShown = false
            }),
        )
    }

    fun showDeviceUnavailable() {
        if (isDialogShown) return
        isDialogShown = true
        router.navigateTo(
            DeviceOfflineModal.tsudOffline(
                resources = resources,
                roomName = device?.roomName,
                onHelpClicked = {
                    router.navigateTo(externalScreens.helpScreen())
                },
                onDismiss = { isDialogShown = false },
            ),
        )
    }

    val calibrationCardFlow: Flow<Boolean>
        get() = _calibrationCardFlow

    fun calibrationCardShown() {
        // Cleared by the screen once the card has been shown, so the card is not shown again from
        // the stored true value.
        _calibrationCardFlow.value = false
    }

    /**
     * Only the last toggle after a 1.5 s pause is sent, and it is skipped if it matches the
     * device's current antifreeze property. For example, on, off, on within 1.5 s sends one "on".
     */
    private fun collectAntifreezeMode() = launch {
        // The update runs in its own coroutine, so collectLatest returns at once. A newer toggle
        // does not cancel a request already sent.
        modeUpdatingFlow
            .debounce(DEBOUNCE)
            .collectLatest { isAntiFreezeMode ->
                if (device?.properties?.getBoolean(PropertyNames.ANTIFREEZE_MODE.key) != isAntiFreezeMode) {
                    // Turning antifreeze on also sets its target temperature
                    val properties = mutableListOf(
                        Property(
                            name = PropertyNames.ANTIFREEZE_MODE.key,
                            value = isAntiFreezeMode,
                        ),
                    ).apply {
                        // Only enabling adds the fixed temperature. Disabling sends the mode flag
                        // alone.
                        if (isAntiFreezeMode) {
                            add(
                                Property(
                                    name = PropertyNames.ANTIFREEZE_TEMPERATURE.key,
                                    value = ANTIFREEZE_TEMPERATURE,
                                ),
                            )
                        }
                    }
                    // A failure is reported through modeChangeErrorFlow instead of the default
                    // error from updateDeviceProperties.
                    updateDeviceProperties(
                        properties = properties,
                        refreshCache = false,
                        onFailure = { _modeChangeErrorFlow.emit(Unit) },
                    )
                }
            }
    }

    /**
     * Unlike antifreeze, the value is not compared with the device's current one. For example,
     * 21.0, 21.5 and 22.0 set within 1.5 s send a single update of 22.0.
     */
    private fun collectThermoheadTemperature() = launch {
        temperatureUpdatingFlow
            .filterNotNull()
            .debounce(DEBOUNCE)
            .collectLatest {
                // Uses the default refreshCache of true, unlike the mode updates.
                updateDeviceProperties(
                    properties = listOf(
                        Property(
                            name = PropertyNames.SET_HEATING_TEMPERATURE.key,
                            value = it,
                        ),
                    ),
                )
            }
    }

    /**
     * Returns at once; the request runs through launchSuspendCatching. It reads the cached device
     * when the action runs, and makes no request if no snapshot has arrived yet. The default
     * failure handler shows a generic error.
     */
    private fun updateDeviceProperties(
        properties: List<Property>,
        refreshCache: Boolean = true,
        onSuccess: suspend () -> Unit = {},
        onFailure: suspend () -> Unit = {
            showError(resources)
        },
    ) {
        launchSuspendCatching(
            action = {
                val currentDevice = device ?: return@launchSuspendCatching
                devicesRepository.updateDeviceProperties(
                    device = currentDevice,
                    properties = properties,
                    refreshCacheImmediately = refreshCache,
                )
            },
            onSuccess = { onSuccess.invoke() },
            onFailure = { onFailure.invoke() },
        )
    }

    /**
     * Shown by the deviceInfo checks when the lock-state toggle is on and the state reports the
     * lock state as unavailable. Close does nothing itself, and dismissing releases the shared
     * dialog guard.
     */
    private fun showChildProtectUnknown() {
        if (isDialogShown) return
        isDialogShown = true
        router.navigateTo(
            SimpleModalScreen(
                title = resources.getString(R.string.device_thermohead_child_protect_unknown_title),
                message = resources.getString(R.string.device_thermohead_child_protect_unknown_message),
                primaryAction = ActionUi(
                    title = resources.getString(R.string.help_reference),
                    onClick = {
                        router.navigateTo(externalScreens.helpScreen())
                    },
                ),
                cancelAction = ActionUi(
                    title = resources.getString(R.string.close),
                    onClick = {},
                ),
                onDismiss = { isDialogShown = false },
            ),
        )
    }

    /**
     * Waits briefly so that obtainArguments, which runs after init, can set
     * isNeedShowCalibrationSuccess before it is copied into the card flow.
     */
    private fun showCalibrationSuccess() {
        launch {
            if (!isCalibrationDialogShown) {
                delay(DELAY_WAIT_FOR_SCREEN_OPEN)
                _calibrationCardFlow.value = isNeedShowCalibrationSuccess
                isCalibrationDialogShown = true
            }
        }
    }

    /**
     * Each toggle is read once per ViewModel. Both flows stay false until the lookups finish.
     */
    private fun isThermoheadFeaturesEnabled() {
        launch {
            _isAntifreezeFeatureEnabledFlow.value = featureToggle.isEnabled(FeatureToggleType.THERMOSTAT_ANTIFREEZE)
            _isLockStateFeatureEnabledFlow.value = featureToggle.isEnabled(FeatureToggleType.THERMOSTAT_LOCKSTATE)
        }
    }

    private companion object {
        /**
         * Pause in milliseconds used by both the temperature and the antifreeze debounce.
         */
        const val DEBOUNCE = 1500L
        const val DELAY_WAIT_FOR_SCREEN_OPEN = 100L
        /**
         * Value sent as the antifreeze temperature whenever antifreeze is switched on.
         */
        const val ANTIFREEZE_TEMPERATURE = 8.0
    }
}
