/*
 * Describes a device category: its device type, display order, top flag, icon and name.
 */
package ru.dortavo.smarthome.features.devices.domain.model

data class DeviceCategory(
    val order: Int,
    val isTop: Boolean,
    val deviceType: Int,
    val icon: String,
    val name: String,
)
