package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.selection.ChangesInfo

/**
 * Maps each upstream value to a [ChangesInfo] carrying that value.
 */
internal class MapToChangesFlow(private val upstream: Flow<*>) : Flow<ChangesInfo> {
  override suspend fun collect(collector: FlowCollector<ChangesInfo>) {
    // Subscribes upstream again on every collect; values pass through untyped, so any element type
    // works.
    upstream.collect(MapToChangesCollector<Any?>(collector))
  }
}
