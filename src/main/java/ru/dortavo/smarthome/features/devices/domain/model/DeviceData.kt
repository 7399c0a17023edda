/*
 * Pairs a numeric device type with its icon URL and name.
 */
package ru.dortavo.smarthome.features.devices.domain.model

data class DeviceData(
    val deviceType: Int,
    val iconUrl: String,
    val name: String
)
