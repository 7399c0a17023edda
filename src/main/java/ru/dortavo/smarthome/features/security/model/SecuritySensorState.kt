/*
 * Derives the display state of a security sensor category from the devices, the category's script
 * and the rooms. mapFrom checks its cases in a fixed order, so an earlier match hides the later
 * ones: hidden, no matching device, unconfigured script, and then the script's alarm flag and the
 * devices' own alarm properties. The private helpers collect trigger device ids from the script's
 * event triggers and look for a true alarm property on those devices.
 */
package ru.dortavo.smarthome.features.security.model

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.domain.model.trigger.ScriptTrigger

sealed class SecuritySensorState : SecurityScriptState {

    object NotConfigured : SecuritySensorState()
    object NoDeviceFound : SecuritySensorState()

    object Hidden : SecuritySensorState()
    /**
     * Active, Disarmed and Alarm carry a time string, so changeMillis can convert it; the three
     * objects carry no data.
     */
    data class Active constructor(
        override val time: String,
    ) : SecuritySensorState(), WithChangeDateTime


    data class Disarmed constructor(
        val roomName: String? = null,
        val deviceName: String?,
        override val time: String,
    ) : SecuritySensorState(), WithChangeDateTime

    data class Alarm constructor(
        val eventId: String,
        val roomName: String?,
        val deviceName: String?,
        override val time: String,
        val scriptId: String,
        val deviceIds: List<String>,
    ) : SecuritySensorState(), WithChangeDateTime

    companion object {
        fun mapFrom(
            category: SecurityCategory,
            devices: List<DeviceWithRelations>,
            script: Script?,
            rooms: List<Room>,
            showProperty: Boolean,
        ): SecuritySensorState {
            // Used only to test for emptiness; a device with null categories never matches, and
            // the names below are still resolved against the full device list.
            val deviceWithCategory: List<DeviceWithRelations> =
                devices.filter { it.categories?.contains(category.value) == true }
            return when {
                !showProperty -> Hidden
                deviceWithCategory.isEmpty() -> NoDeviceFound
                else -> {
                    when {
                        // A script without triggers counts as unconfigured even if its alarm
                        // property is set.
                        script == null || script.triggers.isEmpty() -> NotConfigured
                        script.isAlarm == true -> {
                            Alarm(
                                eventId = script.eventId,
                                roomName = script.getRoomName(rooms, devices),
                                deviceName = script.getDeviceName(devices),
                                time = script.triggeredTime,
                                scriptId = script.id,
                                deviceIds = getDeviceIds(script)
                            )
                        }
                        // Needs the alarm property to be explicitly false: when it is absent
                        // isAlarm is null, so the script falls through to Active even if a device
                        // reports an alarm.
                        hasDeviceAlarm(devices, script) && script.isAlarm == false -> {
                            Disarmed(
                                roomName = script.getRoomName(rooms, devices),
                                deviceName = script.getDeviceName(devices),
                                time = script.disarmedTime
                            )
                        }
                        else -> {
                            Active(script.changedIsActiveTime)
                        }
                    }
                }
            }
        }

        private fun hasDeviceAlarm(devices: List<DeviceWithRelations>, script: Script): Boolean {
            // Only leak, smoke and gas scripts have a device alarm key; any other category returns
            // false without scanning.
            val eventTag: String? = when (script.category) {
                SecurityCategory.LEAK.value -> SecurityEvents.LEAK_ALARM.key
                SecurityCategory.SMOKE.value -> SecurityEvents.SMOKE_ALARM.key
                SecurityCategory.GAS.value -> SecurityEvents.GAS_ALARM.key
                else -> null
            }

            if (eventTag != null) {
                for (it: DeviceWithRelations in devices) {
                    // Trigger ids are rebuilt for each device; the first trigger device that holds
                    // a true alarm property ends the scan.
                    if (getDeviceIds(script).contains(it.id)) {
                        val containAlarm = containAlarm(it.properties, eventTag)
                        if (containAlarm) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        private fun getDeviceIds(script: Script): List<String> {
            val result = mutableListOf<String>()
            script.triggers.forEach {
                // Non-event triggers contribute nothing; the ids keep trigger order and
                // duplicates.
                val ids = (it as? ScriptTrigger.Event)?.triggerProperties?.map { it.deviceId }.orEmpty()
                result.addAll(ids)
            }
            return result
        }

        private fun containAlarm(
            properties: List<Property>,
            eventTag: String,
        ): Boolean {
            return properties.any {
                // Compares with Boolean true, so a value stored as the text "true" does not count.
                it.name == eventTag && it.value == true
            }
        }
    }
}
