/*
 * Collector wrapper that treats each value as a collection and passes it downstream only when it
 * has at least one element. Empty values are dropped.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        (value as Collection<*>).let {
            if (it.isNotEmpty()) {
                collector.emit(it as T)
            }
        }
    }
}
