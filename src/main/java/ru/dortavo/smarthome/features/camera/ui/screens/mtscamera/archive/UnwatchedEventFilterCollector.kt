/*
 * Passes archive events downstream only while they are unwatched. An event with isWatched true is
 * dropped, and one with false is forwarded unchanged.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent

internal class UnwatchedEventFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val event = value as ArchiveEvent
        if (!event.isWatched) {
            collector.emit(event as T)
        }
    }
}
