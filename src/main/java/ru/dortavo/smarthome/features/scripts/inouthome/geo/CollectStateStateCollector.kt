/*
 * Reduces each geofence effect against the holder's current state and emits the resulting state
 * downstream.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector

class CollectStateStateCollector<T>(
    private val collector: FlowCollector<GeofenceStateHolder.State>,
    private val holder: GeofenceStateHolder
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The state is read fresh for every effect, so each reduction starts from the holder's
        // latest value rather than from the last state this collector emitted.
        val state = holder._state.value
        return collector.emit(
            when (val effect = value as GeofenceStateHolder.Effect) {
                // ShutDown ignores the current state and emits a default State.
                GeofenceStateHolder.Effect.ShutDown -> GeofenceStateHolder.State()
                is GeofenceStateHolder.Effect.GeofencesReceived -> state.copy(geofences = effect.geofences)
                is GeofenceStateHolder.Effect.GeofenceAdded -> state.copy(geofences = state.geofences + effect.geofence)
                is GeofenceStateHolder.Effect.ShowedNotification -> state.copy(triggered = state.triggered + effect.geofence)
                is GeofenceStateHolder.Effect.HidNotifications -> state.copy(triggered = state.triggered - effect.geofences)
                is GeofenceStateHolder.Effect.GeofenceRemoved -> state.copy(
                    geofences = state.geofences - effect.geofence,
                    triggered = state.triggered - effect.geofence
                )
                is GeofenceStateHolder.Effect.GeofenceUpdateFailed -> state.copy(error = effect.error)
            }
        )
    }

}
