/*
 * Drives the screen for an offline device. The device id from the screen arguments feeds a
 * tracked-device stream; each emission updates the toolbar, sends a loading signal, may start a
 * refresh loop and is mapped to one offline UI item. That item is combined with the notification
 * content holder's event list to form the screen state, and the shape of that list decides whether
 * the notifications hint shows. obtainArguments must run first, because it sets the device id,
 * commonType and the holder's device and type.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.offline

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.content.onError
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.flatMapNotNullLatest
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUi
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.ToolbarUi
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder
import timber.log.Timber

class DeviceOfflineViewModel @Inject constructor(
    private val resources: ResourcesProvider,

    private val devicesRepository: DevicesRepository,

    private val externalScreens: DevicesDependencies.ExternalScreens,

    private val contentHolder: DeviceNotificationsContentHolder,

    private val deviceOfflineMapper: DeviceOfflineUiMapper,
    private val refreshUseCase: ExternalDeviceStateRefreshUseCase,
) : BaseViewModel(),
    ContentHolder<List<Group>> by contentHolder,
    ResourcesProvider by resources,
    Sync<Unit> by contentHolder {

    /**
     * Set once from the argument type in obtainArguments and read by the mapper and the hint
     * check. While it is null, isDeviceWithEvents returns false.
     */
    private var commonType: Int? = null
    /**
     * Kept so that later device emissions do not start a second refresh loop while one is still
     * active.
     */
    private var refreshPollingJob: Job? = null
    /**
     * Has no replay, so a signal emitted while nothing collects is dropped.
     */
    private val _showLoading: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * Written only inside the combine lambda of state, so it changes only while state is being
     * collected.
     */
    private val _showNotificationsHint: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Stays null until the first device emission; toolbarState hides the null.
     */
    private val _toolbarState: MutableStateFlow<ToolbarUi?> = MutableStateFlow(null)

    private val deviceIdState: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * The mapper gets commonType and a help-navigation callback, not the device. The offline item
     * therefore depends only on the type, while the name and room go to the toolbar.
     */
    private val deviceInfo: Flow<ContentState<DeviceOfflineUi>> = deviceIdState
        .flatMapNotNullLatest { devicesRepository.trackDevice(it) }
        .filterNotNull()
        .onEach {
            _showLoading.emit(Unit)
            // If the device name is null, the repository's default name for its type is used.
            _toolbarState.value = ToolbarUi(
                it.name ?: devicesRepository.getDefaultDeviceName(it.type),
                it.roomName
            )
            startRefreshPollingIfNeeded(it)
        }
        .map { deviceOfflineMapper.map(commonType) { router.navigateTo(externalScreens.helpScreen()) } }
        .asContentState(viewModelScope)
        .onError {
            // Errors are logged here.
            Timber.e(it)
        }

    /**
     * Progress comes from the event holder and the error from the offline stream. Content stays
     * null until the offline item exists. With events [a, b] the content is [offline, a, b].
     */
    override val state: Flow<ContentState<List<Group>>> = combine(
        contentHolder.state, deviceInfo
    ) { content, offlineInfo ->
        ContentState(
            isInProgress = content.isInProgress,
            error = offlineInfo.error,
            content = offlineInfo.content?.let { deviceOffline ->
                listOfNotNull(deviceOffline).toMutableList<Group>().apply {
                    when (val events = content.content) {
                        // The list comparison uses equals, so any empty event list matches. The
                        // result is [offline] alone, with the hint set by the device type.
                        emptyList<Group>() -> {
                            _showNotificationsHint.value = isDeviceWithEvents(commonType)
                        }
                        // Events not loaded yet: the list holds only the offline item and the hint
                        // stays hidden.
                        null -> {
                            _showNotificationsHint.value = false
                        }
                        else -> {
                            _showNotificationsHint.value = false
                            addAll(events)
                        }
                    }
                }
            },
        )
    }

    val showNotificationsHint: Flow<Boolean>
        get() = _showNotificationsHint

    val showLoading: Flow<Unit>
        get() = _showLoading

    val showPaginationLoading: Flow<Boolean>
        get() = contentHolder.isPaginationLoading()

    val toolbarState: Flow<ToolbarUi>
        get() = _toolbarState.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        if (arguments != null) {
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed lookup; older versions use the untyped one, and
                // the cast happens below.
                arguments.getParcelable("data", DevicesScreens.DeviceOfflineScreen.Args::class.java)
            } else {
                arguments.getParcelable<Parcelable>("data")
            }
            (parcelable as DevicesScreens.DeviceOfflineScreen.Args?)?.let {
                deviceIdState.value = it.id
                // Computed from the argument type id, before any device emission arrives.
                commonType = devicesRepository.getCommonType(it.type)
                contentHolder.setDeviceId(it.id)
                contentHolder.setDeviceTypeId(it.type)
            }
        }
    }

    /**
     * Passes through the holder's job, which may be null.
     */
    fun loadNextEventPage(): Job? = contentHolder.loadNextPage()

    fun openSettings() {
        // Does nothing until obtainArguments has set the id.
        deviceIdState.value?.let {
            router.navigateTo(DevicesScreens.Settings(it))
        }
    }

    private fun startRefreshPollingIfNeeded(relations: DeviceWithRelations) {
        // An active loop is left running. A finished or cancelled job lets a new loop start.
        if (refreshPollingJob?.isActive == true) return
        // Takes the type from the full relations, not from the argument type id used in
        // obtainArguments.
        val commonType = devicesRepository.getCommonType(relations)
        if (!Device.CommonType.isManualAsyncRefreshType(commonType)) return
        refreshPollingJob?.cancel()
        refreshPollingJob = launch {
            // Gets the launched coroutine's own context, so cancelling refreshPollingJob reaches
            // the cycle.
            refreshUseCase.invokeCycle(coroutineContext, relations.id, relations.type)
        }
    }

    // Common types of devices that report events
    private fun isDeviceWithEvents(commonType: Int?): Boolean {
        // A plain membership test against fixed type values.
        return commonType in listOf(
            10047,
            10017,
            10044,
            10038,
            10014
        )
    }
}
