/*
 * Models the guard script as a sealed set of states, each carrying the script id and a change
 * time. NotConfigured and NoDeviceFound default time to empty. mapFrom builds a state from a
 * script plus device and room lists.
 */
package ru.dortavo.smarthome.features.security.model

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.scripts.domain.model.Script

sealed interface GuardState :
    SecurityScriptState,
    WithChangeDateTime {
    val scriptId: String?
    override val time: String

    data class NotConfigured(
        override val scriptId: String?,
        override val time: String = ""
    ) : GuardState

    data class NoDeviceFound(override val scriptId: String?) : GuardState {
        override val time: String = ""
    }

    data class Enabled(override val scriptId: String?, override val time: String) : GuardState

    data class Disabled(override val scriptId: String?, override val time: String) : GuardState

    data class Alarm(
        override val scriptId: String?,
        override val time: String,
        val eventId: String,
        val roomName: String?,
        val deviceName: String?,
    ) : GuardState

    companion object {
        /**
         * Checks run in order. With no device tagged with the SECURITY category, the result is
         * NoDeviceFound even when a script exists. A missing script or one without triggers gives
         * NotConfigured. isAlarm must be exactly true for Alarm. Otherwise isActive picks Enabled
         * or Disabled, both timed by changedIsActiveTime.
         */
        fun mapFrom(script: Script?, devices: List<DeviceWithRelations>, rooms: List<Room>): GuardState = when {
            devices.none { it.categories.orEmpty().contains(SecurityCategory.SECURITY.value) } -> {
                NoDeviceFound(script?.id)
            }

            script == null || script.triggers.isEmpty() -> NotConfigured(script?.id)
            script.isAlarm == true -> Alarm(
                script.id,
                script.triggeredTime,
                script.eventId,
                script.getRoomName(rooms, devices),
                script.getDeviceName(devices)
            )

            script.isActive -> Enabled(script.id, script.changedIsActiveTime)
            else -> Disabled(script.id, script.changedIsActiveTime)
        }
    }
}
