/*
 * Carries a device's id, an optional type and its Property list as one read-only snapshot.
 */
package ru.dortavo.smarthome.features.devices.domain

import ru.dortavo.smarthome.core.domain.Property

data class DeviceState(
    val deviceId: String,
    @Deprecated("use with caution, actually this seems to be nearly always null")
    val deviceType: Int?,
    val properties: List<Property>
)
