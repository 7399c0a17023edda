/*
 * Turns a tracked humidifier device into screen state and writes the user's changes back to the
 * repository. obtainArguments supplies the device id. Collecting deviceInfo starts trackDevice,
 * which follows repository updates, caches the latest device, resolves the slider config once,
 * starts refresh polling where the type needs it, maps each update to HumidifierControlUi and
 * opens error modals. Humidity changes are debounced before they are written. Power toggles are
 * written at once and raise the progress flag, which the next device update clears. The
 * isDialogShown flag keeps error modals from stacking.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.flatMapNotNullLatest
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase
import ru.dortavo.smarthome.features.devices.ui.common.slider.SliderConfig
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model.EnumHumidifierPowerMode
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model.HumidifierControlUi
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model.HumidifierErrorStateUi
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model.getPowerStateItems
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model.toHumidifierControlUi
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal

class SpiHumidifierControlViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val refreshUseCase: ExternalDeviceStateRefreshUseCase,
) : BaseViewModel() {
    /**
     * Null until obtainArguments runs; because it is a StateFlow, trackDevice also picks up an id
     * that is set after the subscription has started.
     */
    private val deviceId: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Replay of one, so tryEmit in setHumidifierValue has room to store the newest value even
     * though it does not suspend.
     */
    private val humidityUpdatingFlow = MutableSharedFlow<Int>(1)
    /**
     * Has no replay or buffer, so an emit made while nobody collects progressFlow is dropped.
     */
    private val _progressFlow = MutableSharedFlow<Boolean>()
    private val _configuration = MutableStateFlow<SliderConfig?>(null)
    /**
     * Fixed HUMIDIFIER config built in init; it is separate from _configuration, which trackDevice
     * fills with HUMIDIFIER_POLARIS.
     */
    val sliderConfig: SliderConfig
    private val _deviceInfo = MutableStateFlow<ContentState<HumidifierControlUi>?>(null)

    private var refreshPollingJob: Job? = null
    private var trackDeviceJob: Job? = null

    private var isDialogShown = false

    init {
        collectHumidifierValue()
        sliderConfig = SliderConfig.mapFrom(
            SliderConfig.SupportedConfigs.HUMIDIFIER,
            resources
        )
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Reads the "id" key; when there are no arguments, the id stays null and no device is
        // tracked.
        deviceId.value = arguments?.getString("id")
    }

    /**
     * Passed to toHumidifierControlUi as the previous state and replaced with the new ui.state
     * after each mapping.
     */
    private var currentState: Boolean? = null
    /**
     * Set on every tracked emission; until the first one arrives, selectPowerMode and
     * updateDeviceProperties have no device to work with.
     */
    private var device: DeviceWithRelations? = null

    val progressFlow: Flow<Boolean>
        get() = _progressFlow

    /**
     * Hides the null seed and repeated configs, so subscribers see only the resolved config, and
     * only when it changes.
     */
    val configuration: Flow<SliderConfig>
        get() = _configuration
            .filterNotNull()
            .distinctUntilChanged()


    /**
     * The getter builds a new flow on each access. Every collection calls trackDevice, which
     * cancels the earlier job, so one tracking job runs at a time.
     */
    val deviceInfo: Flow<ContentState<HumidifierControlUi>>
        get() = _deviceInfo
            .onSubscription {
                trackDevice()
            }
            .onCompletion {
                // Runs as a collector leaves. With two collectors, the first to leave sees a count
                // of 1 and the jobs keep running; once the count reaches 0, tracking and polling
                // both stop.
                if (this@SpiHumidifierControlViewModel._deviceInfo.subscriptionCount.value == 0) {
                    trackDeviceJob?.cancel()
                    refreshPollingJob?.cancel()
                }
            }
            .filterNotNull()

    fun setHumidifierValue(value: Int) {
        // Goes through the debounce pipeline in collectHumidifierValue rather than straight to the
        // repository.
        humidityUpdatingFlow.tryEmit(value)
    }

    fun setState(state: Boolean) {
        // Skips the cache refresh and raises the progress flag on success; trackDevice lowers it
        // again when the next device update arrives.
        updateDeviceProperties(
            listOf(Property(PropertyNames.STATE.key, state)),
            refreshCache = false,
            onSuccess = { _progressFlow.emit(true); }
        )
    }

    fun selectPowerMode() {
        // Nothing opens until a device has loaded and its current mode index resolves.
        val device = device ?: return
        val propertyContract =
            EnumHumidifierPowerMode.PowerModeContract(deviceId = device.id)
        val currentModeIndex = propertyContract.getCurrentModeIndex(device) ?: return
        // The options are sorted by steamMode, so the screen order follows that field and not the
        // order of the list literal.
        router.addScreen(
            DevicesScreens.SelectModeNew(
                title = resources.getString(R.string.device_humidifier_power),
                selectedItemId = currentModeIndex,
                items = listOf(
                    EnumHumidifierPowerMode.AUTO,
                    EnumHumidifierPowerMode.LOW,
                    EnumHumidifierPowerMode.MEDIUM,
                    EnumHumidifierPowerMode.HIGH
                ).sortedBy { it.steamMode }.getPowerStateItems(
                    device.type,
                    propertyContract
                ),
                contract = propertyContract,
            )
        )
    }


    fun showDeviceError(type: HumidifierErrorStateUi.ErrorType) {
        return when (type) {
            is HumidifierErrorStateUi.ErrorType.Offline -> {
                showDeviceOfflineModal(type.deviceType)
            }

            HumidifierErrorStateUi.ErrorType.EmptyTank -> {
                showIsEmptyTankModal()
            }
        }
    }

    fun showError(error: Throwable) {
        // Passes the error to the base handler first, then shows the generic error built from
        // resources.
        onError(error)
        showError(resources)
    }

    private fun showDeviceOfflineModal(deviceType: Int) {
        // Guard against stacked modals; the modal's dismiss callback clears the flag.
        if (isDialogShown) return
        isDialogShown = true
        // A non-partner common type gets the cancelable offline modal, and a partner type gets the
        // partner variant.
        val modal = if (!Device.isPartnerType(devicesRepository.getCommonType(deviceType))) {
            DeviceOfflineModal.deviceOffline(resources, { isDialogShown = false }, isCancelable = true)
        } else {
            DeviceOfflineModal.partnerDeviceOffline(resources, { isDialogShown = false })
        }
        router.navigateTo(modal)
    }

    private fun showIsEmptyTankModal() {
        if (isDialogShown) return
        isDialogShown = true
        router.navigateTo(
            SimpleModalScreen(
                title = resources.getString(R.string.device_humidifier_no_water),
                message = resources.getString(R.string.device_humidifier_empty_tank_hint),
                drawable = resources.getDrawable(R.drawable.ic_humidifier_empty_tank),
                primaryAction = ActionUi(resources.getString(R.string.understood)) {},
                onDismiss = {
                    isDialogShown = false
                }
            )
        )
    }

    @OptIn(FlowPreview::class)
    private fun collectHumidifierValue() = launch {
        // Only a value that stays unchanged for DEBOUNCE ms is sent. Dragging 40→45→50 within 1.5
        // s writes only 50, and settling on 50 again afterwards writes nothing, because
        // distinctUntilChanged drops it.
        humidityUpdatingFlow
            .debounce(DEBOUNCE)
            .distinctUntilChanged()
            .collectLatest {
                updateDeviceProperties(listOf(Property(PropertyNames.HUMIDITY_MODE.key, it)))
            }
    }

    private fun updateDeviceProperties(
        properties: List<Property>,
        refreshCache: Boolean = true,
        onSuccess: suspend () -> Unit = {}
    ) {
        // Any failure of the repository write shows the generic error; while no device is cached,
        // the action returns before calling the repository.
        launchSuspendCatching(
            onSuccess = { onSuccess() },
            onFailure = { showError(resources) },
            action = { devicesRepository.updateDeviceProperties(device ?: return@launchSuspendCatching, properties, refreshCache) }
        )
    }

    private fun trackDevice() {
        trackDeviceJob?.cancel()
        trackDeviceJob = launch {
            // Each device emission is mapped to a UI model. Identical consecutive models are
            // dropped, so neither an error modal nor a deviceInfo value repeats for the same
            // model. The result is wrapped as ContentState and written into _deviceInfo.
            deviceId.flatMapNotNullLatest {
                devicesRepository.trackDevice(it)
            }.filterNotNull()
                .onEach { device = it }
                .map { deviceResponse ->
                    val deviceType = devicesRepository.getCommonType(deviceResponse)
                    // Runs on every emission, but polling starts only when no polling job is
                    // active.
                    startRefreshPollingIfNeeded(deviceResponse, deviceType)
                    // Resolved only on the first emission and reused after that; getOrThrow
                    // rethrows a failed resolution into the tracking flow.
                    val sliderConfig = _configuration.value
                        ?: resolveHumidifierSliderConfig(deviceResponse).getOrThrow().also {
                            _configuration.emit(it)
                        }
                    _progressFlow.emit(false)
                    val ui = deviceResponse.toHumidifierControlUi(currentState, sliderConfig)
                    currentState = ui.state
                    ui
                }
                .distinctUntilChanged()
                .onEach { model -> model.errorStateUiType?.let { showDeviceError(it) } }
                .asContentState(viewModelScope)
                .collect(_deviceInfo)
        }
    }

    private fun startRefreshPollingIfNeeded(
        deviceResponse: DeviceWithRelations,
        @Device.CommonType deviceType: Int
    ) {
        // An active polling job is kept, so repeated device updates never restart it.
        if (refreshPollingJob?.isActive == true) return

        if (Device.CommonType.isManualAsyncRefreshType(deviceType)) {
            refreshPollingJob?.cancel()
            // Passes the new coroutine's own context, so cancelling refreshPollingJob also ends
            // the refresh cycle.
            refreshPollingJob = launch {
                refreshUseCase.invokeCycle(coroutineContext, deviceResponse.id, deviceResponse.type)
            }
        }
    }

    private fun resolveHumidifierSliderConfig(
        device: DeviceWithRelations,
    ): Result<SliderConfig> = runCatching {
        SliderConfig.mapFrom(
            SliderConfig.SupportedConfigs.HUMIDIFIER_POLARIS,
            resources
        )
    }.also { result ->
        // Cancellation must not be swallowed into a failed result
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
    }


    companion object {
        /**
         * Debounce window for humidity writes, in milliseconds.
         */
        private const val DEBOUNCE = 1500L
    }
}
