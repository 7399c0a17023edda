/*
 * Pairs a list of notification events with a total page count.
 */
package ru.dortavo.smarthome.features.notifications.domain.model

data class Notifications(
    val events: List<NotificationsEvent>,
    val totalPages: Int,
)
