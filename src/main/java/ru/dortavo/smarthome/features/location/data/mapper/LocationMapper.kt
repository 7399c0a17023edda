package ru.dortavo.smarthome.features.location.data.mapper

import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.core.database.location.FavouriteScriptLocal
import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.core.database.location.LocationWithDevicesLocal
import ru.dortavo.smarthome.core.database.location.LocationWithRelationsLocal
import ru.dortavo.smarthome.core.database.location.PartnerLocal
import ru.dortavo.smarthome.core.database.room.RoomLocal
import ru.dortavo.smarthome.features.devices.data.mapper.toDomain as deviceToDomain
import ru.dortavo.smarthome.features.location.data.remote.LocationRemote
import ru.dortavo.smarthome.features.location.domain.FavoriteScript
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationWithDevices
import ru.dortavo.smarthome.features.location.domain.LocationWithRelations
import ru.dortavo.smarthome.features.rooms.data.mapper.toDomain as roomToDomain

/**
 * Маппер хранимой сущности [LocationLocal] в доменную модель [Location].
 */
fun LocationLocal.toDomain(): Location = Location(
    id = id,
    name = name,
    gatewayId = gatewayId,
    role = role,
    partners = partners.map(PartnerLocal::toDomain),
    membershipId = membershipId
)

/**
 * Маппер хранимой сущности LocationWithDevicesLocal в доменную модель LocationWithDevices.
 */
fun LocationWithDevicesLocal.toDomain(): LocationWithDevices = LocationWithDevices(
    location = location.toDomain(),
    devices = devices.map(DeviceLocal::deviceToDomain)
)

/**
 * Маппер хранимой сущности LocationWithRelationsLocal в доменную модель LocationWithRelations.
 */
fun LocationWithRelationsLocal.toDomain(): LocationWithRelations = LocationWithRelations(
    location = location.toDomain(),
    devices = devices.map(DeviceLocal::deviceToDomain),
    rooms = rooms.map(RoomLocal::roomToDomain)
)

/**
 * Маппер ответа API [LocationRemote] в хранимую сущность [LocationLocal].
 */
fun LocationRemote.toLocal(): LocationLocal = LocationLocal(
    id = id,
    name = name,
    gatewaySerialNumber = gatewaySerialNumber,
    gatewayId = gatewayId,
    role = role,
    membershipId = membershipId,
    partners = partners?.map { it.toLocal() } ?: listOf()
)

/**
 * Маппер ответа API [LocationRemote] в доменную модель [Location].
 */
fun LocationRemote.toDomain(): Location = Location(
    id = id,
    name = name,
    gatewayId = gatewayId,
    role = role,
    partners = partners?.map { it.toDomain() } ?: listOf(),
    membershipId = membershipId
)

/**
 * locationId is copied as given, so null is stored when no location is supplied.
 */
fun FavoriteScript.toLocal(locationId: String?): FavouriteScriptLocal = FavouriteScriptLocal(
    id = id,
    name = name,
    iconId = iconId,
    locationId = locationId
)
