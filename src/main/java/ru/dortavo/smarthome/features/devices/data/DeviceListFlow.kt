/*
 * Presents a flow of database device lists as a flow of domain device lists.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class DeviceListFlow(
    private val flow: Flow<List<DeviceLocal>>,
) : Flow<List<DeviceWithRelations>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceWithRelations>>) {
        // Every collect call starts one collection of the source, routing each emitted list
        // through a new DeviceListCollector.
        flow.collect(DeviceListCollector(collector))
    }
}
