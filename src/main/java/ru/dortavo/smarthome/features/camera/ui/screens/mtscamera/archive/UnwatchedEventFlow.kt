/*
 * Flow of archive events that emits only unwatched ones. It collects the upstream through
 * UnwatchedEventFilterCollector, so watched events never reach the downstream collector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent

internal class UnwatchedEventFlow(private val flow: Flow<ArchiveEvent>): Flow<ArchiveEvent> {
    override suspend fun collect(collector: FlowCollector<ArchiveEvent>) {
        flow.collect(UnwatchedEventFilterCollector(collector))
    }
}
