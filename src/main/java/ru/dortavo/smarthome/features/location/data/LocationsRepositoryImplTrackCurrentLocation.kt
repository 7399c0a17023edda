/*
 * Feeds a collector the stored location for an id, mapping each row to its domain model. With no
 * id, it syncs first and then follows currentLocationId.
 */
package ru.dortavo.smarthome.features.location.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.features.location.data.mapper.toDomain
import ru.dortavo.smarthome.features.location.domain.Location

internal suspend fun LocationsRepositoryImpl.trackCurrentLocation(collector: FlowCollector<Location?>, locationId: String?) {
    if (locationId != null) {
        // emitAll forwards every value the DAO flow emits, and a missing row maps to null.
        collector.emitAll(locationDao.trackLocation(locationId).map { it?.toDomain() })
    } else {
        syncLocations()
        // This is read only after syncLocations has returned.
        val targetLocationId = currentLocationId
        if (targetLocationId != null) {
            collector.emitAll(locationDao.trackLocation(targetLocationId).map { it?.toDomain() })
        } else {
            // With no current location, the collector receives a single null.
            collector.emitAll(flowOf(null))
        }
    }
}
