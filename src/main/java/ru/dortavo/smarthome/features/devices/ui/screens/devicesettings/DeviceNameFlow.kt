/*
 * Turns a device flow into a flow of names; each collection subscribes to the upstream flow
 * through a DeviceNameCollector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

class DeviceNameFlow(private val flow: Flow<DeviceWithRelations>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = flow.collect(DeviceNameCollector(collector))
}
