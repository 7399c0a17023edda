/*
 * Maps each emitted list of ids to a map from id to last firmware version, fetched one id at a
 * time from the holder's integration repository, and emits that map downstream.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class FirmwareVersionsCollector(
    private val collector: FlowCollector<Map<Int, String?>>,
    private val holder: CurrentLocationDevicesContentHolder
) : FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        val firmwareVersions = buildMap {
            value.forEach {
                // A failed lookup stores null for that id, but cancellation is rethrown so the
                // collecting coroutine still stops.
                val firmwareVersion = kotlin.runCatching { holder.integrationRepository.getLastFirmwareVersion(it) }
                    .onFailure { error -> if (error is CancellationException) throw error }
                    .getOrNull()
                put(it, firmwareVersion)
            }
        }
        collector.emit(firmwareVersions)
    }
}
