/*
 * Backs a device's room-picker screen. It reads the screen arguments from a Bundle, passes room
 * data and flow-dependent UI flags to the content holder, and on confirmation stores the chosen
 * room for the device through the repository. Content and sync come from the content holder, which
 * closes together with the view model. obtainArguments must run first, because onConfirmClick
 * returns early while args is null. A successful save returns the chosen room as an OK result
 * under the "data" key.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicerooms

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.Devices
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.common.RadioGroupUi
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens

class DeviceRoomsViewModel @Inject constructor(
    private val contentHolder: DeviceRoomsContentHolder,
    private val deviceRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel(), ContentHolder<RadioGroupUi> by contentHolder, Sync<Unit> {

    /**
     * Stays null until a bundle arrives carrying a parcelable under "data".
     */
    private var args: DevicesScreens.DeviceRooms.Args? = null
    /**
     * Analytics use this value when the repository gives one, and fall back to the raw deviceType
     * when it is null.
     */
    private var deviceCommonType: Int? = null

    init {
        // Registering the holder as a closeable releases it when the view model is cleared.
        addCloseable(contentHolder)
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val parsedArgs = arguments?.let {
            // API 33 and above use the typed getParcelable overload. Older versions only offer the
            // deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", DevicesScreens.DeviceRooms.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<DevicesScreens.DeviceRooms.Args>("data")
            }
        }
        // Previously obtained arguments are kept when the bundle carries none
        parsedArgs?.also {
            args = it
            // Recomputed only when a new set of arguments is parsed.
            deviceCommonType = deviceRepository.getCommonType(it.deviceType)
            // The flow decides the screen: no way back and an animation only in Zigbee connect,
            // a Next button everywhere but settings (Save).
            contentHolder.setArguments(
                roomId = it.roomId,
                roomName = it.roomName,
                locationId = it.locationId,
                canGoBack = it.flow != DevicesScreens.Flow.ZIGBEE_CONNECT,
                isButtonNext = it.flow != DevicesScreens.Flow.DEVICE_SETTINGS,
                isNeedAnimation = it.flow == DevicesScreens.Flow.ZIGBEE_CONNECT,
            )
        }
    }

    fun goToCreateRoom() = contentHolder.goToCreateRoom()

    /**
     * Analytics are chosen by comparing the button's text with the localized "next" and "save"
     * strings. Any other text, null included, skips analytics but still saves the room.
     */
    fun onConfirmClick(btnText: String?) {
        val args = args ?: return
        // Read before the coroutine starts, so the save and the result both use this selection
        // even if it changes later. A null selection sends a null room id and name.
        val selectedRoom = contentHolder.getSelectedRoom()
        when (btnText) {
            resourcesProvider.getString(R.string.next) -> {
                analyticsEventTracker.trackEvent(
                    "dobUstroistva",
                    "dalee",
                    "button_tap",
                    null,
                    deviceAnalyticsEventMapper.deviceEventName(
                        deviceCommonType ?: args.deviceType,
                        EventCategory.DOB_USTROISTVA_TAP_DALEE,
                    ),
                    "/vibor_komnaty",
                    eventContent = deviceAnalyticsEventMapper.deviceEventLabel(
                        deviceCommonType ?: args.deviceType,
                        Devices.DEVICE,
                    ),
                )
            }

            resourcesProvider.getString(R.string.save) -> {
                analyticsEventTracker.trackEvent(
                    "vidzhety",
                    "sohranit",
                    "button_tap",
                    null,
                    deviceAnalyticsEventMapper.deviceEventName(
                        deviceCommonType ?: args.deviceType,
                        EventCategory.VIDZHETY_TAP_SOHRANIT,
                    ),
                    "/vibor_komnaty",
                    eventContent = deviceAnalyticsEventMapper.deviceEventLabel(
                        deviceCommonType ?: args.deviceType,
                        Devices.DEVICE,
                    ),
                )
            }
        }
        // Runs in the view model's coroutine scope, so the repository call does not block the
        // click handler.
        launch {
            runCatching {
                deviceRepository.setDeviceRoom(
                    deviceType = args.deviceType,
                    deviceId = args.deviceId,
                    roomId = selectedRoom?.id,
                    roomName = selectedRoom?.name,
                )
            }.onSuccess {
                // Only reached after the repository call completes without throwing.
                setResult(
                    Activity.RESULT_OK,
                    bundleOf(
                        "data" to DeviceRoomsResult(
                            roomId = selectedRoom?.id,
                            roomName = selectedRoom?.name,
                        )
                    ),
                )
            }.onFailure {
                // Cancellation is rethrown so the coroutine stops normally instead of showing an
                // error.
                if (it is CancellationException) throw it
                showError(resourcesProvider)
            }
        }
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/vibor_komnaty")
    }

    /**
     * Sync state comes entirely from the content holder.
     */
    override fun sync(force: Boolean): Flow<ContentState<Unit>> = contentHolder.sync(force)
}
