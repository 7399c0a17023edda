/*
 * Wraps an upstream flow so that each collection filters it through a new
 * GeofenceTriggerFilterCollector, which keeps only the allowed geofence triggers.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GeofenceTriggerFilterFlow(
    private val flow: Flow<Any?>,
    private val holder: GeofenceStateHolder,
) : Flow<GeofenceStateHolder.Action.HandleGeofenceTriggered> {
    override suspend fun collect(collector: FlowCollector<GeofenceStateHolder.Action.HandleGeofenceTriggered>) {
        // Every upstream value must be a HandleGeofenceTriggered, or the collector's cast throws.
        flow.collect(GeofenceTriggerFilterCollector(collector, holder))
    }
}
