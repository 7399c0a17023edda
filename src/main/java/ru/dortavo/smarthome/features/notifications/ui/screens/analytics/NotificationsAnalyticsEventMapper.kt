/*
 * Maps a notification type string to the analytics event name and event label for a tap. Both
 * methods compare the input with the eventName of the four MtsAnalyticsNotificationsType entries
 * and return an empty string for any other value.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.analytics

import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.analytics.model.MtsAnalyticsNotificationEventLabel
import ru.dortavo.smarthome.core.infra.analytics.model.MtsAnalyticsNotificationsType

class NotificationsAnalyticsEventMapper @Inject constructor() {

    /**
     * Each known type gets a fixed hard-coded event name. An unknown type, or one that differs
     * only in case, falls through to "" and does not throw.
     */
    fun notificationsTapEventName(type: String): String {
        return when (type) {
            MtsAnalyticsNotificationsType.NOTIFICATIONS.eventName -> "uvedomleniya-tap-bezopasnost"
            MtsAnalyticsNotificationsType.CAMERA.eventName -> "uvedomleniya-tap-kameri"
            MtsAnalyticsNotificationsType.SOCKET.eventName -> "uvedomleniya-tap-rozetki"
            MtsAnalyticsNotificationsType.LIGHT.eventName -> "uvedomleniya-tap-svet"
            else -> ""
        }
    }

    /**
     * Uses the same four-way match, but returns the eventName of the
     * MtsAnalyticsNotificationEventLabel entry with the same constant name, e.g. CAMERA maps to
     * MtsAnalyticsNotificationEventLabel.CAMERA.eventName.
     */
    fun notificationsTapEventLabel(type: String): String {
        return when (type) {
            MtsAnalyticsNotificationsType.NOTIFICATIONS.eventName -> MtsAnalyticsNotificationEventLabel.NOTIFICATIONS.eventName
            MtsAnalyticsNotificationsType.CAMERA.eventName -> MtsAnalyticsNotificationEventLabel.CAMERA.eventName
            MtsAnalyticsNotificationsType.SOCKET.eventName -> MtsAnalyticsNotificationEventLabel.SOCKET.eventName
            MtsAnalyticsNotificationsType.LIGHT.eventName -> MtsAnalyticsNotificationEventLabel.LIGHT.eventName
            else -> ""
        }
    }
}
