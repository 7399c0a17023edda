/*
 * Exposes a flow of stored-location lists as a flow of domain-location lists, mapping each list as
 * it is collected.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.features.location.domain.Location

/**
 * flow.map { locals -> locals.map { it.toDomain() } }.
 */
internal class TrackLocationsMappedFlow(
    private val source: Flow<List<LocationLocal>>,
) : Flow<List<Location>> {
    /**
     * Collecting this flow collects source once, and each upstream list produces one downstream
     * list.
     */
    override suspend fun collect(collector: FlowCollector<List<Location>>): Unit =
        source.collect(TrackLocationsMappedCollector(collector))
}
