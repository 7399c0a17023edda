package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceCategoryLocal
import ru.dortavo.smarthome.features.devices.data.mapper.toDomain
import ru.dortavo.smarthome.features.devices.domain.model.DeviceCategory

class DeviceCategoryListCollector(
    private val collector: FlowCollector<List<DeviceCategory>>,
) : FlowCollector<List<DeviceCategoryLocal>> {
    override suspend fun emit(value: List<DeviceCategoryLocal>) {
        // Each emitted list is converted in full, keeping order and size; an empty list stays
        // empty.
        collector.emit(value.map { it.toDomain() })
    }
}
