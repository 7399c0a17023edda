/*
 * Notification kinds with label strings; NOTIFICATIONS maps to "bezopasnost".
 */
package ru.dortavo.smarthome.core.infra.analytics.model

enum class MtsAnalyticsNotificationEventLabel(val eventName: String) {
    CAMERA("kameri"),
    NOTIFICATIONS("bezopasnost"),
    SOCKET("rozetki"),
    LIGHT("svet"),
}
