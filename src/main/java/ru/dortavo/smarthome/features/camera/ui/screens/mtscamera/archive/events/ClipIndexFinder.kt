package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import kotlinx.coroutines.CoroutineScope

import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent

/**
 * Finds the position of the event with clip [id] in [events]; null when there is none.
 */
internal fun clipIndexFinder(events: List<ArchiveEvent>, id: Long): suspend CoroutineScope.() -> Int? = {
  events
      .indexOfFirst { it.clipId == id }
      .takeIf { it >= 0 }
}
