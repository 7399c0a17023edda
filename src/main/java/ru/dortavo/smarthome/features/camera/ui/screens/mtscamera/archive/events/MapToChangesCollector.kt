/*
 * Wraps each value reaching this collector into a ChangesInfo with a null first field and forwards
 * it downstream.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.selection.ChangesInfo

internal class MapToChangesCollector<T>(
  private val collector: FlowCollector<ChangesInfo>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit(ChangesInfo(null, value))
  }
}
