/*
 * Drives the smart-lamp control screen: it reads a device id and type from the arguments, follows
 * that device in the repository and publishes it as a `ContentState<LampControlUi>`. Brightness,
 * colour temperature, HSV, on/off and mode inputs each go into a replay-1 shared flow. A collector
 * started in `init` debounces each flow, sends the command, then briefly watches for the device's
 * reported on/off state. Collecting `deviceInfo` restarts device tracking and, for some types,
 * blocks repository cache updates. Once no collectors remain, it cancels tracking and polling and
 * unblocks the cache.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.asIntOrNull
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.model.Hsv
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal

class LampControlViewModel @Inject constructor(
    internal val devicesRepository: DevicesRepository,
    internal val resources: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val externalDeviceStateRefreshUseCase: ExternalDeviceStateRefreshUseCase,
    internal val gson: Gson
) : BaseViewModel() {

    /**
     * Last known on/off value. The switch collector, the UI mapping in `trackDevice` and
     * `startDeviceStateTracking` all overwrite it, and it is fed back into `toLampControlUi`, so
     * whichever source wrote last wins.
     */
    var currentState: Boolean = false

    internal val deviceIdState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Stays 10000 only when no arguments bundle arrives. It decides the 10036 parameter check,
     * cache blocking and refresh polling.
     */
    internal var deviceType: Int = 10000

    /**
     * Both getters throw NullPointerException through `!!` until content has loaded; the
     * `set...TemperatureColor` methods read the same values null-safely instead.
     */
    val whitePoint: Int get() = _deviceInfo.value?.content?.whitePoint!!
    val colorCount: Int get() = _deviceInfo.value?.content?.colorCount!!

    /**
     * Each access builds a new flow chain, so every collector triggers its own `onSubscription`
     * work. `mapNotNull` hides the initial null of `_deviceInfo`.
     */
    val deviceInfo
        get() = _deviceInfo
            .onSubscription {
                blockUpdateDeviceCacheIfNeeded(true)
                val deviceId = deviceIdState.value
                if (deviceId != null) {
                    // Calling `trackDevice` again cancels the job started in `obtainArguments`, so
                    // at most one tracking job runs.
                    trackDevice(deviceId)
                }
            }
            .onCompletion {
                // Cleanup runs only when the subscription count reads zero, so one collector
                // finishing does not stop tracking for another still collecting.
                if (_deviceInfo.subscriptionCount.value == 0) {
                    trackDeviceJob?.cancel()
                    refreshPollingJob?.cancel()
                    blockUpdateDeviceCacheIfNeeded(false)
                }
            }
            .mapNotNull { it }

    internal var device: DeviceWithRelations? = null
    private var isDialogShown: Boolean = false
    private var trackDeviceJob: Job? = null
    private var refreshPollingJob: Job? = null
    internal var lastColorTemp: Int? = null
    internal var lastHsv: Hsv? = null

    private companion object {
        const val DEBOUNCE = 300L
        const val EVENT_DELAY = 2000L
        const val DEFAULT_PROPERTY_VALUE = 100
        const val DEFAULT_WHITE_VALUE = 5000
        const val DEFAULT_HUE_VALUE = 360
    }

    /**
     * A missing "id" puts an error state into `_deviceInfo` at once, and tracking never starts.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        deviceIdState.value = arguments?.getString("id")
            .also { if (it == null) forceErrorState(NullPointerException()) }
        // `Bundle.getInt` returns 0 for an absent key, so a bundle without "data" replaces the
        // 10000 default with 0.
        arguments?.let { deviceType = it.getInt("data") }

        arguments?.getString("id")
            ?.let { deviceId ->
                trackDevice(deviceId)
            }
    }

    /**
     * Null until the first error or tracked state arrives; `deviceInfo` and the white/max
     * temperature helpers read it.
     */
    internal val _deviceInfo = MutableStateFlow<ContentState<LampControlUi>?>(null)

    private var trackBrightnessJob: Job? = null

    private var trackColorJob: Job? = null

    private var trackStateJob: Job? = null

    /**
     * The debounced collectors remember only the brightness, colour and state-watch jobs, so only
     * those are cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        trackColorJob?.cancel()
        trackBrightnessJob?.cancel()
        trackStateJob?.cancel()
    }

    // Обработка ползунка яркости
    private val brightnessUpdatingFlow = MutableSharedFlow<Int>(replay = 1)

    /**
     * Fast slider moves collapse into one send: with the 300 ms debounce only a level left
     * unchanged for 300 ms reaches the device.
     */
    fun updateLampBrightness(newLevel: Int) {
        brightnessUpdatingFlow.tryEmit(newLevel)
    }

    // Обработка ползунка цветовой температуры
    private val temperatureUpdatingFlow = MutableSharedFlow<Int?>(replay = 1)
    /**
     * Shares `trackColorJob` with the temperature flow, so a new HSV send cancels a pending
     * temperature send and the reverse.
     */
    private val hsvUpdatingFlow = MutableSharedFlow<Hsv?>(replay = 1)

    fun updateLampHsv(hsv: Hsv) {
        hsvUpdatingFlow.tryEmit(hsv)
    }

    /**
     * The analytics event fires on every call, before any debounce, so one slider drag can log
     * many events.
     */
    fun updateLampColor(newTemperatureColor: Int) {
        temperatureUpdatingFlow.tryEmit(newTemperatureColor)

        analyticsEventTracker.trackEvent(
            eventCategory = "vidzhety",
            eventLabel = "nastroiki_sveta",
            eventAction = "element_change",
            buttonLocation = null,
            eventName = "vidzhety-change-nastroiki_sveta-umnaya_lampochka",
            screenName = "/ustroistva/umnaya_lampochka"
        )
    }

    // Обработка клика по переключателю вкл\выкл
    private val lampStateUpdatingFlow = MutableSharedFlow<Boolean>(replay = 1)

    /**
     * The event label follows the requested state, whether or not the command later succeeds.
     */
    fun updateLampState(newState: Boolean) {
        lampStateUpdatingFlow.tryEmit(newState)

        if (newState) {
            analyticsEventTracker.trackEvent(
                eventCategory = "vidzhety",
                eventLabel = "vkluchit",
                eventAction = "element_tap",
                buttonLocation = null,
                eventName = "vidzhety-tap-vkluchit-umnaya_lampochka",
                screenName = "/ustroistva/umnaya_lampochka"
            )
        } else {
            analyticsEventTracker.trackEvent(
                eventCategory = "vidzhety",
                eventLabel = "vykluchit",
                eventAction = "element_tap",
                buttonLocation = null,
                eventName = "vidzhety-tap-vykluchit-umnaya_lampochka",
                screenName = "/ustroistva/umnaya_lampochka"
            )
        }
    }

    /**
     * All three presets go through the same debounced temperature path as the slider.
     */
    fun setMinTemperatureColor() {
        temperatureUpdatingFlow.tryEmit(0)
    }

    /**
     * Ignored while no content is loaded, unlike the throwing `whitePoint` getter.
     */
    fun setWhiteTemperatureColor() {
        val whiteValue = _deviceInfo.value?.content?.whitePoint
        if (whiteValue != null) {
            temperatureUpdatingFlow.tryEmit(whiteValue)
        }
    }

    fun setMaxTemperatureColor() {
        val maxValue = _deviceInfo.value?.content?.colorCount
        if (maxValue != null) {
            temperatureUpdatingFlow.tryEmit(maxValue)
        }
    }

    // Обработка ползунка переключения режима цветовой температуры - белый\цветной
    private val modeUpdatingFlow = MutableSharedFlow<Boolean?>(replay = 1)

    /**
     * A 500 ms debounce, then `distinctUntilChanged`: after sending colour mode, a later colour
     * request is dropped until white mode has been sent.
     */
    fun changeMode(isColorMode: Boolean) {
        modeUpdatingFlow.tryEmit(isColorMode)
    }

    /**
     * Device types whose repository cache is blocked while `deviceInfo` has collectors.
     */
    private val blockSocketCacheDeviceCommonTypes = listOf(15083, 15084, 15085)

    /**
     * The collectors start at construction, before `obtainArguments`; inputs arriving before an id
     * is set are dropped by the null check in each collector.
     */
    init {
        collectBrightnessProperty()
        collectTemperatureColorProperty()
        collectHsvProperty()
        collectLampStateProperty()
        collectModeProperty()
    }

    private fun collectBrightnessProperty(): Job {
        return launch {
            brightnessUpdatingFlow.filterNotNull()
                .debounce(DEBOUNCE)
                .collectLatest { level ->
                    val deviceId = deviceIdState.value ?: return@collectLatest
                    // The `launch` below is not bound to `collectLatest`, so the previous send is
                    // cancelled by hand; only the newest level's send and state watch keep
                    // running.
                    trackBrightnessJob?.cancel()
                    trackBrightnessJob = launch {
                        updateBrightness(level)
                        startDeviceStateTracking()
                    }
                }
        }
    }

    private fun collectTemperatureColorProperty(): Job {
        return launch {
            temperatureUpdatingFlow.filterNotNull()
                .debounce(DEBOUNCE)
                .collectLatest { temperature ->
                    val deviceId = deviceIdState.value ?: return@collectLatest
                    // Recorded before sending, so it holds the last requested temperature even if
                    // that send is later cancelled.
                    lastColorTemp = temperature
                    trackColorJob?.cancel()
                    trackColorJob = launch {
                        TemperatureColorUpdate(this@LampControlViewModel, viewModelScope)(temperature)
                        startDeviceStateTracking()
                    }
                }
        }
    }

    private fun collectHsvProperty(): Job {
        return launch {
            hsvUpdatingFlow.filterNotNull()
                .debounce(DEBOUNCE)
                .collectLatest { hsv ->
                    val deviceId = deviceIdState.value ?: return@collectLatest
                    // Like `lastColorTemp`, this stores the request, not the device's confirmed
                    // colour.
                    lastHsv = hsv
                    trackColorJob?.cancel()
                    trackColorJob = launch {
                        updateHsv(hsv)
                        startDeviceStateTracking()
                    }
                }
        }
    }

    private fun collectLampStateProperty(): Job {
        return launch {
            // There is no `distinctUntilChanged`, so tapping the same state twice sends it twice.
            lampStateUpdatingFlow.debounce(DEBOUNCE)
                .collectLatest { isEnabled ->
                    val deviceId = deviceIdState.value ?: return@collectLatest
                    // Set before sending, so a device update arriving during the send is mapped
                    // with the requested state.
                    currentState = isEnabled
                    // This job is not stored, so a later toggle does not cancel an earlier send
                    // still in flight.
                    launch {
                        // Tracking starts inside, once the state was sent.
                        sendLampState(isEnabled)
                    }
                }
        }
    }

    private fun collectModeProperty(): Job {
        return launch {
            modeUpdatingFlow.filterNotNull()
                .debounce(500L)
                .distinctUntilChanged()
                .collectLatest { isColorMode ->
                    val deviceId = deviceIdState.value ?: return@collectLatest
                    // Also unstored: mode sends are never cancelled by newer ones, only through
                    // the enclosing scope.
                    launch {
                        ModePropertyLauncher(this@LampControlViewModel, viewModelScope)(isColorMode)
                        startDeviceStateTracking()
                    }
                }
        }
    }

    /**
     * Replaces any content with an error and no progress; `mapNotNull` in `deviceInfo` still
     * passes it on because the state itself is not null.
     */
    private fun forceErrorState(error: Throwable) {
        _deviceInfo.value = ContentState(
            isInProgress = false,
            error = error,
            content = null
        )
    }

    /**
     * ДЛЯ ЛАМПЫ ТИПА 10036 ЕСЛИ COLOR_TEMPERATURE_MAX, COLOR_TEMPERATURE_MIN ИЛИ COLOR_TEMPERATURE = NULL
     * => ВЫВОДИМ ДИАЛОГ ERROR
     * В ИНОМ СЛУЧАЕ ОТДАЕМ ТЕКУЩЕЕ СОСТОЯНИЕ
     */
    internal fun checkParametersIfNeeded(deviceWithRelations: DeviceWithRelations?, deviceType: Int): DeviceWithRelations? =
        if (deviceType == 10036 && !isCorrectParameters(deviceWithRelations)) {
            // The null result is filtered out in `trackDevice`, so the screen keeps its previous
            // content while the error modal opens on each failing update.
            router.navigateTo(SimpleModalScreen.error(resources))
            null
        } else {
            deviceWithRelations
        }

    /**
     * Returns true when the device or its property list is null. It returns false as soon as one
     * of the max, min or current temperature properties is missing or not an int; for example, max
     * 6500, min 2700 and current null gives false.
     */
    private fun isCorrectParameters(deviceWithRelations: DeviceWithRelations?): Boolean {
        return deviceWithRelations?.properties?.let {
            it.find { property ->
                property.name == PropertyNames.COLOR_TEMPERATURE_MAX.key
            }?.value.asIntOrNull() ?: return false
            it.find { property ->
                property.name == PropertyNames.COLOR_TEMPERATURE_MIN.key
            }?.value.asIntOrNull() ?: return false
            it.find { property ->
                property.name == PropertyNames.COLOR_TEMPERATURE.key
            }?.value.asIntOrNull() ?: return false

            return true
        } ?: true
    }

    /**
     * Does nothing without an id or for types outside `blockSocketCacheDeviceCommonTypes`; block
     * and unblock are paired through subscription and completion of `deviceInfo`.
     */
    private fun blockUpdateDeviceCacheIfNeeded(block: Boolean) {
        val deviceId = deviceIdState.value ?: return
        if (deviceType in blockSocketCacheDeviceCommonTypes) {
            if (block) {
                devicesRepository.blockCacheUpdateByDeviceId(deviceId)
            } else {
                devicesRepository.unblockCacheUpdateByDeviceId(deviceId)
            }
        }
    }

    /**
     * The pipeline checks parameters, stores the result in `device` (null on a failed check),
     * starts polling, maps to UI with `currentState`, drops repeats and copies the UI state back
     * into `currentState`. It then wraps the result as `ContentState` into `_deviceInfo`.
     */
    private fun trackDevice(deviceId: String) {
        trackDeviceJob?.cancel()
        trackDeviceJob = viewModelScope.launch {
            devicesRepository.trackDevice(deviceId)
                .map { checkParametersIfNeeded(it, deviceType) }
                .onEach { trackedDevice ->
                    device = trackedDevice
                    trackedDevice?.let { startRefreshPollingIfNeeded(it, deviceType) }
                }
                .filterNotNull()
                .map { it.toLampControlUi(currentState, deviceType, gson) }
                .distinctUntilChanged()
                .onEach { currentState = it.state }
                .asContentState(viewModelScope)
                .collect(_deviceInfo)
        }
    }

    /**
     * Each call restarts the 2-second wait. The job then takes the first boolean STATE property
     * reported for this device, stores it in `currentState` and ends.
     */
    internal fun startDeviceStateTracking() {
        trackStateJob?.cancel()
        trackStateJob = launch {
            delay(EVENT_DELAY)

            devicesRepository.deviceStateObservable
                .filter { it.deviceId == deviceIdState.value }
                .map { state -> state.properties.firstOrNull { it.name == PropertyNames.STATE.key }?.value as? Boolean }
                .filterNotNull()
                .onEach { currentState = it }
                .first()
        }
    }

    /**
     * Polling starts at most once while a job is active, even though every tracked update calls
     * this; it stops when the last `deviceInfo` collector completes.
     */
    internal fun startRefreshPollingIfNeeded(deviceWithRelations: DeviceWithRelations, @Device.CommonType commonType: Int) {
        if (refreshPollingJob?.isActive == true) return

        if (Device.CommonType.isManualAsyncRefreshType(commonType)) {
            refreshPollingJob?.cancel()
            refreshPollingJob = launch {
                externalDeviceStateRefreshUseCase.invokeCycle(
                    scope = coroutineContext,
                    deviceId = deviceWithRelations.id,
                    deviceType = deviceWithRelations.type
                )
            }
        }
    }

    /**
     * `isDialogShown` is shared with `showDeviceUnavailable`, so only one of the two modals opens
     * at a time, and the flag clears only through `onDismiss`.
     */
    fun showDeviceOfflineModal() {
        if (isDialogShown) return
        isDialogShown = true
        router.navigateTo(
            DeviceOfflineModal.deviceOffline(
                resources = resources,
                onDismiss = { isDialogShown = false }
            )
        )
    }

    /**
     * The room name comes from the last tracked device and is null before tracking delivers one or
     * after a failed parameter check.
     */
    fun showDeviceUnavailable() {
        if (isDialogShown) return
        isDialogShown = true
        router.navigateTo(
            DeviceOfflineModal.tsudOffline(
                resources = resources,
                onDismiss = { isDialogShown = false },
                roomName = device?.roomName,
                onHelpClicked = {
                    router.navigateTo(externalScreens.helpScreen())
                }
            )
        )
    }

    // Аналитика
    fun trackScreenEvent() {
        // Logs the same screen path that the button events above use.
        analyticsEventTracker.trackScreenEvent("/ustroistva/umnaya_lampochka")
    }
}
