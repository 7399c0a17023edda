/*
 * Backs a vacuum cleaner screen: it watches one device chosen by the id in the screen arguments,
 * turns each update into online or offline UI state, and sends property changes to the repository.
 * The latest device is cached in a field that the commands read, so the commands do nothing until
 * the first device has arrived. For device types that need manual async refresh, it keeps one
 * polling job running. Each command emits on progressFlow once its request ends.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.flatMapNotNullLatest
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper

class VacuumCleanerViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resources: ResourcesProvider,
    private val refreshUseCase: ExternalDeviceStateRefreshUseCase,
    private val deviceOfflineMapper: DeviceOfflineUiMapper,
    private val externalScreens: DevicesDependencies.ExternalScreens,
) : BaseViewModel(),
    ResourcesProvider by resources {

    /**
     * Stays null until obtainArguments sets it, so the device stream below waits until then.
     */
    private val deviceIdState = MutableStateFlow<String?>(null)

    /**
     * Written by the deviceInfo stream and read by setPause, setWorkSpeedMode and
     * updateDeviceProperties.
     */
    private var device: DeviceWithRelations? = null

    private var refreshPollingJob: Job? = null

    /**
     * Emits Unit once a property request ends, even if it failed, so the screen can stop showing
     * progress.
     */
    private val _progressFlow = MutableSharedFlow<Unit>()
    val progressFlow: Flow<Unit>
        get() = _progressFlow

    /**
     * A new id switches tracking to that device, and null devices are dropped. Because of
     * distinctUntilChanged, an update that yields UI equal to the last one is not sent again.
     */
    val deviceInfo: StateFlow<ContentState<VacuumCleanerStateUi>> =
        deviceIdState.flatMapNotNullLatest { deviceId ->
            devicesRepository.trackDevice(deviceId)
        }.filterNotNull()
            .onEach {
                device = it
            }
            .map { device ->
                val commonDeviceType = devicesRepository.getCommonType(device)
                // This runs for every device update, but the guard inside starts a new job only
                // when none is active.
                startRefreshPollingIfNeeded(device, commonDeviceType)

                if (device.isOnline) {
                    device.toVacuumCleanerUi().let(VacuumCleanerStateUi::Online)
                } else {
                    deviceOfflineMapper
                        .map(commonDeviceType) {
                            // The offline UI gets this as its click action, which opens the help
                            // screen.
                            router.navigateTo(externalScreens.helpScreen())
                        }
                        .let(VacuumCleanerStateUi::Offline)
                }
            }
            .distinctUntilChanged()
            .asContentState(viewModelScope)

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // The id is read from the "id" key, so a missing bundle or key leaves the stream idle.
        deviceIdState.value = arguments?.getString("id")
    }

    fun setState(state: Boolean) {
        updateDeviceProperties(
            properties = listOf(Property(PropertyNames.STATE.key, state)),
        ) {
            _progressFlow.emit(Unit)
        }
    }

    fun setPause() {
        // A missing pause property counts as not paused, so the first press sends IS_PAUSED =
        // true, and the next press sends false.
        val currentPauseState = device
            ?.properties
            ?.getBoolean(PropertyNames.IS_PAUSED.key) ?: false

        updateDeviceProperties(
            properties = listOf(Property(PropertyNames.IS_PAUSED.key, !currentPauseState)),
        ) {
            _progressFlow.emit(Unit)
        }
    }

    fun setWorkSpeedMode() {
        device?.let {
            // The contract is built from the cached device's id and type, and it gives both the
            // selected index and the mode items.
            val contract = EnumVacuumCleanerMode.VacuumCleanerModeContract(it.id, it.type)
            router.addScreen(
                DevicesScreens.SelectModeNew(
                    title = getString(R.string.title_capacity),
                    selectedItemId = contract.getCurrentModeIndex(it)!!,
                    items = getWorkSpeedModeItems(
                        deviceType = it.type,
                        contract = contract,
                    ),
                    contract = contract,
                ),
            )
        }
    }

    fun showError(error: Throwable) {
        onError(error)
        showError(resources)
    }

    private fun startRefreshPollingIfNeeded(
        device: DeviceWithRelations,
        @Device.CommonType commonDeviceType: Int,
    ) {
        // Already polling
        if (refreshPollingJob?.isActive == true) return
        // Only types that Device.CommonType.isManualAsyncRefreshType accepts get polled.
        if (!Device.CommonType.isManualAsyncRefreshType(commonDeviceType)) return

        // This line is reached only when there is no previous job or it is no longer active.
        refreshPollingJob?.cancel()
        refreshPollingJob =
            launch { refreshUseCase.invokeCycle(coroutineContext, device.id, device.type) }
    }

    private fun updateDeviceProperties(
        properties: List<Property>,
        refreshCache: Boolean = true,
        onSuccess: suspend () -> Unit = {},
    ) {
        // Failures go to onFailure, which emits progress and shows an error. Because of the
        // finally block, a failure can emit progress twice.
        launchSuspendCatching(
            action = {
                // onSuccess runs whether or not the update went through.
                try {
                    // If no device has been cached yet, nothing is sent.
                    val device = device ?: return@launchSuspendCatching
                    devicesRepository.updateDeviceProperties(device, properties, refreshCache)
                } finally {
                    onSuccess()
                }
            },
            onFailure = {
                _progressFlow.emit(Unit)
                showError(resources)
            },
        )
    }

}
