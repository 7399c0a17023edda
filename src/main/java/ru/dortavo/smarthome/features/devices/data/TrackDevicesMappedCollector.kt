/*
 * Forwards each incoming device list downstream only after filtering it with the repository's
 * filterFeatureToggleEnabledDevices, so disabled devices never reach the wrapped collector.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal

internal class TrackDevicesMappedCollector(
    private val collector: FlowCollector<List<DeviceLocal>>,
    private val repository: DevicesRepositoryImpl,
) : FlowCollector<List<DeviceLocal>> {
    override suspend fun emit(value: List<DeviceLocal>) {
        collector.emit(with(repository) { value.filterFeatureToggleEnabledDevices() })
    }
}
