/*
 * Fetches one page of security log records for a location and turns each event into a pair of a
 * device common type and a security state. Events in the security category become guard states.
 * Smoke, leak and gas events become sensor states, each tagged with its own common type. Any other
 * event is dropped. The private extension functions do the per-event mapping and are called only
 * from invoke.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.security.dashboard.data.SecurityLogRest
import ru.dortavo.smarthome.features.security.dashboard.domain.SecurityLogRepository
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecurityScriptState
import ru.dortavo.smarthome.features.security.model.SecuritySensorState

class GetSecurityLogRecordsUseCase @Inject constructor(private val securityLogRepository: SecurityLogRepository) {

    suspend operator fun invoke(
        locationId: String,
        pageIndex: Int,
        pageSize: Int,
        initialLogCreationMillis: Long
    ): List<Pair<Int, SecurityScriptState>> {
        // All four arguments go to the repository unchanged. This use case does no paging or
        // filtering of its own beyond dropping events it cannot map.
        val records = securityLogRepository.getRecords(locationId, pageIndex, pageSize, initialLogCreationMillis)
        // Only the first category of an event decides its state; unknown categories are skipped
        return records.events.mapNotNull {
            when (it.categories.getOrNull(0)) {
                "security" -> it.toGuardState()
                "smoke" -> it.toSensorState(10044)
                "leak" -> it.toSensorState(10017)
                "gas" -> it.toSensorState(10047)
                else -> null
            }
        }
    }

    private fun SecurityLogRest.RecordsResponse.Event.toGuardState(): Pair<Int, GuardState> {
        val deviceId = "" //todo: нужен ли, если нет, то удалить
        val deviceCommonType = 10038
        // isActive is a nullable Boolean: true gives Enabled, false gives Disabled, and null gives
        // Alarm with the room name and, when present, the triggering device's name. Every guard
        // state is paired with common type 10038.
        return when (data.isActive) {
            true -> GuardState.Enabled(deviceId, date)
            false -> GuardState.Disabled(deviceId, date)
            null -> GuardState.Alarm(
                deviceId,
                date,
                "", //todo: нужен ли, если нет, то удалить
                roomName,
                data.trigger?.device?.deviceName
            )
        }.let { deviceCommonType to it }
    }

    private fun SecurityLogRest.RecordsResponse.Event.toSensorState(@Device.CommonType type: Int): Pair<Int, SecuritySensorState> {
        val roomName: String? = roomName
        val dateTime = date
        // Only eventType "scriptRun" gives an Alarm that carries the trigger device name; any
        // other value gives Disarmed with no device name. For example, a "leak" event of type
        // "scriptRun" becomes 10017 paired with Alarm.
        return when (eventType) {
            "scriptRun" -> SecuritySensorState.Alarm(
                eventId = NOT_USED,
                roomName = roomName,
                deviceName = data.trigger?.device?.deviceName,
                time = dateTime,
                scriptId = NOT_USED,
                deviceIds = emptyList()
            )
            else -> SecuritySensorState.Disarmed(
                roomName = roomName,
                deviceName = null,
                time = dateTime
            )
        }.let { type to it }
    }

    companion object {
        private const val NOT_USED = ""
        const val firstPageIndex = 1
    }
}
