package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Accepts any upstream element type, yet downstream only ever receives Add actions.
 */
class GeofenceAdditionsFlow(
    private val upstream: Flow<*>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(GeofenceAdditionsCollector(collector))
    }

}
