/*
 * Applies each camera-with-settings update to the archive view model by storing the name, syncing
 * settings, initialising the events list and storing the room name found by public id.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings

internal class CameraLandedexCollector(
  private val collector: FlowCollector<Unit?>,
  private val viewModel: ArchiveViewModel,
  private val cameraId: Int,
  private val cameraType: CameraType,
) : FlowCollector<CameraWithSettings?> {
  override suspend fun emit(value: CameraWithSettings?) {
    value?.name?.let { viewModel._cameraName.value = it }
    // The settings sync and the events-list setup run on every update, including a null one.
    viewModel.syncLandedexCameraSettings(cameraId, cameraType)

    viewModel.initEventsList(cameraType, null)

    // Evaluates to Unit when a room name was stored, or to null if any link in the chain is null.
    val unit = value
      ?.publicId
      ?.let { viewModel.devicesRepository.getCameraDeviceByPublicId(it) }
      ?.roomName
      ?.let { viewModel._cameraRoomName.value = it }
    collector.emit(unit)
  }
}
