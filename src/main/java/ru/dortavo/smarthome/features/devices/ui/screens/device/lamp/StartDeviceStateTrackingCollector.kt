/*
 * Maps each DeviceState to the on/off value of its STATE property and forwards that value
 * downstream.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.domain.DeviceState
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

class StartDeviceStateTrackingCollector<T>(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        val state = value as DeviceState
        val property = state.properties.firstOrNull { it.name == PropertyNames.STATE.key }
        // This is null when the property or its value is missing; any non-null value other than
        // true gives false.
        val stateValue = property?.value?.let { it == true }
        collector.emit(stateValue)
    }
}
