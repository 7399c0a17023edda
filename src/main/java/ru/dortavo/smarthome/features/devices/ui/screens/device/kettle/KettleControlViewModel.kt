/*
 * Drives the kettle control screen by reading the device id from screen arguments and tracking
 * that device from the repository while the UI observes deviceInfo. Each device update is mapped
 * into KettleControlUi wrapped in ContentState. Subscribing starts tracking, and when the last
 * subscriber completes, both the tracking job and the refresh-polling job are cancelled. Toggling
 * the switch first shows a transitional state, then sends properties to the repository and
 * restores the previous content if the update fails. Mode selection opens a result screen and
 * updates the displayed tea mode, and an offline device opens a modal guarded so it is not
 * stacked.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.kettle

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.content.onError
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal
import timber.log.Timber

class KettleControlViewModel @Inject constructor(
    internal val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val refreshUseCase: ExternalDeviceStateRefreshUseCase,
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Stays null until the first tracking result or forced error, and the mapNotNull below keeps
     * that null from reaching subscribers.
     */
    private val _deviceInfo = MutableStateFlow<ContentState<KettleControlUi>?>(null)
    /**
     * Tracking starts only if deviceId is already set, so obtainArguments must run before
     * collection begins. A new subscription cancels and restarts tracking in trackDevice.
     */
    val deviceInfo: Flow<ContentState<KettleControlUi>>
        get() = _deviceInfo
            .onSubscription { deviceId?.let { trackDevice(it) } }
            .onCompletion {
                // Stop tracking once the last subscriber is gone
                if (_deviceInfo.subscriptionCount.value == 0) {
                    trackDeviceJob?.cancel()
                    refreshPollingJob?.cancel()
                }
            }
            .mapNotNull { it }

    /**
     * Holds the latest non-null tracked device, and setKettleMode does nothing while it is null.
     */
    internal var device: DeviceWithRelations? = null

    private var deviceId: String? = null
    private var trackDeviceJob: Job? = null
    private var refreshPollingJob: Job? = null
    /**
     * Prevents stacking offline modals, and is reset only by the modal's onDismiss callback.
     */
    private var isDialogShown = false

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A missing "id" puts the screen into the error state and leaves deviceId null, so
        // subscriptions never start tracking.
        deviceId = arguments?.getString("id") ?: run {
            forceErrorState(NullPointerException())
            return
        }
    }

    fun switchDeviceState(currentState: DeviceStateSwitch.State) {
        val status = _deviceInfo.value?.content ?: return
        // Only TURNED_OFF requests power on. Every other state, including TURNING_ON or
        // NO_CONNECTION, yields false and requests off.
        val newState = currentState == DeviceStateSwitch.State.TURNED_OFF
        viewModelScope.launch {
            // Shows TURNING_ON or TURNING_OFF right away, and later tracking emissions replace it
            // with the device's reported state.
            _deviceInfo.value = ContentState(
                content = status.copy(
                    deviceStateSwitch = if (newState) DeviceStateSwitch.State.TURNING_ON
                    else DeviceStateSwitch.State.TURNING_OFF
                )
            )
            try {
                devicesRepository.updateDeviceProperties(
                    status.device,
                    buildList {
                        add(Property(PropertyNames.STATE.key, newState))
                        // Turning on sends STATE=true together with the current tea mode, while
                        // turning off sends STATE=false alone.
                        if (newState) {
                            add(Property(PropertyNames.TEA_MODE.key, status.teaMode))
                        }
                    },
                    false
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the launching scope is not reported as a failed
                // update.
                throw e
            } catch (e: Throwable) {
                showError(resources)
                // Restores the content captured before the transitional state was shown.
                _deviceInfo.value = ContentState(content = status)
            }
        }
    }

    fun showError(error: Throwable) {
        onError(error)
        showError(resources)
    }

    fun setKettleMode() {
        val device = device ?: return
        val contract = EnumKettleMode.KettleModeContract(device.id)
        router.addForResult(
            DevicesScreens.SelectModeNew(
                title = getString(R.string.title_mode),
                selectedItemId = contract.getCurrentModeIndex(device)!!,
                items = getKettleModeItems(device.type, contract),
                contract = contract
            )
        ) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK, the returned "id" indexes EnumKettleMode.entries, falling back to
                // index 0 when data or the key is absent. The label is then recomputed from that
                // entry's temperature mode.
                _deviceInfo.value = ContentState(
                    content = _deviceInfo.value?.content?.copy(
                        teaModeRes = mapTeaModeToStringRes(
                            EnumKettleMode.entries[data?.getInt("id") ?: 0].temperatureMode
                        )
                    )
                )
            }
        }
    }

    private fun trackDevice(deviceId: String) {
        trackDeviceJob?.cancel()
        trackDeviceJob = viewModelScope.launch {
            // Null emissions are dropped. Each device is stored, polling is started if needed, and
            // the device is converted to UI state before asContentState wraps results and failures
            // are logged.
            devicesRepository.trackDevice(deviceId)
                .filterNotNull()
                .onEach { device = it }
                .map { deviceWithRelations ->
                    val commonType =
                        devicesRepository.getCommonType(deviceWithRelations)
                    deviceWithRelations.startRefreshPollingIfNeeded(commonType)
                    deviceWithRelations.toKettleControlUi()
                }
                .onEach { state ->
                    if (!state.isOnline || state.deviceStateSwitch == DeviceStateSwitch.State.NO_CONNECTION) {
                        // Either the offline flag or a NO_CONNECTION switch state counts as
                        // offline, and the guard in showDeviceOfflineModal keeps repeated
                        // emissions from opening more modals.
                        showDeviceOfflineModal()
                    }
                }
                .asContentState(viewModelScope)
                .onError { Timber.e(it) }
                .collect(_deviceInfo)
        }
    }

    internal fun showDeviceOfflineModal() {
        if (isDialogShown) return
        isDialogShown = true
        router.navigateTo(
            DeviceOfflineModal.partnerDeviceOffline(
                resources = resources,
                onDismiss = { isDialogShown = false })
        )
    }

    private fun forceErrorState(error: Throwable) {
        // Writes a content-less error state, which deviceInfo still emits because the wrapper
        // itself is non-null.
        _deviceInfo.value = ContentState(false, error, null)
    }

    internal fun DeviceWithRelations.startRefreshPollingIfNeeded(
        @Device.CommonType commonType: Int,
    ) {
        // An active polling job is left running, so repeated device emissions start polling at
        // most once at a time.
        if (refreshPollingJob?.isActive == true) return
        // Device types that do not need manual async refresh never start polling.
        if (!Device.CommonType.isManualAsyncRefreshType(commonType)) return
        refreshPollingJob?.cancel()
        // Runs the refresh cycle for this device's id and type until the job is cancelled when
        // deviceInfo loses its last subscriber.
        refreshPollingJob = launch {
            refreshUseCase.invokeCycle(
                scope = coroutineContext,
                deviceId = id,
                deviceType = type,
            )
        }
    }
}
