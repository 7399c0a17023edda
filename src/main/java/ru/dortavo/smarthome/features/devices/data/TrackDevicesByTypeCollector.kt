/*
 * Wraps a downstream collector so each device list it receives is forwarded with only the devices
 * whose type appears in deviceTypes.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal

internal class TrackDevicesByTypeCollector(
    private val collector: FlowCollector<List<DeviceLocal>>,
    private val deviceTypes: List<Int>,
) : FlowCollector<List<DeviceLocal>> {
    override suspend fun emit(value: List<DeviceLocal>) {
        // Kept devices stay in their original order, and an empty deviceTypes forwards an empty
        // list.
        collector.emit(value.filter { it.type in deviceTypes })
    }
}
