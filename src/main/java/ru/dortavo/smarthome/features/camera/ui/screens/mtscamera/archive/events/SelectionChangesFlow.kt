/*
 * Collects the Unit upstream once per collection and re-emits each signal as a selection
 * ChangesInfo.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.selection.ChangesInfo

/**
 * Maps each upstream signal to a selection [ChangesInfo].
 */
internal class SelectionChangesFlow(private val upstream: Flow<Unit>) : Flow<ChangesInfo> {
  override suspend fun collect(collector: FlowCollector<ChangesInfo>) {
    // Nothing is buffered: each upstream emission suspends until the downstream collector has
    // handled it.
    upstream.collect(SelectionChangesCollector(collector))
  }
}
