package ru.dortavo.smarthome.features.devices.data

import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.data.mapper.toDomain
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

/**
 * Result keeps the order and size of list; empty input gives empty output.
 */
internal suspend fun trackDevicesTransform(map: Map<Int, Int>, list: List<DeviceLocal>): List<DeviceWithRelations> =
    list.map { it.toDomain() }
