/*
 * Presents a flow of nullable database devices as a flow of nullable domain devices.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class DeviceFlow(
    private val flow: Flow<DeviceLocal?>,
) : Flow<DeviceWithRelations?> {
    override suspend fun collect(collector: FlowCollector<DeviceWithRelations?>) {
        // The mapping happens in DeviceCollector, which is created fresh for each collect call
        // around the caller's collector.
        flow.collect(DeviceCollector(collector))
    }
}
