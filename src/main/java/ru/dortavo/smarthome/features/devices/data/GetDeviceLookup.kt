package ru.dortavo.smarthome.features.devices.data

import ru.dortavo.smarthome.features.devices.data.mapper.toDomain
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

/**
 * Suspend lookup that loads the device matching an id from the local database.
 *
 * @param deviceId Id of the device to look up.
 * @param repository Source for the device DAO.
 */
internal class GetDeviceLookup(
    private val deviceId: String?,
    private val repository: DevicesRepositoryImpl
) {
    /** Loads a [DeviceWithRelations] for the given id. Returns null if the id is null or nothing is found. */
    suspend fun load(): DeviceWithRelations? {
        // Returns before any DAO call, so a null id never issues a query.
        val id = deviceId ?: return null
        return repository.deviceDao.getDevice(id)?.toDomain()
    }
}
