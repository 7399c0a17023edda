/*
 * Pairs each notification category with a Russian label held in eventName.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

enum class MtsAnalyticsNotificationsType(val eventName: String) {
    CAMERA("Камеры"),
    NOTIFICATIONS("Безопасность"),
    SOCKET("Розетки"),
    LIGHT("Свет");
}
