/*
 * Lets a collector of nullable domain devices receive nullable database devices, converting each
 * value as it arrives.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.data.mapper.toDomain
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class DeviceCollector(
    private val collector: FlowCollector<DeviceWithRelations?>,
) : FlowCollector<DeviceLocal?> {
    override suspend fun emit(value: DeviceLocal?) {
        collector.emit(value?.toDomain())
    }
}
