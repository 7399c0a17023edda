/*
 * Contract for recording the time in milliseconds of the last acknowledged security log record.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase

interface SetLastAcknowledgedRecordMillis {
    suspend operator fun invoke(millis: Long)
}
