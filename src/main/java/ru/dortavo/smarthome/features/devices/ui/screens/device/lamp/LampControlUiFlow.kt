package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class LampControlUiFlow(
    private val flow: Flow<DeviceWithRelations?>,
    private val model: LampControlViewModel
) : Flow<LampControlUi> {
    override suspend fun collect(collector: FlowCollector<LampControlUi>) {
        // Upstream must not emit null, because the collector's non-null cast throws on it.
        flow.collect(LampControlUiCollector(collector, model))
    }
}
