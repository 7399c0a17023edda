/*
 * Wraps a flow of geofence sets so that each collection emits, per set, the geofences tied to none
 * of the locations fixed at construction.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

class StaleGeofencesFlow(
    private val upstream: Flow<Set<Geofence>>,
    private val locations: List<Location>
) : Flow<List<Geofence>> {

    override suspend fun collect(collector: FlowCollector<List<Geofence>>) {
        upstream.collect(StaleGeofencesCollector(collector, locations))
    }

}
