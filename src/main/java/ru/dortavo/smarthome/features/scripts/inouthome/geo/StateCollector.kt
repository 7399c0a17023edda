/*
 * Collects geofence states by writing each emitted value straight into the holder's mutable state,
 * replacing the previous one.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector

private class StateCollector(private val holder: GeofenceStateHolder) : FlowCollector<GeofenceStateHolder.State> {
    override suspend fun emit(value: GeofenceStateHolder.State) {
        holder._state.value = value
    }
}
