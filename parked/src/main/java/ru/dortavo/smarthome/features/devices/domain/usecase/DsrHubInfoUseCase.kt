package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.model.DeviceCategory

class DsrHubInfoUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository,
) {
    data class Result(
        val device: DeviceWithRelations,
        val category: DeviceCategory?,
    )

    /**
     * A null deviceId finds no device.
     */
    suspend fun getInfo(deviceId: String?): Result? {
        /**
         * A missing device returns null before any category lookup is made.
         */
        val device = devicesRepository.getDevice(deviceId ?: return null) ?: return null
        val category = devicesRepository.getDeviceCategoryByType(device.type)
        return Result(device, category)
    }
}
