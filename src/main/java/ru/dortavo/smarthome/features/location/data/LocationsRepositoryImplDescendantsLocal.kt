/*
 * Recursively yields every device nested under a root, depth-first, with each child followed by
 * its own subtree. The location, room id and room name pass down unchanged, and parentId names the
 * immediate parent.
 */
package ru.dortavo.smarthome.features.location.data

import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.data.mapper.toLocal
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote

internal fun LocationsRepositoryImpl.descendantsLocal(
    root: DeviceRemote,
    locationId: String?,
    roomId: String?,
    roomName: String?,
): Sequence<DeviceLocal> = sequence {
    // A root with null children yields nothing, which ends the recursion.
    val children = root.devices ?: return@sequence
    for ((ordinal, child) in children.withIndex()) {
        // The order restarts at 0 for each parent's children.
        yield(child.toLocal(locationId = locationId, parentId = root.id, order = ordinal, roomId = roomId, roomName = roomName))
        yieldAll(descendantsLocal(child, locationId = locationId, roomId = roomId, roomName = roomName))
    }
}
