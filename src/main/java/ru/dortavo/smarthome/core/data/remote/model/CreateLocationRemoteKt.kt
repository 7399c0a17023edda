package ru.dortavo.smarthome.core.data.remote.model

import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.features.location.domain.Location

/**
 * The creator owns the new location, so the role is fixed and partners start empty.
 */
fun CreateLocationRemote.toLocal(): LocationLocal {
    return LocationLocal(
        id = this.locationId,
        name = this.locationName,
        gatewaySerialNumber = this.gatewaySerialNumber,
        gatewayId = this.gatewayId,
        role = "OWNER",
        partners = emptyList()
    )
}

/**
 * Drops the serial number; the final positional argument is passed as null.
 */
fun CreateLocationRemote.toDomain(): Location {
    return Location(
        id = this.locationId,
        name = this.locationName,
        gatewayId = this.gatewayId,
        role = "OWNER",
        partners = emptyList(),
        null
    )
}
