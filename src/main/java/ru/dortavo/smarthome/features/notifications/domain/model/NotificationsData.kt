/*
 * Optional event payload of activity flag, trigger, device type id and properties, all nullable.
 */
package ru.dortavo.smarthome.features.notifications.domain.model

data class NotificationsData(
    val isActive: Boolean?,
    val trigger: TriggerProperties?,
    val deviceTypeId: String?,
    val properties: NotificationsProperties?,
)
