/*
 * Converts rooms between the network model, the domain model and the database row. The domain Room
 * carries only id, name and order, so RoomRemote's own locationId is dropped and both local
 * mappers take locationId from the caller.
 */
package ru.dortavo.smarthome.features.rooms.data.mapper

import ru.dortavo.smarthome.core.database.room.RoomLocal
import ru.dortavo.smarthome.features.rooms.data.remote.RoomRemote
import ru.dortavo.smarthome.features.rooms.domain.Room

internal fun RoomLocal.toDomain(): Room = Room(
    id = id,
    name = name,
    order = order
)

internal fun Room.toLocal(locationId: String?): RoomLocal = RoomLocal(
    id = id,
    name = name,
    order = order,
    locationId = locationId
)

internal fun RoomRemote.toDomain(): Room = Room(
    id = id,
    name = name,
    order = order
)

internal fun RoomRemote.toLocal(locationId: String?): RoomLocal = RoomLocal(
    id = id,
    name = name,
    order = order,
    locationId = locationId
)
