/*
 * Walks the user through devices that have no location yet, one device at a time. obtainArguments
 * combines the repository's stream of such devices with fetched device data, picks a device and
 * emits screen state, while syncDeviceData fills that data or emits Error on failure. next() opens
 * the apply-location screen for the current device and, on an OK result, moves on to another
 * device or to the completion screen. The collector and next() share the current device fields and
 * the last device list, so next() does nothing until obtainArguments has picked a device.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice

import android.app.Activity
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.model.DeviceData
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class NoLocationDeviceViewModel @Inject constructor(
    private val connectRepository: ConnectRepository,
    private val devicesRepository: DevicesRepository,
    private val locationsRepository: LocationsRepository
) : BaseViewModel() {

    /**
     * Filtering out the initial null means collectors get nothing until the first Content or Error
     * is set.
     */
    val state: Flow<NoLocationDeviceUi> get() = _state.filterNotNull()
    private val _state = MutableStateFlow<NoLocationDeviceUi?>(null)

    private var deviceId: String? = null
    private var deviceName: String? = null
    private var deviceType: Int = 0

    private val deviceDataFlow = MutableStateFlow(listOf<DeviceData>())
    private var noLocationDevices = emptyList<DeviceWithRelations>()

    /**
     * The count is read once, on first use, and not refreshed as devices get locations, so it
     * stays the fixed total for the progress numbering.
     */
    private val totalDevicesCountLazy = lazy { devicesRepository.getDevicesWithoutLocationCount() }
    private val totalDevicesCount: Int get() = totalDevicesCountLazy.value

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        deviceId = arguments?.getString("id")
        launch {
            combine(
                devicesRepository.trackDevicesWithoutLocation(),
                deviceDataFlow
            ) { devices, dataList ->
                noLocationDevices = devices
                // Prefer the requested device or one of unknown type, otherwise the first one
                val device = devices.firstOrNull {
                    it.id == deviceId || Device.CommonType.isUnknown(devicesRepository.getCommonType(it))
                } ?: devices.firstOrNull() ?: return@combine
                updateState(device, dataList)
            }.collect()
        }
        // The fetch starts after the collector is launched. Until it completes, dataList is empty
        // and updateState emits nothing.
        syncDeviceData()
    }

    fun update() {
        launch {
            // An empty id is passed when no current location is set.
            locationsRepository.syncLocation(locationsRepository.currentLocationId ?: "")
        }
        syncDeviceData()
    }

    fun next() {
        // Nothing happens until updateState has stored a device.
        val deviceId = deviceId ?: return
        router.startForResult(
            DevicesScreens.ApplyLocationToDeviceScreen(
                DevicesScreens.ApplyLocationToDeviceScreen.Args(
                    deviceId,
                    deviceName.orEmpty(),
                    deviceType
                )
            )
        ) { code, _ ->
            if (code == Activity.RESULT_OK) {
                val nextDevice = noLocationDevices.firstOrNull {
                    // The list may still hold the device just given a location, so any other
                    // device is chosen. The id read before leaving is used, as the shown device
                    // may have changed meanwhile.
                    it.id != deviceId
                }
                if (noLocationDevices.isNotEmpty() && nextDevice != null) {
                    this.deviceId = nextDevice.id
                    // The stored device data is reused, as it does not depend on which device is
                    // shown.
                    updateState(nextDevice, deviceDataFlow.value)
                } else {
                    router.navigateTo(DevicesScreens.LocationAppliedScreen())
                }
            }
        }
    }

    private fun updateState(device: DeviceWithRelations, deviceData: List<DeviceData>) {
        deviceId = device.id
        deviceName = device.name
        deviceType = device.type
        // No state is emitted until device data for this device's type is loaded. Id, name and type
        // are still stored beforehand so next() can pass them on.
        val data = deviceData.firstOrNull { it.deviceType == device.type } ?: return
        _state.update {
            NoLocationDeviceUi.Content(
                data.iconUrl,
                device.name.orEmpty(),
                totalDevicesCount - noLocationDevices.size + 1,
                totalDevicesCount
            )
        }
    }

    /**
     * On failure, Error replaces any content being shown. On success, the new list makes the
     * combine in obtainArguments run again with the current devices.
     */
    private fun syncDeviceData() {
        launchSuspendCatching(
            onFailure = {
                _state.update { NoLocationDeviceUi.Error }
            },
            action = {
                deviceDataFlow.update {
                    connectRepository.getDeviceData()
                }
            }
        )
    }
}
