/*
 * Builds the door opener settings screen as a list of Groupie items from a device flow supplied by
 * the devices repository, and handles the actions behind each item. Subscribing to content starts
 * a job that maps every emitted device to a fresh list in _content, and the end of collection
 * cancels that job. setArguments must run before content is collected or syncContent is called,
 * because both dereference deviceId with !!. Name and room edits return results that patch a
 * single cell of the current list and the toolbar subtitle. Device removal runs on the injected
 * scope and ends either on the home screen or in an error dialog.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings

import android.app.Activity.RESULT_OK
import android.graphics.drawable.Drawable
import android.os.Build
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.PrimaryTitleUi
import ru.dortavo.smarthome.core.ui.groupie.SimpleCellUi
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.core.utils.lang.toBooleanOrNull
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsResult
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.BlueDevScreens
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.EditNameResult
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import timber.log.Timber

/**
 * Delegating ResourcesProvider to the injected instance is what lets the item builders below call
 * getString directly.
 */
class DoorOpenerSettingsContentHolder @Inject constructor(
    val router: Router,
    private val resourcesProvider: ResourcesProvider,
    val externalScreens: DevicesDependencies.ExternalScreens,
    val locationsRepository: LocationsRepository,
    val roomsRepository: RoomsRepository,
    private val snackbarEventsEmitter: SnackbarEventsEmitter,
    private val devicesRepository: DevicesRepository,
    override val scope: CoroutineScope
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resourcesProvider {

    /**
     * The door opener type code is sent with both the sync and the delete requests.
     */
    private val deviceType = Device.KnownDeviceType.DOOR_OPENER.code
    /**
     * Stays null until setArguments runs; syncContent and trackDeviceById throw a
     * NullPointerException if they run before that.
     */
    private var deviceId: String? = null
    /**
     * Holds the collection started on subscription so that onCompletion can cancel it.
     */
    private var trackDeviceJob: Job? = null

    /**
     * Set from the device name on every rebuild and again straight after a rename result.
     */
    private val _toolbarSubtitle = MutableStateFlow<String?>(null)
    val toolbarSubtitle: Flow<String?>
        get() = _toolbarSubtitle

    /**
     * Kept as a MutableStateFlow so that updateDeviceName and updateRoom can read the current list
     * and replace it.
     */
    private val _content = MutableStateFlow<List<Group>>(emptyList())
    /**
     * onSubscription runs only after the collector is registered on the state flow, so the first
     * list produced by trackDeviceById cannot be missed.
     */
    override val content: Flow<List<Group>>
        get() = _content
            .onSubscription {
                trackDeviceById()
            }
            .onCompletion {
                trackDeviceJob?.cancel()
            }

    /**
     * Overwritten with the property list of each emitted device and holds the last one seen.
     */
    var properties: List<Property> = emptyList()

    /**
     * force is ignored: every call asks the repository to sync this id with the door opener type.
     */
    override suspend fun syncContent(force: Boolean) {
        devicesRepository.syncDevice(id = deviceId!!, type = deviceType)
    }

    /**
     * Stores the given id as deviceId.
     */
    fun setArguments(cameraId: String) {
        this.deviceId = cameraId
    }

    /**
     * Null emissions are dropped, and each device becomes a complete list that replaces _content,
     * including any cells patched earlier by updateDeviceName or updateRoom.
     */
    private fun trackDeviceById() {
        trackDeviceJob = scope.launch {
            devicesRepository.trackDevice(id = deviceId!!)
                .filterNotNull()
                .map { device ->
                    properties = device.properties

                    // A muted device shows 0 whatever its stored volume; for example, mute "true"
                    // with volume "70" gives 0, and no mute property with volume "70" gives 70.
                    val volumePercent = if (isMuted(device)) {
                        0 // isMuted = true -> show 0%
                    } else {
                        getVolume(device)
                    }
                    val currentWifi = getWifi(device)
                    val model = getModel(device)
                    val firmwareVersion = getFirmwareVersion(device)

                    // Item order: common title, call volume, settings title, name, room, about,
                    // Wi-Fi, remove button.
                    buildList {
                        add(PrimaryTitleUi(getString(R.string.door_opener_settings_common)))
                        add(
                            SimpleCellUi(
                                label = getString(R.string.door_opener_call_volume),
                                data = volumePercent.toString(),
                                type = SimpleCellUi.Type.VOLUME,
                                isArrowVisible = true
                            ) {
                                // The volume screen receives the same displayed percent, so a
                                // muted device opens it at 0.
                                router.navigateTo(
                                    DoorOpenerScreens.DoorOpenerVolumeSettings(
                                        deviceId = device.id,
                                        volume = volumePercent
                                    )
                                )
                            }
                        )

                        add(PrimaryTitleUi(getString(R.string.device_settings_title)))
                        // Building the name cell also updates the toolbar subtitle as a side
                        // effect.
                        add(createNameUi(device))
                        add(createRoomUi(device.id, device.roomName, device.roomId))
                        add(
                            SimpleCellUi(
                                label = getString(R.string.door_opener_about_device),
                                data = model,
                                isArrowVisible = true
                            ) {
                                // A missing name or serial number is passed to the about screen as
                                // an empty string.
                                router.navigateTo(
                                    DoorOpenerScreens.DoorOpenerAbout(
                                        DoorOpenerScreens.DoorOpenerAbout.Arguments(
                                            name = device.name.orEmpty(),
                                            model = model,
                                            serialNumber = device.serialNumber.orEmpty(),
                                            firmwareCurrentVersion = firmwareVersion
                                        )
                                    )
                                )
                            }
                        )
                        add(
                            SimpleCellUi(
                                label = getString(R.string.wifi),
                                data = currentWifi,
                                type = SimpleCellUi.Type.DEFAULT,
                                isArrowVisible = true
                            ) {
                                // With no externalId the Wi-Fi tap does nothing; otherwise the id
                                // is parsed with toInt for the change Wi-Fi screen.
                                if (device.externalId != null) {
                                    router.navigateTo(
                                        BlueDevScreens.ChangeWiFi(
                                            devID = device.externalId!!.toInt()
                                        )
                                    )
                                }
                            }
                        )

                        // Removal needs confirmation first: only the modal's primary action calls
                        // removeOpener, and the close action has an empty handler.
                        add(
                            ButtonUI(
                                text = getString(R.string.remove_device),
                                onClick = {
                                    router.navigateTo(
                                        SimpleModalScreen(
                                            title = getString(R.string.delete_device_title),
                                            message = getString(R.string.delete_device_message),
                                            primaryAction = ActionUi(
                                                title = getString(R.string.remove_device),
                                                onClick = {
                                                    removeOpener(device)
                                                }
                                            ),
                                            secondaryAction = ActionUi(
                                                title = getString(R.string.close),
                                                onClick = {

                                                }
                                            )
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
                .collect(_content)
        }
    }

    /**
     * Deletes by type and externalId inside runCatching, so any thrown exception, including the
     * one from a null externalId, goes to onFailure. On success a snackbar with the device name is
     * emitted, then the router returns to the home screen. On failure the error is logged and a
     * modal is shown; dismissing it starts a new root chain at the main screen.
     */
    private fun removeOpener(device: DeviceWithRelations) {
        scope.launch {
            runCatching {
                devicesRepository.deleteDevice(deviceType, device.externalId!!)
            }.onSuccess {
                val message = getString(R.string.delete_device_success_message, device.name.orEmpty())
                snackbarEventsEmitter.emitSnackbar(
                    message = message,
                    type = SnackbarUi.Type.SUCCESS
                )
                // Both result branches make their router calls inside onMain.
                onMain {
                    router.backTo(externalScreens.home())
                }
            }.onFailure {
                Timber.e(it)
                onMain {
                    router.navigateTo(
                        SimpleModalScreen(
                            title = getString(R.string.error),
                            message = getString(R.string.delete_device_error_message),
                            primaryAction = ActionUi(
                                title = getString(R.string.delete_device_error_button_ok),
                                onClick = {
                                    // do nothing
                                }
                            ),
                            onDismiss = {
                                router.newRootChain(externalScreens.mainScreen())
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * The tap opens the edit name screen and waits for a data bundle; nothing happens when device
     * is null. The EditNameResult is read from the "data" key with the typed getParcelable on API
     * 33 and above, and with the untyped overload on older versions.
     */
    private fun createNameUi(device: DeviceWithRelations?): Group {
        _toolbarSubtitle.value = device?.name
        return SimpleCellUi(
            label = getString(R.string.camera_settings_camera_name),
            data = device?.name.orEmpty(),
            type = SimpleCellUi.Type.DEVICE_NAME,
            isArrowVisible = true
        ) {
            if (device != null) {
                router.startForData(externalScreens.editDoorOpenerName(device)) { bundle ->
                    bundle?.let {
                        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable("data", EditNameResult::class.java)
                        } else {
                            it.getParcelable<EditNameResult>("data")
                        }
                        if (result != null) {
                            // The new name is shown at once, without waiting for the repository;
                            // the next tracked emission rebuilds the cell from repository data.
                            updateDeviceName(result.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the subtitle changes if the list has no DEVICE_NAME cell yet, for example before the
     * first device emission.
     */
    private fun updateDeviceName(newName: String) {
        _toolbarSubtitle.value = newName

        // Only the first cell of type DEVICE_NAME is matched; cells that are not SimpleCellUi
        // count as no match.
        val index = _content.value.indexOfFirst { (it as? SimpleCellUi)?.type == SimpleCellUi.Type.DEVICE_NAME }
        if (index == -1) return

        val oldCell = _content.value[index] as SimpleCellUi
        val newCell = oldCell.copy(data = newName)

        val newList = _content.value.toMutableList()
        newList[index] = newCell
        // Assigning a new list that differs from the old one makes the state flow emit; the old
        // list is never mutated.
        _content.value = newList
    }

    /**
     * With a null roomName the cell shows the no-room string. A tap does nothing when there is no
     * current location. When the fetched room list is empty, the create room screen opens first
     * and the rooms screen follows only if it returns RESULT_OK. A non-empty list or a failed
     * fetch goes straight to the rooms screen.
     */
    private fun createRoomUi(deviceId: String, roomName: String?, roomId: String?): Group = SimpleCellUi(
        label = getString(R.string.room),
        data = if (roomName == null) getString(R.string.view_room_list_no_room) else roomName,
        type = SimpleCellUi.Type.ROOM,
        isArrowVisible = true
    ) {
        scope.launch {
            val currentLocationId: String? = locationsRepository.currentLocationId
            if (currentLocationId != null) {
                scope.launchSuspendCatching(
                    onSuccess = { rooms ->
                        if (rooms.isEmpty()) {
                            router.startForCode(
                                externalScreens.createRoom(
                                    locationId = currentLocationId,
                                    needResult = true
                                )
                            ) { resultCode ->
                                if (resultCode == RESULT_OK) {
                                    openRoomsScreen(deviceId, currentLocationId, roomName, roomId)
                                }
                            }
                        } else {
                            openRoomsScreen(deviceId, currentLocationId, roomName, roomId)
                        }
                    },
                    onFailure = {
                        openRoomsScreen(deviceId, currentLocationId, roomName, roomId)
                    }
                ) {
                    roomsRepository.getRooms(locationId = currentLocationId)
                }
            }
        }
    }

    /**
     * Opens the device rooms picker in the DEVICE_SETTINGS flow with the current room preselected.
     * A DeviceRoomsResult read from "data" then updates the room cell, and a null room name shows
     * the without_room string.
     */
    private fun openRoomsScreen(deviceId: String, locationId: String, roomName: String?, roomId: String?) {
        router.startForData(
            screen = DevicesScreens.DeviceRooms(
                args = DevicesScreens.DeviceRooms.Args(
                    deviceType = Device.KnownDeviceType.DOOR_OPENER.code,
                    deviceId = deviceId,
                    roomId = roomId,
                    roomName = roomName,
                    locationId = locationId,
                    flow = DevicesScreens.Flow.DEVICE_SETTINGS
                )
            )
        ) {
            it?.let {
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", DeviceRoomsResult::class.java)
                } else {
                    it.getParcelable<DeviceRoomsResult>("data")
                }
                if (result != null) {
                    updateRoom(result.roomName ?: getString(R.string.without_room))
                }
            }
        }
    }

    /**
     * Same patching rule as updateDeviceName: the first ROOM cell is replaced by a copy with the
     * new name, and nothing happens when no such cell exists.
     */
    private fun updateRoom(newRoomName: String) {
        val index = _content.value.indexOfFirst { (it as? SimpleCellUi)?.type == SimpleCellUi.Type.ROOM }
        if (index == -1) return
        val oldCell = _content.value[index] as SimpleCellUi
        val newCell = oldCell.copy(data = newRoomName)
        val newList = _content.value.toMutableList()
        newList[index] = newCell
        _content.value = newList
    }

    /**
     * Uses the first SPEAKER_VOL property and falls back to 0 when the property is missing or
     * toIntOrNull gives null.
     */
    private fun getVolume(device: DeviceWithRelations): Int = device.properties
        .firstOrNull { it.name == PropertyNames.SPEAKER_VOL.key }
        .let { property -> property?.value.toIntOrNull() }
        ?: 0

    /**
     * Gives whatever toStringOrEmpty returns for a null value when no CURRENT_WIFI property
     * exists; the firmware and model getters below follow the same rule.
     */
    private fun getWifi(device: DeviceWithRelations): String = device.properties
        .firstOrNull { it.name == PropertyNames.CURRENT_WIFI.key }
        .let { property -> property?.value.toStringOrEmpty() }

    private fun getFirmwareVersion(device: DeviceWithRelations): String = device.properties
        .firstOrNull { it.name == PropertyNames.FIRMWARE_CURRENT_VERSION.key }
        .let { property -> property?.value.toStringOrEmpty() }

    private fun getModel(device: DeviceWithRelations): String = device.properties
        .firstOrNull { it.name == PropertyNames.MODEL_ID.key }
        .let { property -> property?.value.toStringOrEmpty() }

    /**
     * Treated as not muted when SPEAKER_MUTE is missing or toBooleanOrNull gives null.
     */
    private fun isMuted(device: DeviceWithRelations): Boolean = device.properties
        .firstOrNull { it.name == PropertyNames.SPEAKER_MUTE.key }
        .let { property -> property?.value.toBooleanOrNull() }
        ?: false
}
