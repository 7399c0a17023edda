/*
 * Turns a flow of stored device lists into a flow of domain lists, and each collect call starts a
 * new collection of source with its own TrackDevicesWithoutLocationCollector.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal class TrackDevicesWithoutLocationFlow(
    private val source: Flow<List<DeviceLocal>>,
) : Flow<List<DeviceWithRelations>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceWithRelations>>) {
        source.collect(TrackDevicesWithoutLocationCollector(collector))
    }
}
