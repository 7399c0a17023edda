/*
 * Bundles a location with its rooms and a nullable device list, while the room list is never null.
 */
package ru.dortavo.smarthome.features.location.domain

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.rooms.domain.Room

data class LocationWithRelations(
    val rooms: List<Room>,
    val location: Location,
    val devices: List<DeviceWithRelations>?
)
