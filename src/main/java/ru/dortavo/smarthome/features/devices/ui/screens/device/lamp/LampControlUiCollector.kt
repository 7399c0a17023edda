/*
 * Converts each non-null device-with-relations value into LampControlUi using state held on the
 * view model, records results back there, then forwards the UI downstream.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class LampControlUiCollector<T>(
    private val collector: FlowCollector<LampControlUi>,
    private val model: LampControlViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value == null) return

        val ui = (value as DeviceWithRelations).toLampControlUi(
            model.currentState,
            model.deviceType,
            model.gson
        )

        // This is saved before emitting, so the next conversion receives this state.
        model.currentState = ui.state

        if (model.lastHsv == null && ui.hsv != null) {
            model.lastHsv = ui.hsv
        }
        if (model.lastColorTemp == null && ui.colorTemperature != null) {
            // The UI value is a step index; each step is 100 above the minimum temperature
            val ct =
                ui.minColorTemperature + (ui.colorTemperature!! * 100)
            // For example, minimum 2700 and step 5 store 3200; this runs only until the first
            // non-null reading is kept.
            model.lastColorTemp = ct
        }

        collector.emit(ui)
    }
}
