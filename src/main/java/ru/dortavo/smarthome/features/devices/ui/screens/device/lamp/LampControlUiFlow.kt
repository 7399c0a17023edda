package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class LampControlUiFlow(
    private val flow: Flow<DeviceWithRelations?>,
    private val model: LampControlViewModel
) : Flow<LampControlUi> {
    override suspend fun collect(collector: FlowCollector<LampControlUi>) {
        // A null from upstream is skipped by the collector, so nothing is emitted for it.
        flow.collect(LampControlUiCollector(collector, model))
    }
}
