/*
 * Wraps a DeviceState flow so that each collection passes through DeviceIdFilterCollector, letting
 * through only states whose deviceId matches the model's id as read at each emission.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.devices.domain.DeviceState

class DeviceIdFilterFlow(
    private val source: Flow<DeviceState>,
    private val model: LampControlViewModel
) : Flow<DeviceState> {

    override suspend fun collect(collector: FlowCollector<DeviceState>) =
        source.collect(DeviceIdFilterCollector(collector, model))
}
