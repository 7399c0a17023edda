/*
 * Drops triples whose device element is null and hands every other triple unchanged to the wrapped
 * collector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.devices.domain.DeviceState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal class DevicesStateFilterCollector(
    private val downstream: FlowCollector<Triple<DeviceWithRelations?, DeviceState?, Map<Int, String>>>,
) : FlowCollector<Triple<DeviceWithRelations?, DeviceState?, Map<Int, String>>> {
    override suspend fun emit(value: Triple<DeviceWithRelations?, DeviceState?, Map<Int, String>>) {
        // Only the first element is checked, so a null state or an empty map still gets through.
        if (value.first != null) downstream.emit(value)
    }
}
