/*
 * Backs a screen listing the rooms of one location. obtainArguments parses the screen arguments
 * into the args state flow, and roomsState switches to the repository's room stream for that
 * location. The create, edit, delete and reorder actions read locationId from those same
 * arguments, so they must run only after obtainArguments has stored a non-null value. Deletion
 * sends a dismiss signal through a buffered channel whatever the outcome. The remaining methods
 * navigate or send fixed analytics events.
 */
package ru.dortavo.smarthome.features.rooms.ui.screens

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.flatMapNotNullLatest
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.rooms.RoomsDependencies
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.rooms.domain.isCorrectId
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

@OptIn(ExperimentalCoroutinesApi::class)
class RoomsViewModel @Inject constructor(
    private val roomsRepository: RoomsRepository,
    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: RoomsDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel() {

    /**
     * Buffered, so a signal sent with no active collector is held until collected, and each
     * signal is delivered once.
     */
    private val _dismissDialogFlow = Channel<Unit>(Channel.BUFFERED)
    /**
     * Holds null until obtainArguments runs; the args.value assignment is the only write to it
     * here.
     */
    private val args = MutableStateFlow<RoomsScreens.Rooms.Args?>(null)
    /**
     * The !! throws NullPointerException if this is read before the arguments are stored, or if
     * the bundle had no "data" entry.
     */
    private val locationId: String get() = args.value!!.locationId

    /**
     * Eagerly starts collecting in viewModelScope at once and keeps collecting. The emptyList
     * initial value gives the UI a list before the repository emits.
     */
    val roomsState: StateFlow<List<Room>> = args
        .flatMapNotNullLatest { roomsRepository.trackRooms(it.locationId) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * receiveAsFlow hands each signal to only one collector, so several collectors would split the
     * signals between them.
     */
    val dismissDialogFlow: Flow<Unit> get() = _dismissDialogFlow.receiveAsFlow()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Throws if the screen was opened without an arguments bundle.
        val bundle = arguments!!
        // API 33 and above use the typed getParcelable overload, and older versions use the
        // deprecated one. Either returns null when "data" is absent.
        args.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", RoomsScreens.Rooms.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<RoomsScreens.Rooms.Args>("data")
        }
    }

    fun onBackClick() {
        router.back()
    }

    fun onCreateRoomClick() {
        router.navigateTo(externalScreens.createRoom(locationId, true))
        analyticsEventTracker.trackEvent(
            eventCategory = "novaya_komnata",
            eventLabel = "plus",
            eventAction = "element_tap",
            buttonLocation = null,
            eventName = "novaya_komnata-tap-plus",
            screenName = "/moi_dom/komnaty"
        )
    }

    /**
     * The dialog is dismissed on both success and failure, so it never stays open after an
     * attempt. A failure also shows an error.
     */
    fun removeRoom(room: Room) {
        launchSuspendCatching(
            onSuccess = { _dismissDialogFlow.send(Unit) },
            onFailure = {
                _dismissDialogFlow.send(Unit)
                showError(resourcesProvider)
            },
            action = { roomsRepository.deleteRoomById(locationId, room.id) }
        )
    }

    fun onRoomEditClick(room: Room) {
        router.navigateTo(externalScreens.editRoom(locationId, room.id))
    }

    fun onRefreshClick() = Unit

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/moi_dom/komnaty")
    }

    /**
     * Each room's order is its 1-based position in the full list, counting rooms that fail
     * isCorrectId. For example, [a, b (bad id), c] yields a→1, c→3.
     */
    fun saveRoomsOrders(rooms: List<Room>) {
        viewModelScope.launch {
            runCatching {
                // Reads the arguments once, so the whole save uses a single location.
                val locationId = locationId
                val orders = rooms.filter { it.isCorrectId() }.map {
                    it to (rooms.indexOf(it) + 1)
                }
                roomsRepository.saveRoomsOrder(locationId, orders)
            }.onFailure { error ->
                if (error is CancellationException) throw error
                showError(resourcesProvider)
            }
        }
    }

    //region Метод для трекинга событий
    fun trackEventOnRoomRemoveClick() {
        // Sent when the remove icon is tapped in the list, before the confirmation popup.
        analyticsEventTracker.trackEvent(
            eventCategory = "udalenie_komnati",
            eventLabel = "remove_icon",
            eventAction = "element_tap",
            buttonLocation = null,
            eventName = "udalenie_komnati-tap-remove_icon-spisok_lokatsiy",
            screenName = "/moi_dom/komnaty",
            eventContext = "spisok_lokatsiy"
        )
    }

    fun trackEventOnRoomRemovePrimaryButton() {
        // Sent when the popup's confirm button is tapped.
        analyticsEventTracker.trackEvent(
            eventCategory = "udalenie_komnati",
            eventLabel = "prodolzhit",
            eventAction = "button_tap",
            buttonLocation = "popup",
            eventName = "udalenie_komnati-tap-prodolzhit-podtverdit",
            screenName = "/moi_dom/komnaty",
            eventContext = "podtverdit"
        )
    }

    /**
     * Sent when the popup's cancel button is tapped.
     */
    fun trackEventOnRoomCancelButton() {
        analyticsEventTracker.trackEvent(
            eventCategory = "udalenie_komnati",
            eventLabel = "otmena",
            eventAction = "button_tap",
            buttonLocation = "popup",
            eventName = "udalenie_komnati-tap-otmena-podtverdit",
            screenName = "/moi_dom/komnaty",
            eventContext = "podtverdit"
        )
    }
    //endregion
}
