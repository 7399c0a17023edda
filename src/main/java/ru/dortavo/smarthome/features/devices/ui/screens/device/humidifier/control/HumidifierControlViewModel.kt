/*
 * Backs the humidifier control screen: a device id from the screen arguments drives a live device
 * stream that is mapped to HumidifierControlUi, and user commands are written back as device
 * properties. Slider and auto-mode changes pass through replaying shared flows, then a debounce,
 * and only then reach updateDeviceProperties. That call works only after deviceInfo has stored a
 * device in the device field, so commands made before the first device update send nothing. The
 * offline, empty-tank and heat-steam modals share the isDialogShown flag, so at most one of them
 * is shown at a time.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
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
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderConfig
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal

class HumidifierControlViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val featureToggle: FeatureToggle,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val analyticsEventMapper: HumidifierControlAnalyticsEventsMapper
) : BaseViewModel() {

    /**
     * Read from the "data" argument and sent with most analytics events. Bundle.getInt gives 0
     * when the key is absent, so this is null only when no arguments Bundle was passed.
     */
    private var commonType: Int? = null
    /**
     * Shared by all three modals and cleared only by their onDismiss callbacks. While it is set,
     * later offline, empty-tank or heat-steam requests are dropped.
     */
    private var isDialogShown = false
    /**
     * Last state and auto-mode values seen on screen. They are passed into each new mapping and
     * then replaced with the mapped result.
     */
    private var currentState: Boolean? = null
    private var currentAutoMode: Boolean? = null
    /**
     * Set when a steam mode is chosen on the mode screen. It is read when that screen closes and
     * cleared when the heat-steam modal is dismissed.
     */
    private var isNeedShowHeatSteamModal = false
    /**
     * Read once, when the ViewModel is built, so a toggle change later on does not affect this
     * instance.
     */
    private val isHeatSteamModalEnabled = featureToggle.isEnabled(FeatureToggleType.HUMIDIFIER_HEAT_STEAM)

    private val deviceIdState = MutableStateFlow<String?>(null)
    /**
     * replay = 1 keeps the latest slider or mode value. The collectors see only what is left after
     * DEBOUNCE.
     */
    private val humidityUpdatingFlow = MutableSharedFlow<Int>(replay = 1)
    private val modeUpdatingFlow = MutableSharedFlow<Boolean>(replay = 1)
    private val screenVisibleFlow = MutableStateFlow(true)

    /**
     * Emits true after a state command succeeds and false on every mapped device update. Together
     * these mark the time between a successful command and the device's next report.
     */
    private val _progressFlow = MutableSharedFlow<Boolean>()
    val progressFlow: Flow<Boolean> get() = _progressFlow

    private val _hideTimerCardFlow = MutableSharedFlow<Int>()
    val hideTimerCardFlow: Flow<Int> get() = _hideTimerCardFlow

    private val _isTimerEnabledFlow = MutableStateFlow(false)

    fun isTimerEnabledFlow(): Flow<Boolean> {
        return _isTimerEnabledFlow
    }

    /**
     * Hours shown in the remove-timer dialog. It is refreshed from every device update.
     */
    private var timeUntilOff = INITIAL_TIMER_TIME
    private var device: DeviceWithRelations? = null

    val sliderConfig: SliderConfig

    val deviceInfo: Flow<ContentState<HumidifierControlUi>>

    /**
     * isTimerEnabled, collectHumidifierValue and collectAutoMode each launch their own coroutine
     * and return at once. sliderConfig and deviceInfo are vals, so they must be assigned here.
     */
    init {
        isTimerEnabled()

        collectHumidifierValue()
        collectAutoMode()

        sliderConfig = SliderConfig.mapFrom(SliderConfig.SupportedConfigs.HUMIDIFIER, resources)

        deviceInfo = deviceIdState
            .flatMapNotNullLatest {
                devicesRepository.trackDevice(it)
            }.filterNotNull()
            .onEach { device = it }
            .map {
                // Previous state and auto mode are passed in before being overwritten. This lets
                // the mapping compare against what was last shown.
                it.toHumidifierControlUi(currentState, currentAutoMode, sliderConfig).also { data ->
                    _progressFlow.emit(false)

                    currentState = data.state
                    currentAutoMode = data.isAutoMode
                    timeUntilOff = data.timeUntilOff
                }
            }
            .distinctUntilChanged()
            .onEach { humidifierData ->
                when {
                    // Offline takes priority: an offline device with an empty tank shows only the
                    // offline modal.
                    !humidifierData.isOnline -> showDeviceOfflineModal()
                    humidifierData.isEmptyTank -> showIsEmptyTankModal()
                }
            }
            .asContentState(viewModelScope)

    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Setting deviceIdState last starts device tracking once commonType is already known.
        commonType = arguments?.getInt("data")
        deviceIdState.value = arguments?.getString("id")
    }

    /**
     * Values are debounced by DEBOUNCE (1500 ms) and equal repeats are then dropped. For example,
     * 40, 45 and 50 sent within 1.5 s lead to a single request for 50. collectLatest cancels an
     * unfinished block when a newer value arrives.
     */
    private fun collectHumidifierValue() = launch {
        humidityUpdatingFlow
            .debounce(DEBOUNCE)
            .distinctUntilChanged()
            .collectLatest { value ->
                if (commonType != null) {
                    analyticsEventTracker.trackEvent(
                        analyticsEventMapper
                            .resolveChangeEventParams(
                                meta = HumidifierAnalyticsChangeEvent.HUMIDIFIER,
                                commonType = commonType
                            )
                            .resolveAnalyticsEvent()
                    )
                }

                // The minimal slider value means humidification without humidity control
                val propertyValue =
                    if (value == MIN_HUMIDIFIER_VALUE) {
                        // With MIN_HUMIDIFIER_VALUE 35, slider value 35 is sent as HUMIDITY_MODE
                        // 0, while 50 is sent as 50.
                        HUMIDIFICATION_WITHOUT_HUMIDITY_CONTROL
                    } else {
                        value
                    }

                updateDeviceProperties(listOf(Property(PropertyNames.HUMIDITY_MODE.key, propertyValue)))
            }
    }

    private fun collectAutoMode() = launch {
        modeUpdatingFlow
            .debounce(DEBOUNCE)
            .distinctUntilChanged()
            .collectLatest { isAutoMode ->
                val currentAutoMode = device?.properties?.getBoolean(PropertyNames.AUTO_MODE.key, false)
                if (currentAutoMode == isAutoMode) return@collectLatest

                if (commonType != null) {
                    analyticsEventTracker.trackEvent(
                        analyticsEventMapper
                            .resolveAutoModeChangedEvent(commonType = commonType!!)
                    )
                }

                // Turning auto mode on sends only AUTO_MODE=true. Turning it off sends
                // [HUMIDITY_MODE=0, AUTO_MODE=false, STEAM_MODE=EnumPowerMode.HIGH.steamMode],
                // with the humidity entry put first by add(0, …).
                mutableListOf(
                    Property(PropertyNames.AUTO_MODE.key, isAutoMode)
                ).apply {
                    if (!isAutoMode) {
                        add(0, Property(PropertyNames.HUMIDITY_MODE.key, HUMIDIFICATION_WITHOUT_HUMIDITY_CONTROL))
                        add(Property(PropertyNames.STEAM_MODE.key, EnumPowerMode.HIGH.steamMode))
                    }
                }.run { updateDeviceProperties(this) }
            }
    }

    /**
     * Wraps the repository write in launchSuspendCatching: a failure shows the shared error and
     * success runs onSuccess. If device is still null, no repository call is made.
     */
    private fun updateDeviceProperties(
        properties: List<Property>,
        refreshCache: Boolean = true,
        onSuccess: suspend () -> Unit = {}
    ) {
        launchSuspendCatching(
            onSuccess = { onSuccess() },
            onFailure = { showError(resources) },
            action = {
                device?.run {
                    devicesRepository.updateDeviceProperties(
                        device = this,
                        properties = properties,
                        refreshCacheImmediately = refreshCache
                    )
                }
            }
        )
    }

    /**
     * tryEmit does not suspend, so the UI can call this directly. The value reaches the device
     * only after the debounce.
     */
    fun setHumidifierValue(value: Int) {
        humidityUpdatingFlow.tryEmit(value)
    }

    fun setAutoMode(isAutoMode: Boolean) {
        modeUpdatingFlow.tryEmit(isAutoMode)
    }

    /**
     * Unlike the debounced commands, this writes STATE at once with refreshCache false. On success
     * it turns the progress signal on until the next device update turns it off.
     */
    fun setState(state: Boolean) {
        analyticsEventTracker.trackEvent(
            analyticsEventMapper.resolveStateChangedEvent(commonType, state)
        )

        updateDeviceProperties(
            properties = listOf(
                Property(
                    name = PropertyNames.STATE.key,
                    value = state
                )
            ),
            refreshCache = false,
            onSuccess = { _progressFlow.emit(true) }
        )
    }

    fun onScreenVisibleChange(isVisible: Boolean) {
        screenVisibleFlow.value = isVisible
    }

    /**
     * Does nothing when no device is loaded yet or when the contract finds no current index for
     * it.
     */
    fun selectSteamMode() {
        device?.let { device ->
            val mode = EnumSteamMode.SteamModeContract(deviceId = device.id)
            mode.getCurrentModeIndex(device)?.let { currentIndex ->
                val analyticsEvent = analyticsEventMapper
                    .resolveChangeEventParams(
                        meta = HumidifierAnalyticsChangeEvent.STEAM_MODE,
                        commonType = commonType
                    )

                // Unlike the power and lighting pickers, this one is opened for a result so the
                // heat-steam hint can follow the choice.
                router.addForResult(
                    DevicesScreens.SelectModeNew(
                        title = resources.getString(R.string.device_humidifier_steam),
                        selectedItemId = currentIndex,
                        items = getSteamStateItems(device.type, mode),
                        contract = mode,
                        screenName = analyticsEvent.screenName,
                        changeEventParams = analyticsEvent
                    )
                ) { resultCode: Int, bundle: Bundle? ->
                    when (resultCode) {
                        // a mode was selected
                        -1 -> {
                            bundle?.let {
                                // Stores the Boolean that EnumSteamMode.getValueByIndex gives for
                                // the chosen index. The modal is not shown here.
                                isNeedShowHeatSteamModal = EnumSteamMode.getValueByIndex(it.getInt("id"))
                            }
                        }

                        // the screen was closed
                        0 -> {
                            if (isNeedShowHeatSteamModal) {
                                // Shown only after the picker closes with result 0 and a selection
                                // set the flag. showHeatSteamModal may still skip it.
                                showHeatSteamModal()
                            }
                        }
                    }
                }
            }
        }
    }

    fun selectPowerMode() {
        device?.let { device ->
            val mode = EnumPowerMode.PowerModeContract(deviceId = device.id)
            mode.getCurrentModeIndex(device)?.let { currentIndex ->
                val analyticsEvent = analyticsEventMapper
                    .resolveChangeEventParams(
                        meta = HumidifierAnalyticsChangeEvent.POWER_MODE,
                        commonType = commonType
                    )

                router.addScreen(
                    DevicesScreens.SelectModeNew(
                        title = resources.getString(R.string.device_humidifier_power),
                        selectedItemId = currentIndex,
                        items = getPowerStateItems(device.type, mode),
                        contract = mode,
                        screenName = analyticsEvent.screenName,
                        changeEventParams = analyticsEvent
                    )
                )
            }
        }
    }

    fun selectLightingMode() {
        device?.let { device ->
            val mode = EnumLightingMode.LightingModeContract(deviceId = device.id)
            mode.getCurrentModeIndex(device)?.let { currentIndex ->
                val analyticsEvent = analyticsEventMapper
                    .resolveChangeEventParams(
                        meta = HumidifierAnalyticsChangeEvent.LIGHT,
                        commonType = commonType
                    )

                router.addScreen(
                    DevicesScreens.SelectModeNew(
                        title = resources.getString(R.string.device_humidifier_lighting),
                        selectedItemId = currentIndex,
                        items = getLightingStateItems(device.type, mode),
                        contract = mode,
                        screenName = analyticsEvent.screenName,
                        changeEventParams = analyticsEvent
                    )
                )
            }
        }
    }

    /**
     * Writes TIME_UNTIL_OFF and, only on success, emits the same time on hideTimerCardFlow.
     * Sending 0 removes the timer.
     */
    fun setTimerOnShutdown(time: Int) {
        updateDeviceProperties(
            properties = listOf(Property(PropertyNames.TIME_UNTIL_OFF.key, time)),
            onSuccess = {
                _hideTimerCardFlow.emit(time)
            }
        )
    }

    fun showRemoveTimer() {
        val removeTimer = externalScreens.removeTimer(
            title = resources.getString(R.string.device_humidifier_will_turn_off),
            timeUntilOff = resources.getQuantityString(R.plurals.hours, timeUntilOff, timeUntilOff)
        )

        router.startForResult(removeTimer) { resultCode, _ ->
            // removal confirmed
            if (resultCode == -1) {
                // A confirmed removal (result -1) sets the timer to 0 through the same path as any
                // timer change.
                setTimerOnShutdown(0)
            }
        }
    }

    fun showDeviceOfflineModal() {
        // Returns while any modal is shown; isDialogShown is reset by the modal's onDismiss.
        if (isDialogShown) return

        isDialogShown = true
        router.navigateTo(
            DeviceOfflineModal.deviceOffline(
                resources = resources,
                onDismiss = { isDialogShown = false },
                isCancelable = true
            )
        )
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent(
            analyticsEventMapper.checkScreenName(commonType)
        )
    }

    /**
     * Same single-modal guard as the offline modal. The primary action does nothing itself, so the
     * flag is cleared only through onDismiss.
     */
    fun showIsEmptyTankModal() {
        if (isDialogShown) return

        isDialogShown = true
        router.navigateTo(
            SimpleModalScreen(
                title = resources.getString(R.string.device_humidifier_no_water),
                message = resources.getString(R.string.device_humidifier_empty_tank_hint),
                drawable = resources.getDrawable(R.drawable.ic_humidifier_empty_tank),
                primaryAction = ActionUi(
                    title = resources.getString(R.string.understood),
                    onClick = { }
                ),
                onDismiss = { isDialogShown = false }
            )
        )
    }

    private fun showHeatSteamModal() {
        // Skipped when another modal is open or the heat-steam toggle is off. In the latter case
        // the need flag stays set and the hint is tried again when the steam picker next closes.
        if (isDialogShown || !isHeatSteamModalEnabled) return

        isDialogShown = true
        router.navigateTo(
            SimpleModalScreen(
                title = resources.getString(R.string.device_humidifier_heat_water),
                message = resources.getString(R.string.device_humidifier_warm_steam),
                primaryAction = ActionUi(
                    title = resources.getString(R.string.device_ok),
                    onClick = { }
                ),
                onDismiss = {
                    isNeedShowHeatSteamModal = false
                    isDialogShown = false
                }
            )
        )
    }

    private fun isTimerEnabled() {
        // The state flow starts at false and changes only when this coroutine emits the toggle
        // value.
        launch { _isTimerEnabledFlow.emit(featureToggle.isEnabled(FeatureToggleType.HUMIDIFIER_TIMER)) }
    }

    companion object {
        /**
         * Debounce window in milliseconds for the slider and auto-mode flows.
         */
        private const val DEBOUNCE = 1500L
        private const val ZERO_INDEX = 0
        const val INITIAL_TIMER_TIME = 0
        const val MIN_HUMIDIFIER_VALUE = 35
        const val HUMIDIFICATION_WITHOUT_HUMIDITY_CONTROL = 0
    }

}
