/*
 * Selects one sensor's state from each emission of the shared security state.
 */
package ru.dortavo.smarthome.features.security.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import ru.dortavo.smarthome.features.security.model.SecuritySensorState
import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder

class GetSensorStateImpl @Inject constructor(
    private val securityStateHolder: SecurityStateHolder
) : GetSensorState {

    override fun invoke(sensor: GetSensorState.Sensor): Flow<SecuritySensorState> {
        // Emissions without loaded content produce null and are skipped, so collectors see nothing
        // until the holder has content.
        return securityStateHolder.state.mapNotNull { state ->
            state.content?.let {
                // The enum names differ from the field names: WaterLeak reads leakState and
                // GasLeak reads gasState.
                when (sensor) {
                    GetSensorState.Sensor.Smoke -> it.smokeState
                    GetSensorState.Sensor.GasLeak -> it.gasState
                    GetSensorState.Sensor.WaterLeak -> it.leakState
                }
            }
        }
    }
}
