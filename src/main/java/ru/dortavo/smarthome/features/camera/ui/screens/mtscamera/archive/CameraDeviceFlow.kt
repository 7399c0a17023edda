/*
 * Wraps a flow of possibly null devices so that collecting it sends every device through
 * CameraDeviceCollector, which turns each one into a Result for the caller's collector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal class CameraDeviceFlow(
  private val flow: Flow<DeviceWithRelations?>,
  private val viewModel: ArchiveViewModel,
  private val deviceId: String,
) : Flow<Result<Unit>> {
  override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
    flow.collect(CameraDeviceCollector(collector, viewModel, deviceId))
  }
}
