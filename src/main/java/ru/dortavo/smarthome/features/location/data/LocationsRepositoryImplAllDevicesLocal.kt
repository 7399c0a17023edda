/*
 * Flattens a location's device tree into local rows in depth-first order. Each top-level device is
 * yielded first, then its descendants from descendantsLocal, which inherit its room id and
 * resolved room name. The sequence is lazy, so nothing runs until it is consumed.
 */
package ru.dortavo.smarthome.features.location.data

import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.data.mapper.toLocal
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.location.data.remote.LocationRemote
import ru.dortavo.smarthome.features.rooms.data.remote.RoomRemote

internal fun LocationsRepositoryImpl.allDevicesLocal(
    rooms: List<RoomRemote>,
    locationRemote: LocationRemote,
): Sequence<DeviceLocal> = sequence {
    // If two rooms share an id, associateBy keeps the last one, so that room's name is used.
    val roomById = rooms.associateBy { it.id }
    val topLevel = locationRemote.devices
    if (topLevel != null) {
        // A null device list gives an empty sequence. The order is the index in this list, so the
        // third device gets 2.
        for ((ordinal, deviceRemote) in topLevel.withIndex()) {
            // Falls back to the name of the room the device's room id points to
            val roomName = deviceRemote.roomName ?: deviceRemote.roomId?.let { roomById[it]?.name }
            yield(deviceRemote.toLocal(locationId = deviceRemote.locationId, order = ordinal, roomName = roomName))
            yieldAll(descendantsLocal(deviceRemote, locationId = locationRemote.id, roomId = deviceRemote.roomId, roomName = roomName))
        }
    }
}
