/*
 * Collecting this flow collects source and routes every device list through
 * TrackDevicesMappedCollector, so the downstream collector only sees devices kept by the
 * repository's feature-toggle filter.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal

internal class TrackDevicesFilteredFlow(
    private val source: Flow<List<DeviceLocal>>,
    private val repository: DevicesRepositoryImpl,
) : Flow<List<DeviceLocal>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceLocal>>) {
        source.collect(TrackDevicesMappedCollector(collector, repository))
    }
}
