/*
 * Pairs a location with its rooms, kept in the list's given order.
 */
package ru.dortavo.smarthome.core.database.location

import ru.dortavo.smarthome.core.database.room.RoomLocal

data class LocationWithRoomsLocal(
    val location: LocationLocal,
    val rooms: List<RoomLocal>
)
