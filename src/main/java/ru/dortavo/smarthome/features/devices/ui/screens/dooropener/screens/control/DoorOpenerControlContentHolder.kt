/*
 * Builds the door opener control screen as a list of Groupie items: one control item built from
 * the tracked device, followed by the device's notification items. Device data comes from the
 * repository's tracked device, merged with matching socket events; merged changes are written back
 * through the repository. Each emission also updates the cached property list, the toolbar's name
 * and room pair, and the current auto mode and call sound. The click handlers read those cached
 * values to open dialogs or selectors and then write the chosen value. setDeviceIds must be called
 * before content is collected or syncContent runs, because both read mtsId with a non-null
 * assertion.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control

import android.graphics.drawable.Drawable
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.mutableStateIn
import ru.dortavo.smarthome.features.devices.data.DevicesRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.mapper.toDeviceProperty
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data.DoorOpenerAutoMode
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data.DoorOpenerCallSound
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data.DoorOpenerControlUi
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data.DoorOpenerStatus
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data.toAnimatedVerticalSwitchItem
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data.toDoorOpenerControlUi
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder

@Suppress("EXPOSED_SUPER_INTERFACE")
class DoorOpenerControlContentHolder @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    internal val devicesRepository: DevicesRepository,
    private val locationsRepository: LocationsRepository,
    private val deviceNotificationsContentHolder: DeviceNotificationsContentHolder,
    private val router: Router,
    private val webSocketRepository: SocketEventRepository,
    private val featureToggle: FeatureToggle,
    override val scope: CoroutineScope,
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resourcesProvider {

    /**
     * Used for tracking, syncing, notifications and the mute write; landedexId is used only by the
     * auto mode write.
     */
    internal var mtsId: String? = null
    private var landedexId: String? = null

    /**
     * The pair is device name to room name, both empty until the first device emission.
     */
    private val _toolbarState = MutableStateFlow("" to "")
    val toolbarState: StateFlow<Pair<String, String>> = _toolbarState.asStateFlow()

    /**
     * Created once on first use and shared by the device flow; null is passed to mutableStateIn as
     * the starting value, which the combine below treats as no event.
     */
    private val socketEvents: Flow<SocketEvent?> by lazy {
        webSocketRepository
            .events
            .mutableStateIn(scope, null)
    }

    /**
     * Combines the control item with the notification list. With notifications [n1, n2] the result
     * is [control, n1, n2]; with null notifications it is just [control]. Each access builds a new
     * combined flow, but deviceState is lazy, so every one uses the same device flow.
     */
    override val content: Flow<List<Group>>
        get() = deviceState.combine(
            events,
        ) { deviceControl, notifications ->
            notifications?.toMutableList().apply { this?.add(0, deviceControl) } ?: listOf(deviceControl)
        }

    private var properties = emptyList<Property>()
    private var autoMode: DoorOpenerAutoMode = DoorOpenerAutoMode.UNKNOWN
    private var callSound: DoorOpenerCallSound = DoorOpenerCallSound.UNKNOWN

    /**
     * mtsId is read once, on first access. Calling setDeviceIds after that does not change which
     * device is tracked.
     */
    private val deviceState: Flow<DoorOpenerControlUi> by lazy {
        val deviceId = mtsId!!
        devicesRepository
            .trackDevice(deviceId)
            .combine(socketEvents) { device, socketEvent ->
                if (
                    socketEvent?.objectId == null ||
                        socketEvent.objectId != device?.id
                ) {
                    // This also covers a null device: device?.id is then null while objectId is
                    // not, so the null is returned here, and device is non-null below this check.
                    return@combine device
                }

                // An incoming property replaces an existing one with the same name; new names are
                // appended: {a=1} plus {a=2} gives [a=2].
                val originProperties = device.properties.toSet()
                val incomingProperties = socketEvent
                    .properties
                    .map { property -> property.toDeviceProperty() }
                val updatedProperties = device.properties
                    .filter { old -> incomingProperties.none { it.name == old.name } }
                    .plus(incomingProperties)

                // Sets are compared, so order does not matter. A replaced property moves to the
                // end of the list, but if its value is unchanged, as with {a=1} plus {a=1},
                // nothing is written.
                if (originProperties == updatedProperties.toSet()) {
                    return@combine device
                }

                // Stored updates are keyed by mtsId, while property writes in updateAutoMode use
                // landedexId.
                devicesRepository.updateDeviceProperties(
                    deviceId = mtsId!!,
                    deviceType = Device.KnownDeviceType.DOOR_OPENER.code,
                    properties = updatedProperties,
                )
                // The merged copy goes on to the mapping below, so the control item shows the
                // socket values.
                device.copy(properties = updatedProperties)
            }
            .onEach { device ->
                properties = device?.properties?.toMutableList() ?: mutableListOf()
                _toolbarState.value = device?.name.orEmpty() to device?.roomName.orEmpty()
            }
            .map { device ->
                device.toDoorOpenerControlUi(
                    onStatusClick = ::handleStatusClick,
                    onAutoModeClick = ::openAutoModeSelector,
                    onCallSoundClick = ::openCallSoundSelector,
                ).also {
                    // Stores the parsed modes so that the selectors can preselect the current
                    // value and skip writing when the user picks the same one.
                    autoMode = it.autoMode
                    callSound = it.callSound
                }
            }
    }

    /**
     * A null list means no notifications yet; content then shows only the control item.
     */
    var events: Flow<List<Group>?> = deviceNotificationsContentHolder.content
    val eventsState: Flow<ContentState<List<Group>>> = deviceNotificationsContentHolder.state
    val isPaginationLoading: Flow<Boolean>
        get() = deviceNotificationsContentHolder.isPaginationLoading()

    /**
     * The device is always synced with its known door opener type; force is passed only to the
     * notification sync.
     */
    override suspend fun syncContent(force: Boolean) {
        val selectedLocationId = locationsRepository.currentLocationId
        // With no current location nothing is synced.
        if (selectedLocationId != null) {
            devicesRepository.syncDevice(mtsId!!, Device.KnownDeviceType.DOOR_OPENER.code)
            deviceNotificationsContentHolder.sync(force)
        }
    }

    /**
     * Pagination is fully delegated, and the returned Job may be null.
     */
    fun loadNextPage(): Job? = deviceNotificationsContentHolder.loadNextPage()

    /**
     * Both ids must be set before the content, syncContent or any update is used. The notification
     * holder is scoped to mtsId and the door opener type here.
     */
    fun setDeviceIds(
        mtsId: String,
        landedexId: String,
    ) {
        this.mtsId = mtsId
        this.landedexId = landedexId
        deviceNotificationsContentHolder.setDeviceId(mtsId)
        deviceNotificationsContentHolder.setDeviceTypeId(Device.KnownDeviceType.DOOR_OPENER.code)
    }

    /**
     * Only a low charge status reacts to a click; every other status is ignored.
     */
    private fun handleStatusClick(status: DoorOpenerStatus) {
        when (status) {
            DoorOpenerStatus.CHARGE_LOW -> showLowChargeDialog()
            else -> Unit
        }
    }

    private fun showLowChargeDialog() {
        router.navigateTo(
            SimpleModalScreen(
                title = getString(R.string.door_opener_low_charge_dialog_title),
                message = getString(R.string.door_opener_low_charge_dialog_message),
                primaryAction = ActionUi(
                    title = getString(R.string.fine),
                    onClick = {},
                ),
            ),
        )
    }

    /**
     * When the feature toggle is off, only a coming-soon dialog is shown and no selector opens.
     */
    private fun openAutoModeSelector() {
        val isEnabled = featureToggle.isEnabled(FeatureToggleType.DOOR_OPENER_AUTO_MODE)
        if (!isEnabled) {
            router.navigateTo(
                SimpleModalScreen(
                    title = getString(R.string.door_opener_coming_soon),
                    message = getString(R.string.door_opener_coming_soon_message),
                    primaryAction = ActionUi(
                        title = getString(R.string.understood),
                        onClick = {},
                    ),
                ),
            )
        } else {
            // The preselected index is the position of the cached mode in entries, with UNKNOWN
            // falling back to 0. For example, a mode at entries[2] preselects item 2.
            val selectedId = if (autoMode == DoorOpenerAutoMode.UNKNOWN) {
                0
            } else {
                DoorOpenerAutoMode.entries.indexOf(autoMode)
            }
            scope.launch {
                router.startForData(
                    DevicesScreens.SelectMode(
                        title = getString(R.string.door_opener_auto_mode_selector_title),
                        selectedItemId = selectedId,
                        items = DoorOpenerAutoMode.entries.mapNotNull { it.toAnimatedVerticalSwitchItem() },
                        maxLines = 3,
                    ),
                ) { bundle ->
                    if (bundle == null) return@startForData
                    // The returned id is used as an index into entries. With the Android Bundle
                    // API, a missing key reads as 0.
                    val optionId = bundle.getInt("id")
                    // A choice equal to the cached mode sends nothing.
                    if (DoorOpenerAutoMode.entries[optionId] != autoMode) {
                        updateAutoMode(DoorOpenerAutoMode.entries[optionId])
                    }
                }
            }
        }
    }

    private fun openCallSoundSelector() {
        // Uses the same preselection rule as the auto mode selector: UNKNOWN maps to 0, and any
        // other value maps to its index in entries.
        val selectedId = if (callSound == DoorOpenerCallSound.UNKNOWN) {
            0
        } else {
            DoorOpenerCallSound.entries.indexOf(callSound)
        }
        router.startForData(
            DevicesScreens.SelectMode(
                title = getString(R.string.door_opener_call_sound),
                selectedItemId = selectedId,
                items = DoorOpenerCallSound.entries.mapNotNull { it.toAnimatedVerticalSwitchItem() },
            ),
        ) { bundle ->
            if (bundle == null) return@startForData
            val optionId = bundle.getInt("id")
            if (DoorOpenerCallSound.entries[optionId] != callSound) {
                updateCallSound(DoorOpenerCallSound.entries[optionId])
            }
        }
    }

    /**
     * Runs on scope. If the cached properties have no auto mode entry, nothing is written.
     */
    private fun updateAutoMode(newValue: DoorOpenerAutoMode) {
        scope.launch {
            val index = properties.indexOfFirst { property ->
                property.name == PropertyNames.DOOR_OPENER_AUTO_MODE.key
            }
            if (index == -1) return@launch
            // Only the auto mode slot is replaced and the other properties keep their positions.
            // For example, [a, mode=x, b] becomes [a, mode=new, b].
            val updatedProperties = properties.toMutableList().apply {
                this[index] = ru.dortavo.smarthome.core.domain.Property(
                    name = PropertyNames.DOOR_OPENER_AUTO_MODE.key,
                    value = newValue.value,
                )
            }
            // Any exception from the write is caught and dropped, so a failure produces no dialog
            // or state change here.
            runCatching {
                devicesRepository.setDeviceProperties(
                    id = landedexId!!,
                    type = Device.KnownDeviceType.DOOR_OPENER.code,
                    properties = updatedProperties,
                )
            }
        }
    }

    /**
     * isMuted is true only for OFF; any other chosen value is sent as not muted.
     */
    private fun updateCallSound(newValue: DoorOpenerCallSound) {
        scope.launch {
            // The cast and the call both run inside runCatching, so an exception from either one
            // is caught and dropped.
            runCatching {
                (devicesRepository as DevicesRepositoryImpl).setOpenerIsMuteLandedex(
                    deviceId = mtsId!!,
                    isMuted = newValue == DoorOpenerCallSound.OFF,
                )
            }
        }
    }
}
