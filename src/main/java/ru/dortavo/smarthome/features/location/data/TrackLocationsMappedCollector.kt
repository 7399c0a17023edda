/*
 * Converts each emitted list of stored locations into a list of domain locations and forwards it
 * downstream.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.features.location.data.mapper.toDomain
import ru.dortavo.smarthome.features.location.domain.Location

/**
 * flow.map { locals -> locals.map { it.toDomain() } }.
 */
internal class TrackLocationsMappedCollector(
    private val downstream: FlowCollector<List<Location>>,
) : FlowCollector<List<LocationLocal>> {
    /**
     * Mapping keeps order and size, so an empty list yields an empty list and a three-item list
     * yields three mapped items.
     */
    override suspend fun emit(value: List<LocationLocal>): Unit =
        downstream.emit(value.map { it.toDomain() })
}
