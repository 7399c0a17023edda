/*
 * Combines four state flows (smoke, water leak, gas leak and guard) into one set of current alarm
 * events. The set is rebuilt whenever any flow emits, once all four have emitted at least once.
 * Non-alarm states add nothing, so the set is empty when nothing is in alarm. distinctUntilChanged
 * drops a rebuilt set equal to the previous one, so collectors see only changes.
 */
package ru.dortavo.smarthome.features.security.events.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.dortavo.smarthome.features.security.events.model.Event
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecuritySensorState
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetSensorState
import ru.dortavo.smarthome.features.security.usecase.GetSensorState.Sensor

/**
 * The events now in alarm: one per sensor category whose state is Alarm, and a motion event when
 * the guard is in alarm. A guard state that failed to load counts as no alarm.
 */
class GetSecurityEventsImpl @Inject constructor(
    private val getSensorState: GetSensorState,
    private val getGuardState: GetGuardState,
) : GetSecurityEvents {

    override fun invoke(): Flow<Set<Event>> = combine(
        getSensorState(Sensor.Smoke),
        getSensorState(Sensor.WaterLeak),
        getSensorState(Sensor.GasLeak),
        getGuardState(),
    ) { smoke, waterLeak, gasLeak, guard ->
        buildSet {
            (smoke as? SecuritySensorState.Alarm)?.let {
                // A missing device name becomes an empty string; the other fields pass through as
                // given.
                add(Event.SmokeDetected(it.eventId, it.time, it.roomName, it.deviceName.orEmpty(), it.scriptId, it.deviceIds))
            }
            (waterLeak as? SecuritySensorState.Alarm)?.let {
                add(Event.WaterLeakDetected(it.eventId, it.time, it.roomName, it.deviceName.orEmpty(), it.scriptId, it.deviceIds))
            }
            (gasLeak as? SecuritySensorState.Alarm)?.let {
                add(Event.GasLeakDetected(it.eventId, it.time, it.roomName, it.deviceName.orEmpty(), it.scriptId, it.deviceIds))
            }
            (guard.content as? GuardState.Alarm)?.let {
                // Unlike the sensor events, the guard alarm's script id can be null here, and it
                // is replaced with an empty string.
                add(Event.MotionDetected(it.eventId, it.time, it.roomName, it.deviceName.orEmpty(), it.scriptId.orEmpty()))
            }
        }
    }.distinctUntilChanged()
}
