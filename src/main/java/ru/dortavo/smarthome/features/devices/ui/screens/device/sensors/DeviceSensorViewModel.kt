/*
 * Drives a sensor device screen. A device id from the screen arguments feeds a tracked-device
 * flow, which is mapped to a header model, opens an offline or unavailable modal and signals low
 * battery. That header is combined with the notifications list from the content holder and the
 * alarm state to build the list the screen shows. obtainArguments has to run first: until it sets
 * the id, no device is tracked and the device field stays unassigned. Alarm cancellation writes a
 * property through the repository and reports Loading, then Canceled or Active.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.sensors

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.content.onError
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.flatMapNotNullLatest
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineModal
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder
import timber.log.Timber

class DeviceSensorViewModel @Inject constructor(
    private val mapper: DeviceSensorUiMapper,
    private val devicesRepository: DevicesRepository,
    private val contentHolder: DeviceNotificationsContentHolder,
    private val resources: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel(), ContentHolder<List<Group>>, Sync<Unit> by contentHolder, ResourcesProvider by resources {

    /**
     * Stays null until obtainArguments sets it, so nothing is tracked before that.
     */
    private val deviceIdState = MutableStateFlow<String?>(null)
    /**
     * Reassigned on every tracked emission in deviceInfo; alarmCancellation sends whatever value
     * was stored last to the repository.
     */
    private lateinit var device: DeviceWithRelations
    private val _showLoading = MutableSharedFlow<Unit>()
    private val _showLowBatteryCardFlow = MutableSharedFlow<Unit>()
    /**
     * Moves from Init to Loading, then to Canceled or Active, only through alarmCancellation;
     * because it feeds state, every change rebuilds the alarm button.
     */
    private val _alarmState = MutableStateFlow<AlarmState>(AlarmState.Init)
    /**
     * Written inside the state combine: true only when the notifications content is an empty list.
     */
    private val _showNotificationsHint = MutableStateFlow(false)
    private var roomName: String? = null

    val showNotificationsHint: Flow<Boolean>
        get() = _showNotificationsHint

    val deviceInfo: Flow<ContentState<DeviceSensorUi>> = deviceIdState
        .flatMapNotNullLatest(devicesRepository::trackDevice).filterNotNull()
        .onEach {
            // Emitted before mapping, for every device update, so the loading signal also fires on
            // refreshes and not only the first load.
            _showLoading.emit(Unit)
            device = it
        }
        .map { relations ->
            mapper.map(relations, {
                // The callback passed to the mapper picks the modal the same way as the check
                // below: unavailable wins over offline.
                if (relations.isUnavailable) {
                    showDeviceUnavailable()
                } else {
                    showDeviceOfflineModal()
                }
            })
        }
        .onEach { deviceUI ->
            if (!isDialogShown) {
                // Both show methods set isDialogShown and nothing here clears it, so at most one
                // modal opens automatically for the life of this ViewModel.
                when {
                    deviceUI.isUnavailable -> {
                        showDeviceUnavailable()
                    }
                    !deviceUI.isOnline -> {
                        showDeviceOfflineModal()
                    }
                }
            }
            // isCalmStatus is nullable, so null counts as not calm and no card is signalled.
            if (deviceUI.isCalmStatus == true && deviceUI.isBatteryLow) {
                _showLowBatteryCardFlow.emit(Unit)
            }
        }
        .asContentState(viewModelScope)
        .onError { Timber.e(it) }

    val showLoading: Flow<Unit>
        get() = _showLoading

    val showLowBatteryCardFlow: Flow<Unit>
        get() = _showLowBatteryCardFlow

    val alarmState: Flow<AlarmState>
        get() = _alarmState

    val showPaginationLoading: Flow<Boolean>
        get() = contentHolder.isPaginationLoading()

    /**
     * Recomputed whenever any of the three sources emits; the header list stays null until the
     * device has content, so notifications alone never produce content.
     */
    override val state: Flow<ContentState<List<Group>>> = combine(
        contentHolder.state, deviceInfo, _alarmState
    ) { contentDeviceNotifications, contentDevice, alarmState ->
        val mappedHeader: List<Group>? = contentDevice.content?.let { header ->
            buildList {
                add(header)
                if (header.showDisableButton == true) {
                    add(AlarmButtonUi(alarmState, ::alarmCancellation))
                }
                when {
                    // An empty list means notifications loaded with no events and shows the hint;
                    // null means not loaded yet and keeps it hidden.
                    contentDeviceNotifications.content == emptyList<Group>() -> {
                        _showNotificationsHint.value = true
                    }
                    contentDeviceNotifications.content == null -> {
                        _showNotificationsHint.value = false
                    }
                    else -> {
                        _showNotificationsHint.value = false
                        // The non-null assertion is covered by the null branch above.
                        addAll(contentDeviceNotifications.content!!)
                    }
                }
            }
        }

        // Progress comes only from the notifications holder and the error only from the device
        // flow, so a notifications error does not reach this state.
        ContentState(
            isInProgress = contentDeviceNotifications.isInProgress,
            error = contentDevice.error,
            content = mappedHeader
        )
    }

    private var isDialogShown = false
    private var deviceType: Int? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // The typed getParcelable overload exists from API 33; older versions use the deprecated
        // generic one.
        val args = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", DevicesScreens.Device.DeviceSensorArgs::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<DevicesScreens.Device.DeviceSensorArgs>("data")
            }
        }

        args?.let { deviceSensorArgs ->
            deviceIdState.value = deviceSensorArgs.id
            contentHolder.setDeviceId(deviceSensorArgs.id)
            contentHolder.setDeviceTypeId(deviceSensorArgs.type)
            roomName = deviceSensorArgs.roomName
            deviceType = deviceSensorArgs.type
        }
    }

    /**
     * Returns the holder's paging job, which may be null.
     */
    fun loadNextEventPage(): Job? = contentHolder.loadNextPage()

    fun alarmCancellation() {
        launch {
            runCatching {
                _alarmState.emit(AlarmState.Loading)
                // refreshCacheImmediately is set so the tracked device can reflect the stopped
                // alarm.
                devicesRepository.updateDeviceProperties(
                    device,
                    properties = listOf(
                        Property(
                            name = PropertyNames.ALARM_STOPPED.key, value = true
                        )
                    ), refreshCacheImmediately = true
                )
            }.also { result ->
                // Cancellation has to propagate instead of being handled as a failure
                val error = result.exceptionOrNull()
                // Because this throws before onSuccess and onFailure, a cancelled request leaves
                // the state at Loading.
                if (error is CancellationException) throw error
            }.onSuccess {
                _alarmState.emit(AlarmState.Canceled)
            }.onFailure {
                // Any failure, including a device not yet received, restores Active so the button
                // can be pressed again.
                _alarmState.emit(AlarmState.Active)
            }
        }
    }


    private fun showDeviceOfflineModal() {
        isDialogShown = true
        router.navigateTo(
            DeviceOfflineModal.deviceOffline(resources)
        )
    }

    /**
     * The help action opens a screen supplied by the external dependencies and passes along the
     * room name taken from the arguments, which may be null.
     */
    private fun showDeviceUnavailable() {
        isDialogShown = true
        router.navigateTo(
            DeviceOfflineModal.tsudOffline(
                resources = resources, roomName = roomName, onHelpClicked = {
                    router.navigateTo(externalScreens.helpScreen())
                }
            )
        )
    }

    fun trackScreenEvent() {
        // deviceType is null until obtainArguments runs, and the mapper gets that null as is.
        analyticsEventTracker.trackScreenEvent(deviceAnalyticsEventMapper.checkScreenName(deviceType))
    }
}
