/*
 * Filters any upstream flow down to its Add actions, exposing the result as a flow of Any.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeofenceAdditionsFlow(
    private val upstream: Flow<*>
) : Flow<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) {
        (upstream as Flow<Any>).collect(GeofenceAdditionsCollector(collector))
    }

}
