/*
 * Lets the user give each newly linked partner device a room and, optionally, a new name before
 * saving. The arguments supply device ids and a partner name. After the current location syncs,
 * the tracked room list is combined with those ids: the first pass builds a header plus one item
 * per device, and later passes only swap each item's room list. The per-item callbacks replace the
 * matching item in the shared `_state` list by deviceId. nextStep saves directly when every item
 * has a room; otherwise it shows a skip modal whose primary action saves the same filtered list.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.devices.domain.model.DeviceUpdateItem
import ru.dortavo.smarthome.features.devices.domain.model.DeviceUpdateParams
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.EditNameResult
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

class ExternalDeviceSelectRoomViewModel
@Inject
constructor(
    private val roomsRepository: RoomsRepository,
    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val imageLoader: ImageLoader,
    private val locationsRepository: LocationsRepository,
    private val devicesRepository: DevicesRepository,
    private val partnerLinkRepository: PartnerLinkRepository,
    private val appConfig: AppConfig,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    companion object {
        /**
         * Key read from each device's properties to fill the item's historicalName.
         */
        const val PARTNER_DEVICE_NAME_PROPERTY = "partnerDeviceName"
        /**
         * Name of the synthetic room appended to every room list. roomClickHandler compares room
         * names against it to open room creation instead of assigning a room.
         */
        const val ADD_NEW_ROOM_CHIP = "+"
    }

    // Holds the header followed by one item per device. Every handler builds a new list rather
    // than changing items in place. An empty list means the screen has not been built yet, and
    // createDevicesList checks for that.
    private val _state = MutableStateFlow<List<Group>>(emptyList())
    val state = _state as Flow<List<Group>>

    // Captured from the current location in obtainArguments; while it is null nothing is loaded.
    private var locationId: String? = null

    override fun obtainArguments(arguments: Bundle?) {
        arguments?.let {
            // The "data" parcelable must be present when arguments exist, because the `!!` throws
            // otherwise. API 33 and later use the typed overload.
            val args =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", ExternalDeviceScreens.ExternalDevicesConfigure.Args::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<ExternalDeviceScreens.ExternalDevicesConfigure.Args>("data")
                })!!
            // With no current location there is no sync and the list stays empty.
            locationId = locationsRepository.currentLocationId
            locationId?.let {
                // The device list is built only after the location sync succeeds. On failure an
                // error is shown that navigates back two screens.
                launchSuspendCatching(
                    onSuccess = { createDevicesList(args.deviceIds, args.partnerName) },
                    onFailure = { showError(resourcesProvider) { router.back(2) } },
                ) {
                    locationsRepository.syncLocation(it)
                }
            }
        }
    }

    private fun createDevicesList(deviceIds: List<String>, partnerName: String?) {
        launchSuspendCatching(
            onFailure = { showError(resourcesProvider) { router.back(2) } }
        ) {
            // collect keeps this coroutine alive for as long as the room flow emits, so room
            // changes keep reaching the items.
            roomsRepository
                .trackRooms(locationId.orEmpty())
                .combine(flowOf(deviceIds)) { list, ids ->
                    // The extra chip lets the user create a new room
                    val roomsList = list + Room("", ADD_NEW_ROOM_CHIP, null)
                    // Later emissions, for example after a room is created, keep the user's room,
                    // name and view edits and replace only the room options.
                    if (_state.value.isNotEmpty()) {
                        _state.value =
                            _state.value
                                .map {
                                    if (it is ExternalDeviceSelectRoomItemUi) {
                                        it.copy(rooms = roomsList)
                                    } else {
                                        it
                                    }
                                }
                    } else {
                        val devices = mutableListOf<Group>()
                        devices.add(ExternalDeviceSelectRoomHeaderUi())
                        // The icon comes from the partner's supported device types; a missing
                        // partner or an unmatched type leaves the icon null.
                        val externalPartnersList = partnerLinkRepository.getEnabledPartnersCache()
                        val partnerSupportedDeviceTypes = externalPartnersList.find { it.partnerName == partnerName }?.supportedDeviceType
                        val externalDeviceSelectRoomItemUis = ids.map { id ->
                            val device = devicesRepository.getDevice(id)
                            val serverIcon =
                                partnerSupportedDeviceTypes
                                    ?.find { it.deviceTypeId == device?.type }
                                    ?.icon
                            // Items start expanded, with no room and no new name chosen.
                            ExternalDeviceSelectRoomItemUi(
                                deviceType = device?.type ?: Device.KnownDeviceType.UNKNOWN.code,
                                deviceId = device?.id.orEmpty(),
                                icon = serverIcon?.let { path -> appConfig.formStaticContentUrl(path) },
                                initialName = device?.name,
                                newName = null,
                                historicalName = device?.properties?.getString(PARTNER_DEVICE_NAME_PROPERTY),
                                roomName = null,
                                rooms = roomsList,
                                isFullView = true,
                                onAddRoomClick = ::roomClickHandler,
                                onNameChanged = ::onNameChanged,
                                onViewChangeClick = ::viewHandler,
                                imageLoader = imageLoader
                            )
                        }
                        devices.addAll(externalDeviceSelectRoomItemUis)
                        _state.value = devices
                    }
                }
                .collect()
        }
    }

    // Stores the typed name on the item with the same deviceId; nextStep later compares it with
    // initialName.
    private fun onNameChanged(
        item: ExternalDeviceSelectRoomItemUi,
        newName: String,
    ) {
        _state.value =
            _state.value
                .map {
                    if (it is ExternalDeviceSelectRoomItemUi && it.deviceId == item.deviceId) {
                        it.copy(newName = newName)
                    } else {
                        it
                    }
                }
    }

    fun nextStep() {
        // An item is saved if it has a room, or if it has a new name that differs from
        // initialName. For example, a device renamed from "Lamp" to "Lamp" with no room is left
        // out.
        val devices = _state.value.filterIsInstance<ExternalDeviceSelectRoomItemUi>().filter {
            (it.roomName != null || (it.newName != null && it.initialName != it.newName))
        }
        val allItemsCount = _state.value.filterIsInstance<ExternalDeviceSelectRoomItemUi>().size
        val preparedItemsCount = _state.value.filterIsInstance<ExternalDeviceSelectRoomItemUi>().count { it.roomName != null }
        // Example: with three items, two of them with rooms, the counts are 3 and 2, so the skip
        // modal opens; confirming it still saves those two plus any renamed item.
        if (allItemsCount == preparedItemsCount) {
            saveDeviceConfiguration(devices)
        } else {
            showSkipModal(devices)
        }
    }

    private fun roomClickHandler(
        item: ExternalDeviceSelectRoomItemUi,
        room: Room?,
    ) {
        // The chip never becomes a roomName; it opens room creation, and the new room's name is
        // assigned when the result comes back.
        if (room?.name == ADD_NEW_ROOM_CHIP) {
            router.startForResult(
                externalScreens.createRoom(locationId.orEmpty(), true),
                onResult = { resultCode, resultData ->
                    if (resultCode == Activity.RESULT_OK && resultData != null) {
                        // Only an OK result carrying the "data" parcelable changes state; a cancel
                        // leaves the item's room unchanged.
                        val result =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                resultData.getParcelable("data", EditNameResult::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                resultData.getParcelable<EditNameResult>("data")
                            }
                        result?.let {
                            _state.value =
                                _state.value
                                    .map {
                                        if (it is ExternalDeviceSelectRoomItemUi && it.deviceId == item.deviceId) {
                                            // Only the name is stored. The room's id is resolved
                                            // at save time, from the room list that trackRooms
                                            // refreshes after the room is created.
                                            it.copy(roomName = result.name)
                                        } else {
                                            it
                                        }
                                    }
                        }
                    }
                },
            )
        } else {
            _state.value =
                _state.value
                    .map {
                        if (it is ExternalDeviceSelectRoomItemUi && it.deviceId == item.deviceId) {
                            // A null room clears the item's room choice.
                            it.copy(roomName = room?.name)
                        } else {
                            it
                        }
                    }
        }
    }

    // Toggles the expanded or collapsed view for one item, matched by deviceId.
    private fun viewHandler(
        item: ExternalDeviceSelectRoomItemUi,
        isFullView: Boolean,
    ) {
        _state.value =
            _state.value
                .map {
                    if (it is ExternalDeviceSelectRoomItemUi && it.deviceId == item.deviceId) {
                        it.copy(isFullView = isFullView)
                    } else {
                        it
                    }
                }
    }

    private fun saveDeviceConfiguration(devices: List<ExternalDeviceSelectRoomItemUi>) {
        // With nothing to save, the screen goes straight to the devices tab without calling the
        // repository.
        if (devices.isNotEmpty()) {
            launchSuspendCatching(
                onSuccess = { router.newRootScreen(externalScreens.devicesTab()) },
                onFailure = { showError(resourcesProvider) },
            ) {
                devicesRepository.setDevicesInfo(
                    params = devices.map {
                        // The room id is found by name, so with duplicate room names the first
                        // match wins. A null roomName gives a null roomId.
                        val roomId = it.rooms.find { room -> room.name == it.roomName }?.id
                        // A null or empty new name falls back to initialName; for example, a
                        // newName of "" sends the original name.
                        val name = it.newName.takeIf { name -> !name.isNullOrEmpty() } ?: it.initialName
                        DeviceUpdateItem(
                            deviceId = it.deviceId,
                            deviceType = it.deviceType,
                            setParams = DeviceUpdateParams(name, roomId),
                            unset = null
                        )
                    }
                )
            }
        } else {
            router.newRootScreen(externalScreens.devicesTab())
        }
    }

    // Cancel has no handler, so it only closes the modal and leaves every choice in place for
    // further editing.
    private fun showSkipModal(devices: List<ExternalDeviceSelectRoomItemUi>) {
        router.navigateTo(
            SimpleModalScreen(
                title = getString(R.string.partner_link_skip_configure_title),
                message = getString(R.string.partner_link_skip_configure_text),
                primaryAction = ActionUi(
                    title = getString(R.string.door_opener_skip),
                    onClick = { saveDeviceConfiguration(devices) },
                ),
                cancelAction = ActionUi(
                    title = getString(R.string.cancel),
                ),
            )
        )
    }
}
