/*
 * Keeps a selectable list of the rooms in one location and exposes it as RadioGroupUi content.
 * setArguments stores the screen flags and the preselected room, then starts collecting the
 * repository's rooms into listRoomsFlow on an IO scope. Each emitted room list is mapped to items,
 * and an item is selected when it matches the remembered roomId and roomName. Tapping an item, or
 * returning from the create-room screen, rewrites that selection in the same flow. close stops the
 * room collection.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicerooms

import android.os.Build
import java.io.Closeable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.ui.common.RadioGroupUi
import ru.dortavo.smarthome.features.devices.ui.common.RadioItemUi
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.EditNameResult
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

class DeviceRoomsContentHolder @Inject constructor(
    private val roomsRepository: RoomsRepository,
    private val router: Router,
    private val locationsRepository: LocationsRepository,
    private val externalScreens: DevicesDependencies.ExternalScreens
) : BaseContentHolder<RadioGroupUi>(), Closeable {

    /**
     *  id может быть null
     */
    @Volatile
    private var roomId: String? = null

    /**
     * Read by toUi on trackScope threads and written by the selection callbacks.
     */
    @Volatile
    private var roomName: String? = null

    /**
     * Replaced as a whole on every repository emission, so the selection is rebuilt from roomId
     * and roomName each time.
     */
    private val listRoomsFlow = MutableStateFlow<List<RadioItemUi>>(emptyList())

    private var locationId = UNKNOWN_ID
    private var canGoBack: Boolean = false
    private var isButtonNext: Boolean = false
    private var isNeedAnimation: Boolean = false

    /**
     * The flags are plain fields read at mapping time, so a change to them only shows on the next
     * list emission.
     */
    override val content: Flow<RadioGroupUi>
        get() = listRoomsFlow.map {
            RadioGroupUi(
                items = it,
                canGoBack = canGoBack,
                isButtonNext = isButtonNext,
                isButtonEnabled = it.any { roomItemUi -> roomItemUi.isSelected },
                isNeedAnimation = isNeedAnimation
            )
        }

    override suspend fun syncContent(force: Boolean) {
        // A null sync result counts as no rooms, which sends the user straight to room creation.
        val rooms = locationsRepository.syncLocation(locationId)?.rooms ?: emptyList()
        if (rooms.isEmpty()) goToCreateRoom()
    }

    private val trackScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun close() {
        // Only the children are cancelled, so the SupervisorJob stays active and a later
        // trackRooms call can still launch in this scope.
        trackScope.coroutineContext.cancelChildren()
    }

    fun goToCreateRoom() {
        val screen = externalScreens.createRoom(locationId, true)
        // The callback reads an EditNameResult from the "data" key; a null result or a missing key
        // changes nothing.
        router.startForData(screen) { result ->
            val editNameResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result?.getParcelable("data", EditNameResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                result?.getParcelable<EditNameResult>("data")
            }
            editNameResult?.let { newRoom ->
                roomId = newRoom.id
                roomName = newRoom.name
                // If the new room is not in the list yet, every item becomes unselected until the
                // repository emits it, and toUi then selects it from the stored id and name.
                listRoomsFlow.value = listRoomsFlow.value.map { item ->
                    val isSameName = item.name == newRoom.name
                    val isSameId = item.id == newRoom.id
                    val isSelected = isSameName && isSameId
                    item.copy(isSelected = isSelected)
                }
            }
        }
    }

    fun setArguments(
        roomId: String?, roomName: String?, locationId: String,
        canGoBack: Boolean, isButtonNext: Boolean, isNeedAnimation: Boolean
    ) {
        this.roomId = roomId
        this.roomName = roomName
        this.locationId = locationId
        this.canGoBack = canGoBack
        this.isButtonNext = isButtonNext
        this.isNeedAnimation = isNeedAnimation
        // Each call launches another collector, and earlier ones keep running until close.
        trackRooms(locationId)
    }

    fun getSelectedRoom(): RadioItemUi? {
        val selectedRoom = listRoomsFlow.value.firstOrNull { it.isSelected }
        // With no selected item both arguments are null, so null is returned.
        return if (isIndefiniteRoom(selectedRoom?.name, selectedRoom?.id)) null
        else selectedRoom
    }

    private fun trackRooms(locationId: String) {
        roomsRepository.trackRooms(locationId = locationId)
            .onEach { rooms -> listRoomsFlow.emit(rooms.toUi()) }
            .launchIn(trackScope)
    }

    private fun List<Room>.toUi(): List<RadioItemUi> = this.map {
        // Both the name and the id must match; with a null roomId from setArguments, no item
        // starts selected.
        val isSelectedRoom = it.name == roomName && it.id == roomId
        RadioItemUi(it.name, it.id, isSelectedRoom, ::onRoomSelected)
    }

    private fun onRoomSelected(roomName: String) {
        scope.launch {
            val list = listRoomsFlow.value.map { item ->
                val isSelected = item.name == roomName
                if (isSelected) {
                    roomId = item.id
                    this@DeviceRoomsContentHolder.roomName = item.name
                }
                item.copy(isSelected = isSelected)
            }
            listRoomsFlow.emit(list)
        }
    }

    private fun isIndefiniteRoom(roomName: String?, roomId: String?): Boolean {
        return roomName == null && roomId == null
    }

    private companion object {
        private const val UNKNOWN_ID = ""
    }
}
