/*
 * Deletes a device through the repository, always passing the DSR_HUB type code with the given id;
 * repository errors propagate to the suspending caller.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

class DeleteDsrHubUseCase @Inject constructor(
	private val devicesRepository: DevicesRepository
) {

	suspend fun execute(deviceId: String) {
		devicesRepository.deleteDevice(
			Device.KnownDeviceType.DSR_HUB.code,
			deviceId
		)
	}
}
