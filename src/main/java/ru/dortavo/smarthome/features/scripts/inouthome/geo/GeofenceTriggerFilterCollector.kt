/*
 * Passes on only the geofence triggers that the holder's isNotificationAllowed check accepts for
 * their geofence, and drops the rejected ones without error.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector

internal class GeofenceTriggerFilterCollector(
    private val collector: FlowCollector<GeofenceStateHolder.Action.HandleGeofenceTriggered>,
    private val holder: GeofenceStateHolder,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This is an unchecked cast, so a value that is not a trigger throws here.
        val triggered = value as GeofenceStateHolder.Action.HandleGeofenceTriggered
        if (holder.isNotificationAllowed.invoke(triggered.geofence)) collector.emit(triggered)
    }

}
