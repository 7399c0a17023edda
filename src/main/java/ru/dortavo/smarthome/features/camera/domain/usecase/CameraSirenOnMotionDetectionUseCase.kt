package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

/**
 * Use case to toggle the camera siren on motion detection.
 */
public class CameraSirenOnMotionDetectionUseCase @Inject constructor(
  private val camerasRepository: CamerasRepository,
  private val devicesRepository: DevicesRepository
) {

  /**
   * Enables or disables the siren on motion detection for the camera.
   *
   * @param cameraType Type of the camera being updated.
   * @param deviceType Device type.
   * @param deviceId Device id, used for non-Landedex cameras.
   * @param cameraId Landedex camera identifier.
   * @param isChecked Siren on motion detection enabled state.
   */
  public suspend operator fun invoke(
    cameraType: CameraType,
    deviceType: Int?,
    deviceId: String?,
    cameraId: Int?,
    isChecked: Boolean
  ) {
    // Landedex cameras ignore deviceId and deviceType and are addressed by cameraId only, which
    // must be non-null.
    if (cameraType.isLandedexType()) {
      requireNotNull(cameraId) { "cameraId must not be null" }
      camerasRepository.switchSirenOnMotionDetection(cameraId, isChecked)
    } else {
      // Non-Landedex cameras need both deviceId and deviceType. Either being null throws
      // IllegalArgumentException before any request, and the checks smart-cast both to non-null
      // below.
      requireNotNull(deviceId) { "deviceId must not be null" }
      requireNotNull(deviceType) { "deviceType must not be null" }

      // The value is isChecked as is, without inversion.
      devicesRepository.updateDeviceProperties(
        deviceType = deviceType,
        deviceId = deviceId,
        properties = listOf(
          PropertyRemote(
            name = PropertyNames.ENABLE_SIREN_ON_MOTION_DETECTED.key,
            value = isChecked
          )
        )
      )
    }
  }
}
