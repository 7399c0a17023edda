/*
 * Forwards a device state to the wrapped collector only when its deviceId equals the model's
 * current deviceIdState value, and drops every other state.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.devices.domain.DeviceState

class DeviceIdFilterCollector<T : DeviceState>(
    private val collector: FlowCollector<T>,
    private val model: LampControlViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) =
        if (value.deviceId == model.deviceIdState.value) collector.emit(value) else Unit
}
