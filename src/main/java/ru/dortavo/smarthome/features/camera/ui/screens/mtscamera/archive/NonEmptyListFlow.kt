/*
 * Flow of archive event lists that skips empty lists. Each upstream list goes through
 * NonEmptyListFilterCollector, so an empty list is dropped and a list like [e1] passes through.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent

internal class NonEmptyListFlow(private val flow: Flow<List<ArchiveEvent>>): Flow<List<ArchiveEvent>> {
    override suspend fun collect(collector: FlowCollector<List<ArchiveEvent>>) {
        flow.collect(NonEmptyListFilterCollector(collector))
    }
}
