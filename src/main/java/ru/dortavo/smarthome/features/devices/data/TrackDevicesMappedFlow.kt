/*
 * Collecting this flow re-collects source through a fresh TrackDevicesByTypeCollector, so
 * downstream receives each device list narrowed to the types in deviceTypes.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal

internal class TrackDevicesMappedFlow(
    private val source: Flow<List<DeviceLocal>>,
    private val deviceTypes: List<Int>,
) : Flow<List<DeviceLocal>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceLocal>>) {
        source.collect(TrackDevicesByTypeCollector(collector, deviceTypes))
    }
}
