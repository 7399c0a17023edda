/*
 * Watches one device's firmware state through the view model's listener use case; once a state
 * other than Updating arrives, it reports true only for Updated.
 */
package ru.dortavo.smarthome.app

import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class FirmwareUpdateListener(
    private val viewModel: AppViewModel,
    private val device: DeviceWithRelations,
    private val onFinishUpdate: (Boolean, DeviceWithRelations) -> Unit,
) {

    @Suppress("kotlin:S6518", "UNCHECKED_CAST")
    suspend operator fun invoke() {
        with(viewModel) {
            deviceFirmwareUpdateListenerUseCase(device.id) label@{ state ->
                if (state !is CameraFirmwareState.Updating) {
                    onFinishUpdate(state is CameraFirmwareState.Updated, device)
                    updatingFirmwareDevicesJobMap[device.id]?.cancel()
                    // Cancelling and dropping the map entry stops this listener and lets the
                    // collector start a new one if the device updates again.
                    updatingFirmwareDevicesJobMap.remove(device.id)
                }
                return@label Unit
            }
        }
    }
}
