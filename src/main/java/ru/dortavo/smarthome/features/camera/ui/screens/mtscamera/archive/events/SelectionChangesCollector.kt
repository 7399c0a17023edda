/*
 * Turns each Unit signal into a ChangesInfo with a null first field and the fixed payload
 * "selection".
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.selection.ChangesInfo

internal class SelectionChangesCollector(
  private val collector: FlowCollector<ChangesInfo>,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    collector.emit(ChangesInfo(null, "selection"))
  }
}
