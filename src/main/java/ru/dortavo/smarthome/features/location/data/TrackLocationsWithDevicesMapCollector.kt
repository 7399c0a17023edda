/*
 * Converts each list of stored locations with devices into domain models and forwards it to the
 * wrapped downstream collector, so there is exactly one downstream emission per upstream emission.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationWithDevicesLocal
import ru.dortavo.smarthome.features.location.data.mapper.toDomain
import ru.dortavo.smarthome.features.location.domain.LocationWithDevices

class TrackLocationsWithDevicesMapCollector(
    private val downstream: FlowCollector<List<LocationWithDevices>>,
) : FlowCollector<List<LocationWithDevicesLocal>> {
    override suspend fun emit(value: List<LocationWithDevicesLocal>) {
        // An empty list maps to an empty list, and that empty list is still emitted downstream.
        val it = value.map(LocationWithDevicesLocal::toDomain)
        this.downstream.emit(it)
    }
}
