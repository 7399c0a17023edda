/*
 * Wraps a flow of id lists so that every collection passes its values through
 * FirmwareVersionsCollector, emitting id-to-firmware-version maps in the same order.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirmwareVersionsFlow(
    private val flow: Flow<List<Int>>,
    private val holder: CurrentLocationDevicesContentHolder,
) : Flow<Map<Int, String?>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, String?>>) {
        flow.collect(FirmwareVersionsCollector(collector, holder))
    }
}
