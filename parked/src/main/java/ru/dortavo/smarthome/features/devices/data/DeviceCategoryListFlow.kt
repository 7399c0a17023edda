package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceCategoryLocal
import ru.dortavo.smarthome.features.devices.domain.model.DeviceCategory

class DeviceCategoryListFlow(
    private val flow: Flow<List<DeviceCategoryLocal>>,
) : Flow<List<DeviceCategory>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceCategory>>) {
        // Collects the upstream category flow only when collected, wrapping each collector to map
        // to domain categories.
        flow.collect(DeviceCategoryListCollector(collector))
    }
}
