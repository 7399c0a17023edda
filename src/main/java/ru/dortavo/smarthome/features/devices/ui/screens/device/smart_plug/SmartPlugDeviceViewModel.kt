/*
 * Shows and controls one smart plug: it reads the device id from the screen arguments, mirrors the
 * repository's device flow into a UI state flow, and lets the user switch the plug on or off.
 * Collecting deviceInfo starts device tracking, and when the last collector ends, tracking and
 * refresh polling stop. A second, independent job watches pushed state events and writes the
 * on/off value into the repository cache. Offline and unavailable modals share one flag, so only
 * one is open at a time.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.content.onError
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.isTurnedOn
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal
import timber.log.Timber

class SmartPlugDeviceViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val refreshUseCase: ExternalDeviceStateRefreshUseCase,
) : BaseViewModel() {

    /**
     * Latest device from the repository, or null until the first emission. State events and the
     * unavailable modal read it.
     */
    private var device: DeviceWithRelations? = null

    /**
     * Shared by both modals. It is cleared only by a modal's onDismiss, so a new emission cannot
     * stack a second modal.
     */
    private var isDialogShown = false

    private var trackDeviceJob: Job? = null

    private var trackStateJob: Job? = null

    private var refreshPollingJob: Job? = null

    private var deviceId: String? = null

    /**
     * Starts as null so nothing is shown before the first state arrives. The public flow drops
     * that null.
     */
    private val _deviceInfo = MutableStateFlow<ContentState<SmartPlugDeviceUi>?>(null)
    val deviceInfo: Flow<ContentState<SmartPlugDeviceUi>>
        get() = _deviceInfo
            .onSubscription {
                // Each new subscription restarts tracking. That lets a screen that comes back
                // resume updates after the last collector stopped them.
                if (deviceId != null) trackDevice(deviceId!!)
            }
            .onCompletion {
                // Tracking and polling are cancelled only when a collector ends and the
                // subscription count reads zero.
                if (_deviceInfo.subscriptionCount.value == 0) {
                    trackDeviceJob?.cancel()
                    refreshPollingJob?.cancel()
                }
            }
            .filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A missing "id" argument puts the screen in an error state and skips tracking entirely.
        val deviceId = arguments?.getString("id") ?: run {
            forceErrorState(NullPointerException())
            return
        }

        this.deviceId = deviceId

        startDeviceStateTracking()
    }

    override fun onCleared() {
        super.onCleared()
        trackStateJob?.cancel()
        refreshPollingJob?.cancel()
    }

    private fun trackDevice(deviceId: String) {
        // The previous collection is cancelled first, so repeated subscriptions never run two
        // collectors into _deviceInfo.
        trackDeviceJob?.cancel()
        trackDeviceJob = viewModelScope.launch {
            devicesRepository.trackDevice(deviceId)
                .filterNotNull()
                .onEach { device = it }
                .map { device ->
                    val commonType = devicesRepository.getCommonType(device)
                    // Runs on every emission, but it only starts polling once while a polling job
                    // is still active.
                    device.startRefreshPollingIfNeeded(commonType)
                    device.toSmartPlugDeviceUi(parseParameters = hasMetrics(commonType))
                }
                .onEach { deviceInfo ->
                    when {
                        deviceInfo.isUnavailable -> showDeviceUnavailable()
                        deviceInfo.deviceStateSwitch
                            == DeviceStateSwitch.State.NO_CONNECTION -> showDeviceOfflineModal()
                    }
                }
                .asContentState(viewModelScope)
                .onError(Timber::e)
                .collect(_deviceInfo)
        }
    }

    /**
     * Any state other than TURNED_OFF counts as turning off. For example, TURNED_ON or TURNING_ON
     * both send false. Without loaded content the call does nothing.
     */
    fun switchDeviceState(currentState: DeviceStateSwitch.State) {
        val content = _deviceInfo.value?.content ?: return
        val isTurningOn = currentState == DeviceStateSwitch.State.TURNED_OFF

        if (isTurningOn) {
            analyticsEventTracker.trackEvent(
                "vidzhety",
                "vkluchit",
                "element_tap",
                null,
                "vidzhety-tap-vkluchit-rozetka",
                "/ustroistva/rozetka",
            )
        } else {
            analyticsEventTracker.trackEvent(
                "vidzhety",
                "vykluchit",
                "element_tap",
                null,
                "vidzhety-tap-vykluchit-rozetka",
                "/ustroistva/rozetka",
            )
        }

        viewModelScope.launch {
            // The switch shows a transitional state at once, before the repository call completes.
            _deviceInfo.value = ContentState(
                content = content.copy(
                    deviceStateSwitch = if (isTurningOn) {
                        DeviceStateSwitch.State.TURNING_ON
                    } else {
                        DeviceStateSwitch.State.TURNING_OFF
                    },
                ),
            )
            runCatching {
                devicesRepository.updateDeviceProperties(
                    device = content.device,
                    properties = listOf(Property(PropertyNames.STATE.key, isTurningOn)),
                    refreshCacheImmediately = true,
                )
            }.onFailure { e ->
                if (e is CancellationException) throw e
                // On failure the pre-tap content is restored. Cancellation is rethrown just above,
                // so a cancelled scope does not show an error.
                showError(resources)
                _deviceInfo.value = ContentState(content = content)
            }
        }
    }

    private fun forceErrorState(error: Throwable) {
        // The state carries no content, so switchDeviceState returns early while it is set.
        _deviceInfo.value = ContentState(false, error, null)
    }

    private fun startDeviceStateTracking() {
        // Events for other devices, and all events before the first device emission, are dropped.
        // Events without an on/off value are skipped. The value is written to the cache after
        // DEBOUNCE ms, and only when it changes.
        trackStateJob = launch {
            devicesRepository
                .deviceStateObservable
                .filter { it.deviceId == device?.id }
                .mapNotNull { it.properties.isTurnedOn() }
                .debounce(DEBOUNCE)
                .distinctUntilChanged()
                .collectLatest { deviceStatus ->
                    device?.let { device ->
                        devicesRepository.updateDevicePropertiesCache(
                            device, listOf(Property(PropertyNames.STATE.key, deviceStatus)),
                        )
                    }
                }
        }
    }

    fun showDeviceOfflineModal() {
        if (isDialogShown) return
        isDialogShown = true
        // Dismissing the modal clears the flag so a later emission can open one again.
        router.navigateTo(
            DeviceOfflineModal.deviceOffline(
                resources = resources,
                onDismiss = { isDialogShown = false },
            ),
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

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/ustroistva/rozetka")
    }

    private fun DeviceWithRelations.startRefreshPollingIfNeeded(@Device.CommonType commonType: Int) {
        // An active job is never replaced. A finished or cancelled one can be restarted on the
        // next emission.
        if (refreshPollingJob?.isActive == true) return

        if (Device.CommonType.isManualAsyncRefreshType(commonType)) {
            refreshPollingJob?.cancel()
            refreshPollingJob = launch {
                // The launched job's own context is passed, so cancelling refreshPollingJob
                // cancels the cycle.
                refreshUseCase.invokeCycle(
                    coroutineContext,
                    id,
                    type,
                )
            }
        }
    }

    private fun hasMetrics(commonType: Int): Boolean =
        commonType == 15086

    private companion object {
        /**
         * Debounce window in milliseconds for pushed on/off state events.
         */
        private const val DEBOUNCE = 300L
    }
}
