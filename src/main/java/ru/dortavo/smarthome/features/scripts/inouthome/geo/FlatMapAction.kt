/*
 * Maps each action to a flow of effects and forwards that flow to the collector. Init registers
 * geofences, then merges list updates with removal, addition and trigger handling. ShutDown tears
 * down the registered geofences and their notifications, and any other action emits nothing.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import timber.log.Timber

internal suspend fun GeofenceStateHolder.flatMapAction(
    collector: FlowCollector<GeofenceStateHolder.Effect>,
    action: GeofenceStateHolder.Action
) {
    Timber.d("DEBUG_GEO, action: $action")
    val flow = when (action) {
        // take(1) registers only the first geofence list; later lists reach the collector solely
        // as GeofencesReceived effects.
        GeofenceStateHolder.Action.Init -> getGeofences()
            .take(1)
            .flatMapConcat { geofences ->
                geofences.forEach { geofence ->
                    registerGeofence(geofence)
                }
                merge(
                    getGeofences().map { GeofenceStateHolder.Effect.GeofencesReceived(it) },
                    handleGeofenceRemovals(),
                    handleGeofenceAdditions(),
                    handleGeofenceTriggers()
                )
            }
        GeofenceStateHolder.Action.ShutDown -> flow {
            // Unregistering geofences and hiding notifications both finish before the ShutDown
            // effect is emitted.
            state.value.geofences.forEach { geofence -> unregisterGeofence(geofence.locationId) }
            state.value.triggered.forEach { geofence -> hideNotification(geofence.locationId) }
            emit(GeofenceStateHolder.Effect.ShutDown)
        }
        else -> emptyFlow()
    }
    collector.emitAll(flow)
}
