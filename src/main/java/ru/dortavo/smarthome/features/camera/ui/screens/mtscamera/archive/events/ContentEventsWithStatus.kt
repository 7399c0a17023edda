/*
 * Turns the shown archive events and a save-video status string into display groups, telling the
 * mapper whether saving is currently allowed.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import com.xwray.groupie.Group

import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.SaveVideoStatus

/**
 * Combines content events with save-video status from preferences, producing the displayed groups.
 */
internal val ArchiveEventsHolderImpl.contentEventsWithStatus: suspend (List<ArchiveEvent>?, String?) ->
List<Group>?
  get() = { shownEvents, statusStr ->
    shownEvents?.let { events ->
      val isSaveAllowed = SaveVideoStatus.fromString(statusStr) in
          arrayOf(SaveVideoStatus.NONE, SaveVideoStatus.CANCELLED)
      // Saving counts as allowed only for a parsed status of NONE or CANCELLED; a null event list
      // yields null rather than an empty list.
      mapper.map(cameraType, events, rightIconClickReference, isSaveAllowed)
    }
  }
