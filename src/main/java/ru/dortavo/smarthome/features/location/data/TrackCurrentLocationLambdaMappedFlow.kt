/*
 * Turns a flow of nullable stored locations into nullable domain locations; the mapping runs only
 * while a collector collects, once per upstream value.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.features.location.domain.Location

/**
 * flow.map { local -> local?.toDomain() }.
 */
internal class TrackCurrentLocationLambdaMappedFlow(
    private val source: Flow<LocationLocal?>,
) : Flow<Location?> {
    /**
     * Every collect call starts a fresh collection of source.
     */
    override suspend fun collect(collector: FlowCollector<Location?>): Unit =
        source.collect(TrackCurrentLocationMappedCollector(collector))
}
