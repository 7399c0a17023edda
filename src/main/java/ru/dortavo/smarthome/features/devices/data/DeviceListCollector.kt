package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.data.mapper.toDomain
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class DeviceListCollector(
    private val collector: FlowCollector<List<DeviceWithRelations>>,
) : FlowCollector<List<DeviceLocal>> {
    override suspend fun emit(value: List<DeviceLocal>) {
        // The mapped list is emitted as a single item, keeping element order; an empty input list
        // yields an empty emitted list.
        collector.emit(value.map { it.toDomain() })
    }
}
