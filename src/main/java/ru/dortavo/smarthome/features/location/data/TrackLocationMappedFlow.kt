/*
 * Wraps a nullable stored-location flow so that collecting it yields nullable domain locations,
 * using a fresh mapping collector for each collection.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.features.location.domain.Location

/**
 * flow.map { local -> local?.toDomain() }.
 */
internal class TrackLocationMappedFlow(
    private val source: Flow<LocationLocal?>,
) : Flow<Location?> {
    /**
     * Exceptions thrown by the downstream collector surface through source's collect.
     */
    override suspend fun collect(collector: FlowCollector<Location?>): Unit =
        source.collect(TrackLocationMappedCollector(collector))
}
