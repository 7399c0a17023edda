/*
 * Models three ways a script can start: once at a fixed date-time, at a time in minutes on listed
 * week days, or when device property checks match within a daily period.
 */
package ru.dortavo.smarthome.features.scripts.domain.model.trigger

import java.time.OffsetDateTime

sealed class ScriptTrigger {
    data class SingleTime(
        val dateTime: OffsetDateTime
    ): ScriptTrigger()

    data class Time(
        val timeMin: Int,
        val weekDays: List<Int>
    ): ScriptTrigger()

    data class Event(
        val period: TriggerPeriod,
        val weekDays: List<Int>,
        val triggerProperties: List<TriggerProperty>
    ): ScriptTrigger()
}
