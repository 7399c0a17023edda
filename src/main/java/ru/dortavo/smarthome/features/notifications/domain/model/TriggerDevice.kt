/*
 * Links one device's type, name and id to its notification properties.
 */
package ru.dortavo.smarthome.features.notifications.domain.model

data class TriggerDevice(
    val deviceTypeId: String,
    val deviceName: String,
    val deviceId: String,
    val properties: NotificationsProperties,
)
