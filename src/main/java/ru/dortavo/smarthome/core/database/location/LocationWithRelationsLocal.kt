/*
 * Bundles a location with its favourite scripts, rooms and devices; only scripts may be null.
 */
package ru.dortavo.smarthome.core.database.location

import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.core.database.room.RoomLocal

data class LocationWithRelationsLocal(
    val location: LocationLocal,
    val scripts: List<FavouriteScriptLocal>?,
    val rooms: List<RoomLocal>,
    private val devicesLocal: List<DeviceLocal>
) {
    /**
     * The raw list is private, so callers only ever see devices sorted by order.
     */
    val devices: List<DeviceLocal>
        get() = devicesLocal.sortedBy { it.order }
}
