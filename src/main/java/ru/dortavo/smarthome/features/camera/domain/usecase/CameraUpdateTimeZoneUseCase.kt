package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

/**
 * Use case to update camera timezone.
 */
public class CameraUpdateTimeZoneUseCase @Inject constructor(
  private val camerasRepository: CamerasRepository,
  private val devicesRepository: DevicesRepository
) {

  /**
   * Updates camera timezone.
   *
   * @param cameraType Type of the camera being updated.
   * @param deviceId Device id, used for non-Landedex cameras.
   * @param cameraId Camera identifier, used only for landedex-based cameras.
   * @param timeZoneIANACode IANA timezone code to apply.
   */
  public suspend operator fun invoke(
    cameraType: CameraType,
    deviceId: String?,
    cameraId: Int,
    timeZoneIANACode: String?
  ) {
    // cameraId is non-nullable, so this path needs no check. A null timeZoneIANACode throws
    // IllegalArgumentException here.
    if (cameraType.isLandedexType()) {
      camerasRepository.updateTimezone(cameraId, requireNotNull(timeZoneIANACode))
    } else {
      // deviceId is checked only on this path. The device type comes from cameraType rather than
      // from the caller.
      requireNotNull(deviceId) { "deviceId must not be null" }
      // A null timeZoneIANACode becomes a null TIMEZONE value.
      devicesRepository.updateDeviceProperties(
        deviceType = CameraType.getDeviceType(cameraType),
        deviceId = deviceId,
        properties = listOf(
          PropertyRemote(name = PropertyNames.TIMEZONE.key, value = timeZoneIANACode)
        )
      )
    }
  }
}
