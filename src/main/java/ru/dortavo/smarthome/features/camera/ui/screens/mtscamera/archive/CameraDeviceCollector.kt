/*
 * Copies each non-null device update's type, name, room, serial number and cloud mode into the
 * archive view model, and on null asks the repository to sync the device once. After either
 * branch, the result of syncCameraToken is emitted downstream.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations

internal class CameraDeviceCollector(
  private val collector: FlowCollector<Result<Unit>>,
  private val viewModel: ArchiveViewModel,
  private val deviceId: String,
) : FlowCollector<DeviceWithRelations?> {
  override suspend fun emit(value: DeviceWithRelations?) {
    if (value != null) {
      viewModel.run {
        // A null field leaves the view model's previous value in place, and an unrecognised device
        // type leaves cameraType unchanged.
        CameraType.getCameraTypeByDevice(value.type)?.let { cameraType = it }
        value.name?.let { _cameraName.value = it }
        value.roomName?.let { _cameraRoomName.value = it }
        value.serialNumber?.let { serialNumber = it }
        _cloudMode.value = with(SmartHomeCameraMappers) { value.getCloudMode() }
      }
    } else {
      if (!viewModel.isDeviceSynced) {
        viewModel.devicesRepository.syncDevice(deviceId)
        // The flag is set only after syncDevice returns, so later null updates skip the sync
        // unless that call threw.
        viewModel.isDeviceSynced = true
      }
    }
    collector.emit(viewModel.syncCameraToken(value))
  }
}
