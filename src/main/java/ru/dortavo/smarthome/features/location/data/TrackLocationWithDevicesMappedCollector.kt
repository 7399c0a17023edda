/*
 * Converts each nullable stored location-with-devices value to its domain form before handing it
 * to the downstream collector; nulls pass through unchanged.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.core.database.location.LocationWithDevicesLocal
import ru.dortavo.smarthome.features.location.data.mapper.toDomain
import ru.dortavo.smarthome.features.location.domain.LocationWithDevices

/**
 * flow.map { local -> local?.toDomain() }.
 */
internal class TrackLocationWithDevicesMappedCollector(
    private val downstream: FlowCollector<LocationWithDevices?>,
) : FlowCollector<LocationWithDevicesLocal?> {
    /**
     * There is no buffering: this call suspends until the downstream emit returns.
     */
    override suspend fun emit(value: LocationWithDevicesLocal?): Unit =
        downstream.emit(value?.toDomain())
}
