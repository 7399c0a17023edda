/*
 * Passes device lists through to another collector, keeping only devices whose type appears in the
 * configured list.
 */
package ru.dortavo.smarthome.features.devices.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.device.DeviceLocal

class DeviceTypeFilterCollector(
    private val collector: FlowCollector<List<DeviceLocal>>,
    private val deviceTypes: List<Int>,
) : FlowCollector<List<DeviceLocal>> {
    override suspend fun emit(value: List<DeviceLocal>) {
        // An empty type list means no filtering
        val filtered = if (deviceTypes.isNotEmpty()) {
            // Example: types [1, 3] keep devices of type 1 or 3 and drop type 2.
            value.filter { it.type in deviceTypes }
        } else {
            value
        }
        // The result is emitted even when no device matches, so the downstream receives an empty
        // list rather than nothing.
        collector.emit(filtered)
    }
}
