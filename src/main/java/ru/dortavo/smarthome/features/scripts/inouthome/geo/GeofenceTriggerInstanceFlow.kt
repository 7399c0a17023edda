/*
 * Wraps an upstream flow of any values so that collecting it yields only HandleGeofenceTriggered
 * actions, though the values are still typed as Any?.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GeofenceTriggerInstanceFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(GeofenceTriggerInstanceCollector(collector))
    }
}
