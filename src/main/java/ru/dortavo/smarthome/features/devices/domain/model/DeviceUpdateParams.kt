/*
 * Values to set on a device; both name and room id are nullable.
 */
package ru.dortavo.smarthome.features.devices.domain.model

data class DeviceUpdateParams(
    val deviceName: String?,
    val roomId: String?
)
