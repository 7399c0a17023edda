/*
 * Supplies the per-value body of a latest-only switch: for each nullable location id it forwards
 * the repository's tracked location-with-devices flow, or a single null.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import ru.dortavo.smarthome.features.location.domain.LocationWithDevices

/**
 * flow.flatMapLatest { id -> id?.let { trackLocationWithDevices(it) } ?: flowOf(null) }.
 */
internal class TrackCurrentLocationWithDevicesFlatMap(
    private val repository: LocationsRepositoryImpl,
) {
    /** flow.flatMapLatest { id -> ... }  — per-upstream wrapper. */
    suspend operator fun invoke(collector: FlowCollector<LocationWithDevices?>, value: String?) {
        // A null id emits exactly one null and returns; otherwise emitAll suspends until the
        // repository flow completes or this coroutine is cancelled.
        collector.emitAll(
            value?.let { repository.trackLocationWithDevices(it) } ?: flowOf(null)
        )
    }
}
