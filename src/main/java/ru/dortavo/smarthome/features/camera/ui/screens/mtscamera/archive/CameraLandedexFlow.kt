/*
 * Wraps a flow of possibly null camera settings so that collecting it passes each update through
 * CameraLandedexCollector with the given id and type, emitting Unit or null for each update.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

internal class CameraLandedexFlow(
  private val flow: Flow<CameraWithSettings?>,
  private val viewModel: ArchiveViewModel,
  private val cameraId: Int,
  private val cameraType: CameraType,
) : Flow<Unit?> {
  override suspend fun collect(collector: FlowCollector<Unit?>) {
    flow.collect(CameraLandedexCollector(collector, viewModel, cameraId, cameraType))
  }
}
