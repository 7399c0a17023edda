/*
 * Presents a flow of socket events as a flow of device states, with the conversion and filtering
 * done by DeviceStateCollector.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.devices.domain.DeviceState

internal class DeviceStateFlow(
    private val flow: Flow<SocketEvent>,
    private val repository: DevicesRepositoryImpl,
) : Flow<DeviceState> {
    override suspend fun collect(collector: FlowCollector<DeviceState>) {
        // The same repository instance is passed to every collector created here, and each collect
        // call starts one collection of the source.
        flow.collect(DeviceStateCollector(collector, repository))
    }
}
