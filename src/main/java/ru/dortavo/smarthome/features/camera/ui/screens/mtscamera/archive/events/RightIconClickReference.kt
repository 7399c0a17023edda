/*
 * Exposes the holder's onRightIconClick as a function value that is passed to the event mapper.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent

internal val ArchiveEventsHolderImpl.rightIconClickReference: (ArchiveEvent, Boolean, Int) -> Unit
  get() = { event, isVideoDownloaded, position -> onRightIconClick(event, isVideoDownloaded, position) }
