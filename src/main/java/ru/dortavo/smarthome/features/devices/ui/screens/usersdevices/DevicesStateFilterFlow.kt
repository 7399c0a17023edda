/*
 * Wraps an upstream flow so that only triples with a non-null device reach collectors, by putting
 * a DevicesStateFilterCollector in front of each one.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.devices.domain.DeviceState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class DevicesStateFilterFlow(
    private val upstream: Flow<Triple<DeviceWithRelations?, DeviceState?, Map<Int, String>>>,
) : Flow<Triple<DeviceWithRelations?, DeviceState?, Map<Int, String>>> {
    override suspend fun collect(
        collector: FlowCollector<Triple<DeviceWithRelations?, DeviceState?, Map<Int, String>>>,
    ) {
        // Each collect call builds its own filter around the given collector, so separate
        // collections are filtered independently.
        upstream.collect(DevicesStateFilterCollector(collector))
    }
}
