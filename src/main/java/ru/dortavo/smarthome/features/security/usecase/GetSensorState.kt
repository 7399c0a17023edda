/*
 * Exposes the current state of one chosen security sensor as a flow.
 */
package ru.dortavo.smarthome.features.security.usecase

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.security.model.SecuritySensorState

interface GetSensorState {

    enum class Sensor {
        Smoke,
        WaterLeak,
        GasLeak
    }

    operator fun invoke(sensor: Sensor): Flow<SecuritySensorState>
}
