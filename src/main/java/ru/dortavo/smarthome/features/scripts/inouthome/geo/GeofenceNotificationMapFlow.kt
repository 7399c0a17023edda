/*
 * Wraps an upstream flow so that each collection passes its values through a new
 * GeofenceNotificationMapCollector, which yields ShowedNotification effects.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GeofenceNotificationMapFlow(
    private val flow: Flow<Any?>,
    private val holder: GeofenceStateHolder,
) : Flow<GeofenceStateHolder.Effect.ShowedNotification> {
    override suspend fun collect(collector: FlowCollector<GeofenceStateHolder.Effect.ShowedNotification>) {
        // Nothing runs until collect is called, and every call collects the upstream again.
        flow.collect(GeofenceNotificationMapCollector(collector, holder))
    }
}
