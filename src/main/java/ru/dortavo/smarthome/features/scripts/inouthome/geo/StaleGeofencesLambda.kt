/*
 * Suspending function object that turns a list of geofences into a cold flow emitting them one by
 * one in list order.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

internal class StaleGeofencesLambda : suspend (List<Geofence>) -> Flow<Geofence> {

    override suspend fun invoke(geofences: List<Geofence>): Flow<Geofence> {
        return flowOf(*geofences.toTypedArray())
    }

}
