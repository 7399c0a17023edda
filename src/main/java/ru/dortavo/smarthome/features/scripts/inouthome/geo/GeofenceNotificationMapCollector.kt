/*
 * Maps each geofence trigger to a ShowedNotification effect, and shows the notification through
 * the holder before the effect goes downstream.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector

internal class GeofenceNotificationMapCollector(
    private val collector: FlowCollector<GeofenceStateHolder.Effect.ShowedNotification>,
    private val holder: GeofenceStateHolder,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value throws ClassCastException, so the upstream values must already be
        // narrowed to triggers.
        val triggered = value as GeofenceStateHolder.Action.HandleGeofenceTriggered
        holder.showNotification.invoke(triggered.geofence)
        collector.emit(GeofenceStateHolder.Effect.ShowedNotification(triggered.geofence))
    }
}
