/*
 * Receives device lists and, for each device whose firmware-updating property is true, launches
 * one firmware listener job, with failures routed to the camera error handler. Jobs are stored in
 * the view model's map keyed by device id, so a device that is already tracked is skipped on later
 * lists. The listener removes its own entry when the update ends.
 */
package ru.dortavo.smarthome.app

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean

class FirmwareUpdatingDevicesCollector(
    private val viewModel: AppViewModel,
    private val onFinishUpdate: (Boolean, DeviceWithRelations) -> Unit,
) : FlowCollector<List<DeviceWithRelations>> {
    override suspend fun emit(value: List<DeviceWithRelations>) {
        with(viewModel) {
            val updatingFirmwareDevices = value.filter {
                // A missing (null) or false property excludes the device.
                it.properties.getBoolean(
                    name = PropertyNames.IS_FIRMWARE_UPDATING.key,
                ) == true
            }

            updatingFirmwareDevices.forEach { device ->
                if (!updatingFirmwareDevicesJobMap.containsKey(device.id)) {
                    updatingFirmwareDevicesJobMap[device.id] = launchSuspendCatching(
                        onFailure = { e -> CameraUpdateErrorHandler(viewModel)(e) },
                        action = { FirmwareUpdateListener(viewModel, device, onFinishUpdate)() },
                    )
                }
            }
        }
    }

}
