/*
 * Maps stored location lists to domain lists. Collecting this flow collects the upstream and wraps
 * the caller's collector in TrackLocationsWithDevicesMapCollector, so each conversion runs inside
 * an upstream emission.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationWithDevicesLocal
import ru.dortavo.smarthome.features.location.domain.LocationWithDevices

/**
 * Flow, преобразующий хранимые локации с устройствами в доменные модели.
 */
class TrackLocationsWithDevicesMapFlow(
    private val upstream: Flow<List<LocationWithDevicesLocal>>,
) : Flow<List<LocationWithDevices>> {
    override suspend fun collect(collector: FlowCollector<List<LocationWithDevices>>) {
        // Each collect call starts its own upstream collection with a new wrapper. Upstream
        // exceptions pass through here unchanged.
        upstream.collect(
            TrackLocationsWithDevicesMapCollector(collector),
        )
    }
}
