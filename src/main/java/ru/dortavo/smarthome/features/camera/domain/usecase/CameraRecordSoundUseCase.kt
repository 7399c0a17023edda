package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

/**
 * Use case to toggle camera sound recording (microphone mute state).
 */
public class CameraRecordSoundUseCase @Inject constructor(
  private val camerasRepository: CamerasRepository,
  private val devicesRepository: DevicesRepository
) {

  /**
   * Enables or disables sound recording for the camera.
   *
   * @param cameraType Type of the camera being updated.
   * @param deviceId Device id, used for non-Landedex cameras.
   * @param cameraId Landedex camera identifier.
   * @param recordSound Record sound enabled state.
   * @param refreshCacheImmediate Whether the device cache is refreshed immediately.
   */
  public suspend operator fun invoke(
    cameraType: CameraType,
    deviceId: String,
    cameraId: Int?,
    recordSound: Boolean,
    refreshCacheImmediate: Boolean
  ) {
    // Landedex cameras are addressed by cameraId alone. A null id throws
    // IllegalArgumentException before any repository call.
    if (cameraType.isLandedexType()) {
      requireNotNull(cameraId) { "cameraId must not be null" }
      camerasRepository.recordSound(cameraId, recordSound)
    } else {
      // MIC_MUTE holds the inverse of recordSound, so recordSound = true is sent as false. Only
      // this path uses refreshCacheImmediate; the Landedex path ignores it.
      devicesRepository.updateDeviceProperties(
        deviceId,
        deviceType = CameraType.getDeviceType(cameraType),
        properties = listOf(
          PropertyRemote(name = PropertyNames.MIC_MUTE.key, value = !recordSound)
        ),
        refreshCacheImmediately = refreshCacheImmediate
      )
    }
  }
}
