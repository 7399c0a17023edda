/*
 * Describes an update for one device: parameters to set, plus an optional list of names to unset.
 */
package ru.dortavo.smarthome.features.devices.domain.model

data class DeviceUpdateItem(
    val deviceId: String,
    val deviceType: Int,
    val setParams: DeviceUpdateParams,
    val unset: List<String>?
)
