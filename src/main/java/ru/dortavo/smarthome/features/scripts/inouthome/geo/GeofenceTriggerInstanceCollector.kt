/*
 * Forwards only the values that are HandleGeofenceTriggered actions and drops everything else
 * without error.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector

internal class GeofenceTriggerInstanceCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that pass this check also pass the casts in the filter and map collectors.
        if (value is GeofenceStateHolder.Action.HandleGeofenceTriggered) collector.emit(value)
    }
}
