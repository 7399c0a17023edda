package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.data.mapper.toDomain
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal class TrackDevicesWithoutLocationCollector(
    private val collector: FlowCollector<List<DeviceWithRelations>>,
) : FlowCollector<List<DeviceLocal>> {
    /**
     * Emits once per source list, in the same order and length; empty lists are forwarded too.
     */
    override suspend fun emit(value: List<DeviceLocal>) {
        collector.emit(value.map { it.toDomain() })
    }
}
