package ru.dortavo.smarthome.features.devices.data.mapper

import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.core.domain.toDomain
import ru.dortavo.smarthome.core.domain.toLocal
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

fun DeviceLocal.toDomain() = DeviceWithRelations(
    id = id,
    externalId = externalId,
    type = type,
    groupType = groupType,
    categories = categories,
    name = name,
    serialNumber = serialNumber,
    isOnline = isOnline,
    isFavorite = isFavorite,
    properties = properties.map { it.toDomain() },
    gatewayId = gatewayId,
    roomId = roomId,
    roomName = roomName,
    iconId = iconId,
    locationId = locationId,
    parentId = parentId
)

/**
 * The locationId argument replaces the one on the receiver. order is not passed, so the
 * DeviceLocal default applies.
 */
fun DeviceWithRelations.toLocal(locationId: String?) = DeviceLocal(
    id = id,
    externalId = externalId,
    type = type,
    groupType = groupType,
    categories = categories,
    name = name,
    serialNumber = serialNumber,
    isOnline = isOnline,
    isFavorite = isFavorite,
    properties = properties.map { it.toLocal() },
    gatewayId = gatewayId,
    roomId = roomId,
    roomName = roomName,
    iconId = iconId,
    locationId = locationId,
    parentId = parentId
)

/**
 * A null roomId or roomName falls back to the remote's own value through ?:, so passing null never
 * clears a room. order defaults to 0 and parentId to null.
 */
fun DeviceRemote.toLocal(
    locationId: String?,
    parentId: String? = null,
    order: Int = 0,
    roomId: String? = this.roomId,
    roomName: String? = this.roomName,
): DeviceLocal = DeviceLocal(
    id = id,
    externalId = externalId,
    type = type,
    groupType = groupType,
    categories = categories,
    name = name,
    serialNumber = serialNumber,
    isOnline = isOnline,
    isFavorite = isFavorite,
    properties = properties.map { it.toLocal() },
    gatewayId = gatewayId,
    roomId = roomId ?: this.roomId,
    roomName = roomName ?: this.roomName,
    iconId = iconId,
    locationId = locationId,
    parentId = parentId,
    order = order
)
