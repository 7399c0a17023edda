/*
 * Ignores the content of each incoming change and forwards whether the holder's multi-selector is
 * in select mode.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.selection.ChangesInfo

internal class MultiselectModeCollector(
  private val collector: FlowCollector<Boolean>,
  private val holder: ArchiveEventsHolderImpl,
) : FlowCollector<ChangesInfo> {
  override suspend fun emit(value: ChangesInfo) {
    // The mode is read at emit time, so consecutive changes may emit equal values.
    collector.emit(holder.multiSelector.isInSelectMode)
  }
}
