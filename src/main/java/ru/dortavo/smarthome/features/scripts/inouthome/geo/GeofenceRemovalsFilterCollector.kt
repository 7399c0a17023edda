/*
 * Passes on only values that are remove actions, unchanged, and drops nulls and every other
 * action.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder.Action

class GeofenceRemovalsFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is Action.Remove) {
            collector.emit(value as T)
        }
    }
}
