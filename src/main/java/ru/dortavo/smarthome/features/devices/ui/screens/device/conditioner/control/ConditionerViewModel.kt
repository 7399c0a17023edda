/*
 * Drives the air-conditioner control screen. The device id from the screen arguments starts a
 * tracked device stream, which becomes UI state and, when the device is firmware-updating or
 * offline, triggers modals. Every command writes properties through updateDeviceProperties against
 * the latest cached snapshot in device, so commands do nothing until obtainArguments has set the
 * id and a first snapshot has arrived. Temperature changes are debounced before sending. The mode,
 * capacity and blinds pickers open as result screens, and a cancelled result leads to a one-time
 * heat-with-flow alert check.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.flatMapNotNullLatest
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerFlowMode
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.EnumConditionerMode
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.getItems
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal
import ru.terrakok.cicerone.android.support.SupportAppScreen

class ConditionerViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Read from the "data" argument and passed to every analytics mapper call; it stays null when
     * no arguments Bundle is given, and Bundle.getInt yields 0 when the key is missing.
     */
    private var commonType: Int? = null

    /**
     * Fed back into toConditionerControlUi and then overwritten with the resulting UI values, so
     * each snapshot is mapped using the previous UI's state and mode.
     */
    private var currentState = true

    private var currentMode: String? = null

    /**
     * Null until obtainArguments runs; both deviceContracts and deviceInfo wait on it.
     */
    private val deviceIdState = MutableStateFlow<String?>(null)
    /**
     * A replay of 1 gives tryEmit a one-slot buffer, so the non-suspending setter can store a
     * value even when no collector is ready.
     */
    private val temperatureUpdatingFlow = MutableSharedFlow<Int>(replay = 1)

    /**
     * It has no replay, so values emitted while nothing collects are lost. It gets true after a
     * successful state change and false on every mapped snapshot.
     */
    private val _progressFlow = MutableSharedFlow<Boolean>()
    val progressFlow: Flow<Boolean>
        get() = _progressFlow

    private val _firmwareUpdatingCardFlow = MutableStateFlow(false)
    val firmwareUpdatingCardFlow: Flow<Boolean>
        get() = _firmwareUpdatingCardFlow

    /**
     * Started eagerly so that click handlers can read .value synchronously. It is rebuilt whenever
     * the id changes and is null before that.
     */
    private val deviceContracts: StateFlow<ConditionerControlContracts?> = deviceIdState
        .map { id -> id?.let(::ConditionerControlContracts) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The latest snapshot; every command and the alert check return early while it is null.
     */
    private var device: DeviceWithRelations? = null

    /**
     * flatMapNotNullLatest drops tracking of the old id when a new one arrives.
     * distinctUntilChanged sits after the mapping, so modals fire only when the UI value changes.
     * The firmware modal takes precedence over the offline one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val deviceInfo: StateFlow<ContentState<ConditionerControlUi>> = deviceIdState
        .flatMapNotNullLatest { deviceId -> devicesRepository.trackDevice(deviceId) }
        .filterNotNull()
        .onEach { relations -> device = relations }
        .map { relations ->
            val ui = relations.toConditionerControlUi(currentState, currentMode)
            // Emitted before distinctUntilChanged, so progress is cleared even when a snapshot
            // leaves the UI unchanged.
            _progressFlow.emit(false)
            currentState = ui.state
            currentMode = ui.mode
            ui
        }
        .distinctUntilChanged()
        .onEach { ui ->
            when {
                ui.isFirmwareUpdating -> showFirmwareUpdatingModal()
                !ui.isOnline -> showDeviceOfflineModal()
            }
        }
        .asContentState(viewModelScope)

    /**
     * The collector starts at construction, so temperature values set before arguments arrive are
     * still debounced, but their writes find no device and do nothing.
     */
    init {
        collectTemperatureValue()
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Setting the id starts both device tracking and contract creation.
        deviceIdState.value = arguments?.getString("id")
        commonType = arguments?.getInt("data")
    }

    fun setTemperatureValue(value: Int) {
        temperatureUpdatingFlow.tryEmit(value)
    }

    /**
     * The write skips the immediate cache refresh. Progress turns on only after success and is
     * turned off by the next mapped snapshot.
     */
    fun setState(state: Boolean) {
        analyticsEventTracker.trackEvent(
            deviceAnalyticsEventMapper.resolveStateChangedEvent(commonType, state),
        )
        updateDeviceProperties(listOf(Property(PropertyNames.STATE.key, state)), false) {
            _progressFlow.emit(true)
        }
    }

    fun setConditionerMode() {
        // The picker opens only when both the snapshot and the contracts exist.
        // getCurrentModeIndex must return non-null, or the !! throws NullPointerException.
        val relations = device ?: return
        val mode = deviceContracts.value?.mode ?: return
        val analyticsEvent = deviceAnalyticsEventMapper.resolveChangeEventParams(
            ConditionerAnalyticsChangeEvent.REZHIM,
            commonType,
        )

        showSelectModeModal(
            screen = DevicesScreens.SelectModeNew(
                title = getString(R.string.title_mode),
                selectedItemId = mode.getCurrentModeIndex(relations)!!,
                items = mode.getItems(relations.type),
                contract = mode,
                screenName = analyticsEvent.screenName,
                changeEventParams = analyticsEvent
            )
        )
    }

    fun setConditionerWindSpeed() {
        // Same preconditions as setConditionerMode, but for the capacity picker and its contract.
        val relations = device ?: return
        val windSpeed = deviceContracts.value?.windSpeed ?: return
        val analyticsEvent = deviceAnalyticsEventMapper.resolveChangeEventParams(
            ConditionerAnalyticsChangeEvent.MOSHNOST,
            commonType,
        )

        showSelectModeModal(
            screen = DevicesScreens.SelectModeNew(
                title = getString(R.string.title_capacity),
                selectedItemId = windSpeed.getCurrentModeIndex(relations)!!,
                items = windSpeed.getItems(deviceType = relations.type),
                contract = windSpeed,
                screenName = analyticsEvent.screenName,
                changeEventParams = analyticsEvent
            ),
        )
    }

    fun setConditionerFlowMode() {
        // Same preconditions again; only this picker also passes a subtitle.
        val relations = device ?: return
        val flowMode = deviceContracts.value?.flowMode ?: return
        val analyticsEvent = deviceAnalyticsEventMapper.resolveChangeEventParams(
            ConditionerAnalyticsChangeEvent.ZHALUZI,
            commonType,
        )

        showSelectModeModal(
            screen = DevicesScreens.SelectModeNew(
                title = getString(R.string.conditioner_title_blinds),
                subtitle = getString(R.string.conditioner_subtitle_blinds),
                selectedItemId = flowMode.getCurrentModeIndex(relations)!!,
                items = flowMode.getItems(deviceType = relations.type),
                contract = flowMode,
                screenName = analyticsEvent.screenName,
                changeEventParams = analyticsEvent
            ),
        )
    }

    /**
     * Keeps offline modals from stacking. The modal's onDismiss clears it, so a later offline UI
     * can show it again.
     */
    private var isDialogShown = false

    fun showDeviceOfflineModal() {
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
            screenName = deviceAnalyticsEventMapper.checkScreenName(commonType)
        )
    }

    /**
     * Only a RESULT_CANCELED result goes on to the alert check; any other result code returns
     * early.
     */
    private fun showSelectModeModal(screen: SupportAppScreen) {
        router.addForResult(screen = screen, onResult = { resultCode: Int, _: Bundle? ->
            if (resultCode != Activity.RESULT_CANCELED) {
                return@addForResult
            }

            showInfoAlertIfNeeded()
        })
    }

    /**
     * All three must hold: the mode is HOT, the flow mode is DYNAMICALLY, and the preference is
     * still enabled. The preference is disabled right after navigation, so the alert appears once
     * per stored preference.
     */
    private fun showInfoAlertIfNeeded() {
        val relations = device ?: return
        val contracts = deviceContracts.value ?: return

        val showInfoAlert = contracts.mode.getCurrentMode(relations) == EnumConditionerMode.HOT.propertyValue &&
            contracts.flowMode.getCurrentMode(relations) == EnumConditionerFlowMode.DYNAMICALLY.propertyValue &&
            featuresPreferencesStore.isConditionerHeatWithFlowInfoAlertEnabled()

        if (showInfoAlert) {
            router.navigateTo(resolveConditionerHeatWithFlowAlert(resources))
            featuresPreferencesStore.setConditionerHeatWithFlowInfoAlertDisabled()
        }
    }

    /**
     * For example, taps of 22, 23 and 24 within 1.5 s send only 24, 1.5 s after the last tap. If a
     * later burst settles on 24 again, distinctUntilChanged skips the resend.
     */
    private fun collectTemperatureValue() = launch {
        temperatureUpdatingFlow
            .debounce(DEBOUNCE)
            .distinctUntilChanged()
            .collectLatest { value ->
                analyticsEventTracker.trackEvent(
                    deviceAnalyticsEventMapper.resolveChangeEventParams(
                        ConditionerAnalyticsChangeEvent.TEMPERATURE,
                        commonType
                    ).resolveAnalyticsEvent()
                )
                updateDeviceProperties(listOf(Property(PropertyNames.SET_AIR_TEMPERATURE.key, value)))
            }
    }

    /**
     * device is read inside the launched action, so the write uses whatever snapshot is current
     * when it runs, not when it was requested. Any failure shows a generic error.
     */
    private fun updateDeviceProperties(
        properties: List<Property>,
        refreshCache: Boolean = true,
        onSuccess: suspend () -> Unit = {}
    ) {
        launchSuspendCatching(
            action = {
                val currentDevice = device ?: return@launchSuspendCatching
                devicesRepository.updateDeviceProperties(
                    device = currentDevice,
                    properties = properties,
                    refreshCacheImmediately = refreshCache
                )
            },
            onSuccess = { onSuccess() },
            onFailure = { showError(resources) }
        )
    }

    /**
     * Set once the card has been shown and never reset, so every later firmware-updating UI hides
     * the card instead of showing it.
     */
    private var isFirmwareUpdatingModalShown = false

    private fun showFirmwareUpdatingModal() {
        // On the first call it waits DELAY_WAIT_FOR_SCREEN_OPEN and then shows the card. For
        // example, a first firmware-updating snapshot shows the card after 100 ms, and the next
        // distinct updating snapshot sets it to false.
        launch {
            if (isFirmwareUpdatingModalShown) {
                _firmwareUpdatingCardFlow.value = false
                return@launch
            }

            delay(DELAY_WAIT_FOR_SCREEN_OPEN)
            _firmwareUpdatingCardFlow.value = true
            isFirmwareUpdatingModalShown = true
        }
    }

    companion object {
        /**
         * These public bounds are not applied here; setTemperatureValue forwards its value
         * unchanged.
         */
        const val MAX_CONDITIONER_TEMPERATURE = 30
        const val MIN_CONDITIONER_TEMPERATURE = 16

        /**
         * In milliseconds. A temperature is sent only after 1500 ms without a new value.
         */
        private const val DEBOUNCE = 1500L

        /**
         * In milliseconds. This is the pause before the firmware card is shown.
         */
        private const val DELAY_WAIT_FOR_SCREEN_OPEN = 100L
    }
}
