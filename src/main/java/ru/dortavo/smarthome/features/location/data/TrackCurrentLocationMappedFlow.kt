/*
 * Exposes source as a flow of nullable domain locations by handing collection to a mapping
 * collector built around each new downstream collector.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.features.location.domain.Location

/**
 * Passes [source] through [TrackCurrentLocationMappedCollector].
 */
internal class TrackCurrentLocationMappedFlow(
    private val source: Flow<LocationLocal?>,
) : Flow<Location?> {
    /**
     * Downstream suspension holds back source, because emit is called inside source's collect.
     */
    override suspend fun collect(collector: FlowCollector<Location?>): Unit =
        source.collect(TrackCurrentLocationMappedCollector(collector))
}
