/*
 * Turns the live smoke, water leak, gas leak and guard state streams into one stream of new log
 * records, each a pair of record type and state. Every source passes through the same getRecords
 * chain, and merge interleaves their outputs in the order they arrive. Only changes that happen
 * after subscription are emitted.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecurityScriptState
import ru.dortavo.smarthome.features.security.model.SecuritySensorState
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetSensorState

@Suppress("MagicNumber")
class GetNewSecurityLogRecordsUseCase @Inject constructor(
    private val getSensorState: GetSensorState,
    private val getGuardState: GetGuardState,
) {

    operator fun invoke(): Flow<Pair<Int, SecurityScriptState>> =
        merge(
            getSensorRecords(
                sensor = GetSensorState.Sensor.Smoke,
                type = 10044,
            ),
            getSensorRecords(
                sensor = GetSensorState.Sensor.WaterLeak,
                type = 10017,
            ),
            getSensorRecords(
                sensor = GetSensorState.Sensor.GasLeak,
                type = 10047,
            ),
            getGuardRecords(),
        )

    private fun getSensorRecords(sensor: GetSensorState.Sensor, @Device.CommonType type: Int) =
        getSensorState(sensor)
            .getRecords(type) {
                it is SecuritySensorState.Active
                        || it is SecuritySensorState.Disarmed
                        || it is SecuritySensorState.Alarm
            }

    /**
     * Guard emissions with null content are skipped before filtering, so they neither emit a
     * record nor count as the initial state.
     */
    private fun getGuardRecords() =
        getGuardState()
            .mapNotNull { it.content }
            .getRecords(
                type = 10038,
                isLoggableState = {
                    it is GuardState.Enabled
                            || it is GuardState.Disabled
                            || it is GuardState.Alarm
                },
            )

    /**
     * Non-loggable states are filtered out first, consecutive states of the same class collapse
     * into one, and the first remaining state is dropped. For example, Active, Active, Alarm,
     * Disarmed becomes Active, Alarm, Disarmed, then Alarm, Disarmed, each paired with type. If
     * the state at subscription is not loggable, the first later loggable state is the one
     * dropped.
     */
    private fun <T : SecurityScriptState> Flow<T>.getRecords(
        @Device.CommonType type: Int,
        isLoggableState: (T) -> Boolean,
    ): Flow<Pair<Int, SecurityScriptState>> =
        this
            .filter { isLoggableState(it) }
            .distinctUntilChanged { oldState, newState ->
                oldState.javaClass == newState.javaClass
            }
            // the state present on subscription is not a new record
            .drop(1)
            .map { state -> type to state }
}
