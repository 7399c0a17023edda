/*
 * Passes on only Add actions from the upstream and silently drops every other value.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector

class GeofenceAdditionsCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is GeofenceStateHolder.Action.Add)
            collector.emit(value)
    }

}
