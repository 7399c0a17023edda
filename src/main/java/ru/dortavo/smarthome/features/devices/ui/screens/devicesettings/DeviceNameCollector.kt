/*
 * Receives devices and passes each name to the wrapped string collector, emitting an empty string
 * for a null name.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class DeviceNameCollector(private val collector: FlowCollector<String>) : FlowCollector<DeviceWithRelations> {
    override suspend fun emit(value: DeviceWithRelations) = collector.emit(value.name ?: "")
}
