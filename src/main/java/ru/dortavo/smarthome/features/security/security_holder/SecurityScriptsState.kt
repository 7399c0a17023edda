/*
 * Immutable snapshot of the security feature: whether it is available, guard and sensor states,
 * whether a guard toggle or cache refresh is running, a refresh counter and the last event.
 */
package ru.dortavo.smarthome.features.security.security_holder

import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecuritySensorState

data class SecurityScriptsState(
    val isSecurityAvailable: Boolean,
    val guardState: GuardState,
    val leakState: SecuritySensorState,
    val smokeState: SecuritySensorState,
    val gasState: SecuritySensorState,
    val guardToggleInProgress: Boolean,
    val isCacheRefreshing: Boolean = false,
    val refreshTimeCounter: Int = 0,
    val lastEvent: SecurityStateEvent?
) {
    companion object {
        /**
         * Builds the unavailable state with guard and all three sensors NotConfigured, no toggle
         * running, no last event, and the cache flag and counter left at their defaults of false
         * and 0.
         */
        fun createSecurityNotAvailablePlaceholder(): SecurityScriptsState {
            return SecurityScriptsState(
                isSecurityAvailable = false,
                guardState = GuardState.NotConfigured(null),
                leakState = SecuritySensorState.NotConfigured,
                smokeState = SecuritySensorState.NotConfigured,
                gasState = SecuritySensorState.NotConfigured,
                guardToggleInProgress = false,
                lastEvent = null
            )
        }
    }
}
