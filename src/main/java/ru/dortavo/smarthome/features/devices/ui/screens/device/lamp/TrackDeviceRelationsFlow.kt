/*
 * Wraps a nullable device-with-relations flow so every collection runs through a new
 * TrackDeviceRelationsCollector bound to the same view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class TrackDeviceRelationsFlow(
    private val flow: Flow<DeviceWithRelations?>,
    private val model: LampControlViewModel
) : Flow<DeviceWithRelations?> {
    override suspend fun collect(collector: FlowCollector<DeviceWithRelations?>) {
        flow.collect(TrackDeviceRelationsCollector(collector, model))
    }
}
