/*
 * Maps the holder's content state into Groupie rows for the settings screen. While building rows
 * it stores the loaded device in `device`, which the command methods (calibration, sound,
 * backlight, thermohead screen) read; until the first content arrives they return without doing
 * anything. obtainArguments gives the holder its device id, and sync forces a reload. Calibration
 * sends a property command and follows socket events turned into CalibrationEvents, which go out
 * through calibrationFlow. The removal row opens a confirmation screen that sends DSR hubs to
 * deleteDsrHub and every other type to deleteDevice.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import kotlinx.coroutines.coroutineScope
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.groupie.PrimaryTitleUi
import ru.dortavo.smarthome.core.ui.groupie.SimpleCellUi
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.usecase.DeleteDsrHubUseCase
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationEvent
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationStatus

/**
 * Settings of one device (id under "id"): name, room, thermohead calibration, sound and
 * backlight switches, removal. Deletion, DSR-hub deletion and the calibration event handling live
 * in the extension functions beside this file.
 */
class DeviceSettingsViewModel @Inject constructor(
    val deviceSettingsHolder: DeviceSettingsHolder,
    val devicesRepository: DevicesRepository,
    val resources: ResourcesProvider,
    val externalScreens: DevicesDependencies.ExternalScreens,
    val deleteDsrHubUseCase: DeleteDsrHubUseCase,
    private val socketEventRepository: SocketEventRepository,
    val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    val analyticsEventTracker: AnalyticsEventTracker,
    private val featureToggle: FeatureToggle,
) : BaseViewModel(), ResourcesProvider by resources {

    var currentCalibrationStatus: CalibrationStatus = CalibrationStatus.UNKNOWN

    /**
     * With replay 0 and one extra buffer slot, tryEmit does not wait. One event can sit in the
     * buffer for a slow collector, a second one is dropped before the first is taken, and with no
     * collector at all every event is lost.
     */
    private val _calibrationFlow = MutableSharedFlow<CalibrationEvent>(extraBufferCapacity = 1)
    val calibrationFlow: Flow<CalibrationEvent>
        get() = _calibrationFlow

    /**
     * Written only by buildItems, so it holds the device of the latest content turned into rows,
     * and null before that.
     */
    private var device: DeviceWithRelations? = null

    /**
     * Each read makes a new DeviceNameFlow over the holder's content, with null content skipped.
     */
    val name: Flow<String>
        get() = DeviceNameFlow(deviceSettingsHolder.content.filterNotNull())

    /**
     * Progress and error pass through unchanged. Non-null content goes through buildItems, which
     * also updates `device`, so that field changes on each emission a collector receives.
     */
    val state: Flow<ContentState<List<Group>>> = deviceSettingsHolder.state.map { state ->
        ContentState(
            isInProgress = state.isInProgress,
            error = state.error,
            content = state.content?.let { buildItems(it) },
        )
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Sets the holder's device id from the arguments bundle, which the holder's syncs then
        // use.
        deviceSettingsHolder.id = arguments.getId()
    }

    fun sync() {
        // Always a forced sync, for example from the error retry.
        deviceSettingsHolder.sync(true)
    }

    fun goBack() {
        router.back()
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent(SCREEN_NAME)
    }

    fun emitCalibrationEvent(event: CalibrationEvent) {
        // The Boolean result of tryEmit is ignored, so a dropped event goes unnoticed.
        _calibrationFlow.tryEmit(event)
    }

    /** Sends the calibrate command and follows the calibration status the device reports. */
    fun calibrateThermohead() {
        val current = device ?: return
        // The trailing block sends the command. Of the two lambdas before it, the first follows
        // the calibration status and the second publishes CalibrationEvent.Error.
        launchSuspendCatching(
            {
                // A final status cancels the children of this scope, which ends the collection.
                coroutineScope {
                    // Captured outside launch because inside launch `this` is the child's own
                    // scope, not the coroutineScope that handleCalibrationEvent must be able to
                    // end.
                    val calibrationScope = this
                    launch {
                        FilterCalibrationStatusFlow(socketEventRepository.events, this@DeviceSettingsViewModel)
                            .collect { handleCalibrationEvent(it, calibrationScope) }
                    }
                }
            },
            { emitCalibrationEvent(CalibrationEvent.Error) },
        ) {
            // Uses the id and type of the snapshot taken above, even if new content replaces
            // `device` in the meantime.
            devicesRepository.sendPropertyCommand(current.id, current.type, Property(PropertyNames.CALIBRATE.key, true))
        }
    }

    fun showThermoheadScreen() {
        val current = device ?: return
        // A device without a user-given name gets the repository's default name for its type.
        val deviceName = current.name ?: devicesRepository.getDefaultDeviceName(current.type)
        router.navigateTo(DevicesScreens.Device(current, deviceName, true))
    }

    /**
     * The device keeps a mute flag, so the switch is inverted: changeSoundState(true) sends MUTE =
     * false.
     */
    fun changeSoundState(isOn: Boolean) = sendSwitch(PropertyNames.MUTE.key, !isOn)

    fun changeBacklightState(isOn: Boolean) = sendSwitch(BACKLIGHT_KEY, isOn)

    private fun sendSwitch(key: String, value: Boolean) {
        val current = device ?: return
        // Success needs no follow-up here; a failure shows the common error.
        launchSuspendCatching({}, { showError(resources) }) {
            devicesRepository.sendPropertyCommand(current.id, current.type, Property(key, value))
        }
    }

    /**
     * Tracks the answer to the removal confirmation. A cancel is tracked here; for a confirmation
     * it returns whether the device type has no event of its own (then the caller tracks nothing).
     */
    fun onConfirmDeleteActionEvent(deviceCommonType: Int, isConfirmed: Boolean): Boolean {
        if (isConfirmed) {
            // Nothing is tracked on this path; the mapper is asked only to decide the return
            // value.
            return deviceAnalyticsEventMapper.deviceEventName(deviceCommonType, EventCategory.VIDZHETY_TAP_UDALIT).isEmpty()
        }
        // The event name comes from the mapper for this device type and is sent under this
        // screen's SCREEN_NAME.
        analyticsEventTracker.trackEvent(
            "vidzhety", "otmena", "button_tap", "popup",
            deviceAnalyticsEventMapper.deviceEventName(deviceCommonType, EventCategory.VIDZHETY_TAP_OTMENA), SCREEN_NAME,
        )
        // A cancel always returns true, and the cancel click below discards this value.
        return true
    }

    fun showDsrHubDeleted() {
        // Returns to the current location's devices screen, dropping the screens above it.
        router.backTo(externalScreens.currentLocationDevicesScreen())
    }

    fun showDsrHubDeleteFailed() {
        showError(resources)
    }

    private fun buildItems(device: DeviceWithRelations): List<Group> {
        this.device = device
        // Computed once per build and captured by the click lambdas below, so the rows act on the
        // type the device had when they were built.
        val commonType = devicesRepository.getCommonType(device)
        return buildList {
            add(PrimaryTitleUi(getString(R.string.device_settings_title)))
            add(
                SimpleCellUi(
                    label = getString(R.string.camera_settings_camera_name),
                    data = device.name.orEmpty(),
                    type = SimpleCellUi.Type.DEVICE_NAME,
                    isArrowVisible = true,
                ) { router.navigateTo(externalScreens.editDeviceName(device)) }
            )
            // Copied into a local so the click lambda gets a non-null value.
            val locationId = device.locationId
            // The room row appears only for a device that belongs to a location.
            if (locationId != null) {
                add(
                    SimpleCellUi(
                        label = getString(R.string.room),
                        data = device.roomName ?: getString(R.string.view_room_list_no_room),
                        type = SimpleCellUi.Type.ROOM,
                        isArrowVisible = true,
                    ) { router.navigateTo(externalScreens.chooseDeviceRoom(device.type, device.id, locationId)) }
                )
            }
            // Only thermoheads get the calibrate row. Its click only emits Calibrating on
            // calibrationFlow and sends no command itself.
            if (commonType == Device.CommonType.THERMOHEAD) {
                add(
                    SimpleCellUi(
                        label = getString(R.string.thermohead_calibrate),
                        data = "",
                        type = SimpleCellUi.Type.DEFAULT,
                        isArrowVisible = true,
                    ) { emitCalibrationEvent(CalibrationEvent.Calibrating) }
                )
            }
            // The removal button is always added. The confirmation screen calls deleteDsrHub for
            // DSR_HUB and deleteDevice with the common type for every other type.
            add(
                ButtonUI(
                    text = getString(R.string.remove_device),
                    onClick = {
                        router.navigateTo(
                            RemoveDeviceConfirmationScreen(
                                resources = resources,
                                onRemoveClick = {
                                    if (commonType == Device.CommonType.DSR_HUB) deleteDsrHub(device)
                                    else deleteDevice(device, commonType)
                                },
                                onCancelClick = { onConfirmDeleteActionEvent(commonType, false) },
                            )
                        )
                    },
                )
            )
        }
    }

    private companion object {
        const val SCREEN_NAME = "/ustroistva/nastroika"
        /** Property switching the device's light indicator. */
        const val BACKLIGHT_KEY = "backlight"
    }
}
