/*
 * Pairs a location with its rooms and carries no device data.
 */
package ru.dortavo.smarthome.features.location.domain

import ru.dortavo.smarthome.features.rooms.domain.Room

data class LocationWithRooms(
    val rooms: List<Room>,
    val location: Location
)
