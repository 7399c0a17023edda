/*
 * Passes each device-with-relations value through the view model before forwarding it:
 * startRefreshPollingIfNeeded is called first, then checkParametersIfNeeded, and its result is
 * emitted.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class TrackDeviceRelationsCollector<T>(
    private val collector: FlowCollector<DeviceWithRelations?>,
    private val model: LampControlViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        val relations = value as DeviceWithRelations?
        relations?.let { model.startRefreshPollingIfNeeded(it, model.deviceType) }
        val processedRelations = relations?.let { model.checkParametersIfNeeded(it, model.deviceType) }
        // A null input skips both view-model calls and is forwarded as null.
        collector.emit(processedRelations)
    }
}
