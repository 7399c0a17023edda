/*
 * Signals a calendar sync by emitting Unit into the view model's calendar sync flow each time it
 * runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.CoroutineScope

internal class CalendarSyncEmitter(private val model: ArchiveViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = model._calendarSyncFlow.emit(Unit)
}
