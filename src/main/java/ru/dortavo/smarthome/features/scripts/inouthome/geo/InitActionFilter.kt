/*
 * Wraps a flow so that collectors receive only Init actions; every other value is dropped without
 * being forwarded.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InitActionFilter(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect {
            if (it is GeofenceStateHolder.Action.Init) {
                collector.emit(it)
            }
        }
    }
}
