/*
 * Turns a device id into a guard-mode script trigger of the event kind. Each subclass fixes one
 * property name and the value that property must equal, and resolveTrigger wraps that property
 * list in a ScriptTrigger.Event with a fixed period and weekday list. The companion holds the
 * property names. Smoke and Gas both use the same name, so their triggers differ only in which
 * device type selected them in the mapper.
 */
package ru.dortavo.smarthome.features.security.data.model.trigger

import ru.dortavo.smarthome.features.scripts.domain.model.trigger.ScriptTrigger
import ru.dortavo.smarthome.features.scripts.domain.model.trigger.TriggerPeriod
import ru.dortavo.smarthome.features.scripts.domain.model.trigger.TriggerProperty

/**
 * Типы триггеров, для которых создаются скрипты охранного режима.
 *
 * [resolveTrigger] создаёт для устройства триггер типа "event".
 */
sealed class GuardTriggerTypes(val deviceId: String) {

    /**
     * resolveTrigger calls this with the id given to the constructor. Each subclass returns
     * exactly one EQ property for that id.
     */
    abstract fun resolveTriggerProperty(deviceId: String): List<TriggerProperty>

    /**
     * Every subclass gets a period from 0 to 1440 and weekDays holding every value from 1 to 7;
     * only triggerProperties varies. Example: Motion("d1") yields one property, d1 "motion" EQ
     * true.
     */
    fun resolveTrigger(): ScriptTrigger = ScriptTrigger.Event(
        // TODO: Make nullable
        period = TriggerPeriod(startMin = 0, endMin = 1440),
        weekDays = listOf(1, 2, 3, 4, 5, 6, 7),
        triggerProperties = resolveTriggerProperty(deviceId),
    )

    class Motion(deviceId: String) : GuardTriggerTypes(deviceId) {

        override fun resolveTriggerProperty(deviceId: String): List<TriggerProperty> {
            return listOf(
                TriggerProperty(
                    deviceId = deviceId,
                    condition = TriggerProperty.Condition.EQ,
                    name = MOTION_TRIGGER_NAME,
                    value = true
                )
            )
        }
    }

    /**
     * Unlike the other subclasses, this one matches when the property equals false rather than
     * true.
     */
    class OpenClose(deviceId: String) : GuardTriggerTypes(deviceId) {

        override fun resolveTriggerProperty(deviceId: String): List<TriggerProperty> {
                return listOf(
                    TriggerProperty(
                        deviceId = deviceId,
                        condition = TriggerProperty.Condition.EQ,
                        name = OPEN_CLOSE_TRIGGER_NAME,
                        // Ожидаемое значение свойства "closed" — false
                        value = false
                    )
                )
        }
    }

    // TODO: подумать как проверять это
    class Leak(deviceId: String) : GuardTriggerTypes(deviceId) {

        override fun resolveTriggerProperty(deviceId: String): List<TriggerProperty> {
            return listOf(
                TriggerProperty(
                    deviceId = deviceId,
                    condition = TriggerProperty.Condition.EQ,
                    name = WATER_LEAK_TRIGGER_NAME,
                    value = true
                )
            )
        }
    }

    class Smoke(deviceId: String) : GuardTriggerTypes(deviceId) {
        override fun resolveTriggerProperty(deviceId: String): List<TriggerProperty> {
            return listOf(
                TriggerProperty(
                    deviceId = deviceId,
                    condition = TriggerProperty.Condition.EQ,
                    name = SMOKE_TRIGGER_NAME,
                    value = true
                )
            )
        }
    }

    class Gas(deviceId: String) : GuardTriggerTypes(deviceId) {
        override fun resolveTriggerProperty(deviceId: String): List<TriggerProperty> {
            return listOf(
                TriggerProperty(
                    deviceId = deviceId,
                    condition = TriggerProperty.Condition.EQ,
                    name = GAS_TRIGGER_NAME,
                    value = true
                )
            )
        }
    }

    /**
     * These names are the property names the triggers compare. Changing one changes which property
     * every new trigger of that type watches.
     */
    companion object {
        // TODO: нужно выяснить - такие названия триггеров нам зашиты на СХД
        //  или нужно парсить это каким-то образом?
        const val MOTION_TRIGGER_NAME = "motion"
        const val OPEN_CLOSE_TRIGGER_NAME = "closed"
        const val WATER_LEAK_TRIGGER_NAME = "water_leak"
        const val SMOKE_TRIGGER_NAME = "alarm1"
        const val GAS_TRIGGER_NAME = "alarm1"
    }
}
