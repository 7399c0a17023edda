/*
 * Builds display groups that are recomputed whenever the events state or the stored save-video
 * status emits, once both have emitted.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import java.time.ZoneId

import com.xwray.groupie.Group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal val ArchiveEventsHolderImpl.zoneFlatMapLatest: suspend (ZoneId) -> Flow<List<Group>?>
  get() = {
    _eventsState.combine(preferencesStore.trackSaveVideoStatus(), contentEventsWithStatus)
  }
