/*
 * Event categories a caller can pass to narrow the notifications list.
 */
package ru.dortavo.smarthome.features.notifications.domain

enum class NotificationsFilterType {
    SECURITY,
    VIDEO,
    SOCKET,
    LIGHT,
    SCRIPT
}
