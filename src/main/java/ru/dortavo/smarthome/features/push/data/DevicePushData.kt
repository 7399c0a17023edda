/*
 * Device push fields with a check of how old the event is.
 */
package ru.dortavo.smarthome.features.push.data

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Модель данных об устройстве из push-уведомления
 */
data class DevicePushData(
        val notificationType: DeviceNotificationType,
        val deviceId: String?,
        val locationId: String?,
        val eventTime: ZonedDateTime?,
        val deviceType: Int?
) {
    /**
     * True when at least millis have passed since eventTime; for example, millis 60000 with an
     * event 90 s ago gives true, and a null eventTime gives false.
     */
    fun isTimePassedFromEvent(millis: Long): Boolean {
        return if (eventTime != null) {
            val systemTime = ZonedDateTime.now().minus(millis, ChronoUnit.MILLIS)
            systemTime >= eventTime
        } else false
    }
}
