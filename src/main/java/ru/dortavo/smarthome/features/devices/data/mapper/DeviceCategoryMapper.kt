/*
 * Copies device category fields one to one, first from the network model into the database row,
 * then from that row into the domain model.
 */
package ru.dortavo.smarthome.features.devices.data.mapper

import ru.dortavo.smarthome.core.database.device.DeviceCategoryLocal
import ru.dortavo.smarthome.features.devices.data.remote.DeviceCategoryRemote
import ru.dortavo.smarthome.features.devices.domain.model.DeviceCategory

fun DeviceCategoryRemote.toLocal() = DeviceCategoryLocal(
    deviceType = deviceType,
    order = order,
    isTop = isTop,
    icon = icon,
    name = name
)

fun DeviceCategoryLocal.toDomain() = DeviceCategory(
    deviceType = deviceType,
    order = order,
    isTop = isTop,
    icon = icon,
    name = name
)
