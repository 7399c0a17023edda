/*
 * Presents a flow of nullable stored locations-with-devices as domain values, converting lazily
 * inside each collection through a mapping collector.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationWithDevicesLocal
import ru.dortavo.smarthome.features.location.domain.LocationWithDevices

/**
 * flow.map { local -> local?.toDomain() }.
 */
internal class TrackLocationWithDevicesMappedFlow(
    private val source: Flow<LocationWithDevicesLocal?>,
) : Flow<LocationWithDevices?> {
    /**
     * A new collector wrapper is built for each collect call, so separate collectors share no
     * mapping state.
     */
    override suspend fun collect(collector: FlowCollector<LocationWithDevices?>): Unit =
        source.collect(TrackLocationWithDevicesMappedCollector(collector))
}
