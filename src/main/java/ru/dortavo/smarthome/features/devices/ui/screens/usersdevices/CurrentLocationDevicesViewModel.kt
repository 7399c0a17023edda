/*
 * Shows the devices of the current location grouped by room, with one tab per room. Content state
 * and sync are delegated to CurrentLocationDevicesContentHolder, and device tracking on it starts
 * in init. Tab selection is held in a state flow, and every room lookup by position goes through
 * the holder. Navigation uses the router from BaseViewModel, and a location picked on the choose
 * screen is handed to the holder's changeLocation.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationResult

class CurrentLocationDevicesViewModel @Inject constructor(
    private val currentLocationDevicesContentHolder: CurrentLocationDevicesContentHolder,
    private val locationsRepository: LocationsRepository,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val featureToggle: FeatureToggle
) : BaseViewModel(), ContentHolder<Map<Room, List<Group>>> by currentLocationDevicesContentHolder, Sync<Unit> {

    /**
     * Holds the raw tab position even when the holder finds no room for it, so it can get ahead of
     * selectedRoom.
     */
    var selectedRoomIndex: Int = 0
        private set

    /**
     * Starts on ALL_DEVICES_ROOM so the selected room has a value before any tab is chosen.
     */
    private val _selectedRoom = MutableStateFlow(CurrentLocationDevicesContentHolder.ALL_DEVICES_ROOM)

    /**
     * Each access builds a new flow. It gives null when there is no current location, and it skips
     * repeated emissions of the same name.
     */
    val locationName: Flow<String?>
        get() = run {
            locationsRepository
                .trackCurrentLocation()
                .map { it?.name }
                .distinctUntilChanged()
        }

    // Emits once each time loading finishes
    val hideRefreshEvent: Flow<Unit>
        get() = run {
            // Because distinctUntilChanged comes before filter, a run of idle states gives one
            // Unit. The first idle state also emits, even if no loading was seen before it.
            state
                .map { !it.isInProgress }
                .distinctUntilChanged()
                .filter { it }
                .map { Unit }
        }

    val selectedRoom: Flow<Room>
        get() = _selectedRoom

    init {
        // Tracking runs in viewModelScope, so it is cancelled when the view model is cleared.
        currentLocationDevicesContentHolder.trackDevices(viewModelScope)
    }

    fun chooseLocation() {
        // If the bundle is null or has no "data" parcelable, the current location stays unchanged.
        router.startForResult(externalScreens.chooseLocation) { _, bundle ->
            val result = bundle?.let {
                // API 33 and above use the typed getParcelable, and older versions fall back to
                // the deprecated one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", ChooseLocationResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<ChooseLocationResult>("data")
                }
            }
            if (result != null) {
                currentLocationDevicesContentHolder.changeLocation(result.locationId)
            }
        }
    }

    fun onNotificationsClick() {
        router.navigateTo(externalScreens.notifications)
    }

    fun onAddClick() {
        router.navigateTo(externalScreens.newEntity())
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/ustroistva")
    }

    fun onAddDeviceClick() {
        // The partner integration toggle only picks which category screen slides up. The analytics
        // event below is sent in both cases.
        if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
            router.slideUpScreen(DevicesScreens.ChooseDeviceCategoryWithPartner(false))
        } else {
            router.slideUpScreen(DevicesScreens.ChooseDeviceCategory)
        }

        analyticsEventTracker.trackEvent(
            "ustroistva",
            "ustroistvo",
            "button_tap",
            null,
            "ustroistva-tap-ustroistvo",
            "/ustroistva"
        )
    }

    fun onDevicesByRoomRequired(room: Room): Flow<List<Group>> {
        return currentLocationDevicesContentHolder.getDevicesByRoom(room)
    }

    fun onTabSelected(position: Int) {
        selectedRoomIndex = position
        // If no room exists at this position, the previous room stays selected, but the index is
        // still updated.
        val selectedRoom = currentLocationDevicesContentHolder.getRoomByPosition(position)
        if (selectedRoom != null) {
            _selectedRoom.value = selectedRoom
        }
    }

    fun onRoomAtPositionRequested(position: Int): Room? {
        return currentLocationDevicesContentHolder.getRoomByPosition(position)
    }

    /**
     * Resets the selection to all devices only when the given room differs from the current one.
     * For example, with Kitchen selected, a call with Bedroom switches to ALL_DEVICES_ROOM, and a
     * call with Kitchen does nothing.
     */
    fun onUpdateCurrentSelectedTab(room: Room) {
        viewModelScope.launch {
            val newSelectedRoom = _selectedRoom.value
            if (room != newSelectedRoom) {
                _selectedRoom.value = CurrentLocationDevicesContentHolder.ALL_DEVICES_ROOM
            }
        }
    }

    /**
     * Refresh logic lives entirely in the holder, and force is passed through unchanged.
     */
    override fun sync(force: Boolean): Flow<ContentState<Unit>> {
        return currentLocationDevicesContentHolder.sync(force)
    }

    companion object {
        const val ALL_DEVICES_ID = "ALL_DEVICES_ID"
    }
}
