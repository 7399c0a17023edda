/*
 * Pairs a location with its device list, which may be null.
 */
package ru.dortavo.smarthome.features.location.domain

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

data class LocationWithDevices(
    val devices: List<DeviceWithRelations>?,
    val location: Location
)
