/*
 * Suspend function object that emits the archive event given at construction into the view model's
 * clip-creation flow each time it runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.CoroutineScope

import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent

internal class CreateVideoClipEmitter(private val model: ArchiveViewModel, private val archiveEvent: ArchiveEvent) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = model._createVideoClip.emit(archiveEvent)
}
