/*
 * Maps each ContentState to true when its content is a non-empty collection, and to false when the
 * content is null or empty.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.content.ContentState

internal class HasContentCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(!((value as ContentState<*>).content as Collection<*>?).isNullOrEmpty())
    }
}
