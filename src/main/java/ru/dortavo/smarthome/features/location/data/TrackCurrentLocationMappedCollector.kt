/*
 * Sits between an upstream of nullable stored locations and a downstream collector, converting
 * each value before forwarding it.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.features.location.data.mapper.toDomain
import ru.dortavo.smarthome.features.location.domain.Location

/**
 * flow.map { local -> local?.toDomain() }.
 */
internal class TrackCurrentLocationMappedCollector(
    private val downstream: FlowCollector<Location?>,
) : FlowCollector<LocationLocal?> {
    override suspend fun emit(value: LocationLocal?): Unit = downstream.emit(value?.toDomain())
}
