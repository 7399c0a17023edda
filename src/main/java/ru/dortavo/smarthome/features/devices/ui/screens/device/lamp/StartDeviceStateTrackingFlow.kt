/*
 * Wraps a DeviceState flow as a Flow of nullable Booleans, and each collection goes through a new
 * StartDeviceStateTrackingCollector that extracts the on/off value.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.domain.DeviceState

class StartDeviceStateTrackingFlow(
    private val flow: Flow<DeviceState>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(StartDeviceStateTrackingCollector(collector))
    }
}
