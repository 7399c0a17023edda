/*
 * Pairs a location with its devices.
 */
package ru.dortavo.smarthome.core.database.location

import ru.dortavo.smarthome.core.database.device.DeviceLocal

data class LocationWithDevicesLocal(
    val location: LocationLocal,
    val devicesLocal: List<DeviceLocal>
) {
    /**
     * Re-sorts into a new list by order on every read; equal orders keep their stored sequence.
     */
    val devices: List<DeviceLocal>
        get() = devicesLocal.sortedBy { it.order }
}
