/*
 * Holds a newly created device's identifiers, name, location, optional room (nullable roomId) and
 * its list of properties.
 */
package ru.dortavo.smarthome.features.devices.domain.model

import ru.dortavo.smarthome.features.devices.domain.Property

data class CreatedDevice(
    val deviceId: String,
    val deviceTypeId: String,
    val name: String,
    val locationId: String,
    val roomId: String?,
    val properties: List<Property>,
)
