/*
 * Turns a SecurityScriptsState snapshot and a loading flag into the values the security widget
 * draws. mapFrom first works out whether the guard or any of the three sensors is in alarm. That
 * one flag sets the widget type and background, drives the guard control, and hides the sensor
 * indicators. The description comes from the latest alarm if there is one. Otherwise it comes from
 * the last recorded event or the guard and sensor setup, and it falls back to an empty string.
 */
package ru.dortavo.smarthome.features.security.main_widget.model

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecurityCategory
import ru.dortavo.smarthome.features.security.model.SecuritySensorState
import ru.dortavo.smarthome.features.security.security_holder.SecurityScriptsState
import ru.dortavo.smarthome.features.security.security_holder.SecurityStateEvent
import ru.dortavo.smarthome.features.security.utils.formatTime
import ru.dortavo.smarthome.features.security.utils.resolveDateMillis

data class SecurityWidgetState(
    val guardControl: GuardControlUi,
    val leakState: SensorIndicatorUi,
    val smokeState: SensorIndicatorUi,
    val gasState: SensorIndicatorUi,
    val stateField: WidgetDescriptionUi,
    val background: BackgroundUi,
    val type: WidgetUiType,
    val toggleProgress: Boolean,
    val loading: Boolean,
) {
    companion object {
        fun mapFrom(
            state: SecurityScriptsState,
            isLoading: Boolean,
            resources: ResourcesProvider,
        ): SecurityWidgetState {
            // Only Alarm states count here; a Disarmed sensor does not raise the flag, even though
            // SensorIndicatorUi draws it in the alarm colour.
            val isAlarm = state.guardState is GuardState.Alarm ||
                state.leakState is SecuritySensorState.Alarm ||
                state.smokeState is SecuritySensorState.Alarm ||
                state.gasState is SecuritySensorState.Alarm
            // Sensor indicators get !isAlarm as their visibility, so all three are invisible while
            // any alarm is raised. The background repeats the mapTypeFrom call with the same
            // inputs, so it always matches type.
            return SecurityWidgetState(
                type = mapTypeFrom(state.guardState, isAlarm),
                guardControl = GuardControlUi.mapFrom(state.guardState, isAlarm),
                leakState = SensorIndicatorUi.mapFrom(state.leakState, !isAlarm),
                smokeState = SensorIndicatorUi.mapFrom(state.smokeState, !isAlarm),
                gasState = SensorIndicatorUi.mapFrom(state.gasState, !isAlarm),
                stateField = getArmedWidgetStateDescription(resources, state) ?: WidgetDescriptionUi.default(
                    description = getDefaultWidgetStateDescription(resources, state) ?: "",
                    isTurnedOn = state.lastEvent?.type == SecurityStateEvent.Type.ON,
                ),
                background = BackgroundUi.mapFrom(mapTypeFrom(state.guardState, isAlarm)),
                toggleProgress = state.guardToggleInProgress,
                loading = isLoading || state.isCacheRefreshing,
            )
        }

        // Describes the most recent alarm among the guard and the sensors, if any is raised.
        private fun getArmedWidgetStateDescription(resources: ResourcesProvider, state: SecurityScriptsState): WidgetDescriptionUi? {
            // Holds one entry per raised alarm, in the fixed order guard, leak, smoke, gas.
            val alarms: List<Pair<SecurityCategory, String>> = buildList {
                if (state.guardState is GuardState.Alarm) add(SecurityCategory.SECURITY to state.guardState.time)
                if (state.leakState is SecuritySensorState.Alarm) add(SecurityCategory.LEAK to state.leakState.time)
                if (state.smokeState is SecuritySensorState.Alarm) add(SecurityCategory.SMOKE to state.smokeState.time)
                if (state.gasState is SecuritySensorState.Alarm) add(SecurityCategory.GAS to state.gasState.time)
            }
            // On equal parsed times the earlier entry in the list wins; for example, a guard and a
            // leak alarm at the same moment give SECURITY. An empty list gives null, and mapFrom
            // then falls back to the default description.
            val lastAlarm = alarms.maxByOrNull { it.second.resolveDateMillis() }
            return lastAlarm?.let { (category, time) ->
                with(resources) {
                    val timeDisplay = formatTime(time, needMinutes = true)
                    when (category) {
                        SecurityCategory.SECURITY -> WidgetDescriptionUi.guardArmed(this, timeDisplay)
                        SecurityCategory.LEAK -> WidgetDescriptionUi.leakArmed(this, timeDisplay)
                        SecurityCategory.SMOKE -> WidgetDescriptionUi.smokeArmed(this, timeDisplay)
                        SecurityCategory.GAS -> WidgetDescriptionUi.gasArmed(this, timeDisplay)
                    }
                }
            }
        }

        /**
         * No text at all when guard, smoke and leak have no device and gas either has no device or
         * is hidden.
         */
        private fun getDefaultWidgetStateDescription(resources: ResourcesProvider, state: SecurityScriptsState): String? = when {
            state.guardState is GuardState.NoDeviceFound &&
                state.smokeState == SecuritySensorState.NoDeviceFound &&
                state.leakState == SecuritySensorState.NoDeviceFound &&
                (state.gasState == SecuritySensorState.NoDeviceFound || state.gasState is SecuritySensorState.Hidden) -> null
            else -> {
                // These two flags only feed the NotConfigured guard branch below.
                val allSecondarySensorsNotConfigured = state.smokeState is SecuritySensorState.NotConfigured &&
                    state.leakState is SecuritySensorState.NotConfigured &&
                    state.gasState is SecuritySensorState.NotConfigured
                // Gas must be NoDeviceFound itself here; a hidden gas sensor makes this false.
                val allSecondarySensorsHaveNoDevice = state.smokeState is SecuritySensorState.NoDeviceFound &&
                    state.leakState is SecuritySensorState.NoDeviceFound &&
                    state.gasState is SecuritySensorState.NoDeviceFound

                // Branches are tried in order, so a matching last event beats any device-based
                // text. A last event of another category and type falls through to the guard
                // checks. Event texts are the label, a space, and formatTime without minutes.
                when {
                    state.lastEvent?.takeIf { it.category == SecurityCategory.SECURITY && it.type == SecurityStateEvent.Type.ON } != null ->
                        with(resources) { getString(R.string.guard_on).plus(" ").plus(formatTime(state.lastEvent.time)) }

                    state.lastEvent?.takeIf { it.category == SecurityCategory.SECURITY && it.type == SecurityStateEvent.Type.OFF } != null ->
                        with(resources) { getString(R.string.guard_off).plus(" ").plus(formatTime(state.lastEvent.time)) }

                    state.lastEvent?.takeIf { it.category == SecurityCategory.SMOKE && it.type == SecurityStateEvent.Type.DISARM } != null ->
                        with(resources) { getString(R.string.smoke_disarmed).plus(" ").plus(formatTime(state.lastEvent.time)) }

                    state.lastEvent?.takeIf { it.category == SecurityCategory.LEAK && it.type == SecurityStateEvent.Type.DISARM } != null ->
                        with(resources) { getString(R.string.leak_disarmed).plus(" ").plus(formatTime(state.lastEvent.time)) }

                    state.lastEvent?.takeIf { it.category == SecurityCategory.GAS && it.type == SecurityStateEvent.Type.DISARM } != null ->
                        with(resources) { getString(R.string.gas_disarmed).plus(" ").plus(formatTime(state.lastEvent.time)) }

                    // Shown when the guard is not configured, unless all three sensors are
                    // NotConfigured or all three are NoDeviceFound. A mix such as smoke
                    // NotConfigured, leak NoDeviceFound and gas NotConfigured still shows it.
                    state.guardState is GuardState.NotConfigured &&
                        !allSecondarySensorsNotConfigured &&
                        !allSecondarySensorsHaveNoDevice -> with(resources) { getString(R.string.security_devices_active) }

                    // With no matching event, a disabled guard shows the plain label with no time.
                    state.guardState is GuardState.Disabled -> with(resources) { getString(R.string.guard_off) }

                    else -> null
                }
            }
        }

        /**
         * An alarm overrides the guard state; for example, guard Enabled with a leak alarm gives
         * ARMED. Guard states other than Enabled and Disabled give INACTIVE.
         */
        private fun mapTypeFrom(guard: GuardState, isAlarm: Boolean): WidgetUiType = when {
            isAlarm -> WidgetUiType.ARMED
            guard is GuardState.Enabled -> WidgetUiType.SECURITY_ON
            guard is GuardState.Disabled -> WidgetUiType.SECURITY_OFF
            else -> WidgetUiType.INACTIVE
        }
    }
}
