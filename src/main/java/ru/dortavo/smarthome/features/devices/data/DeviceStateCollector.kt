/*
 * Turns socket events into device states by asking DevicesRepositoryImpl.getDeviceState about each
 * event.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.devices.domain.DeviceState

internal class DeviceStateCollector(
    private val collector: FlowCollector<DeviceState>,
    private val repository: DevicesRepositoryImpl,
) : FlowCollector<SocketEvent> {
    override suspend fun emit(event: SocketEvent) {
        // Events that the repository maps to null are dropped, so the downstream may receive fewer
        // items than the socket sends.
        repository.getDeviceState(event)?.let { collector.emit(it) }
    }
}
