/*
 * Packs the smoke, water leak and gas leak sensor states into one Triple in that order; the
 * function is suspend but never suspends.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import ru.dortavo.smarthome.features.security.model.SecuritySensorState

internal class SensorsStateZipper {

    suspend operator fun invoke(
        smokeState: SecuritySensorState,
        waterLeakState: SecuritySensorState,
        gasLeakState: SecuritySensorState
    ): Triple<SecuritySensorState, SecuritySensorState, SecuritySensorState> {
        return Triple(smokeState, waterLeakState, gasLeakState)
    }
}
