/*
 * Sends a sound-detection toggle to one of three backends, chosen by camera type. MTS AI backend
 * and Zentarix cameras first read the stored device by deviceId to decide whether
 * SOUND_DETECTION_IS_ON is sent along with SOUND_DETECTION. Both then pass their list through the
 * private updateDeviceProperties helper. All other cameras switch audio on arming by cameraId.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getString

/**
 * Use case to toggle camera sound detection.
 */
public class CameraSoundDetectionUseCase @Inject constructor(
  private val camerasRepository: CamerasRepository,
  private val devicesRepository: DevicesRepository
) {

  /**
   * Enables or disables sound detection for the camera.
   *
   * @param cameraType Type of the camera being updated.
   * @param deviceType Device type.
   * @param deviceId Device id, used for MTS AI backend and Zentarix cameras.
   * @param cameraId Camera identifier, used for other cameras.
   * @param isChecked Sound detection enabled state.
   */
  public suspend operator fun invoke(
    cameraType: CameraType,
    deviceType: Int?,
    deviceId: String?,
    cameraId: Int?,
    isChecked: Boolean
  ) {
    if (CameraType.isMtsAiBackendCamera(cameraType)) {
      // A null deviceId skips the lookup, so device stays null and the null id fails later inside
      // updateDeviceProperties.
      val device = deviceId?.let { devicesRepository.getDevice(it) }

      // True only when REC_MODE equals "by_event"; a missing device, missing properties or any
      // other mode gives false.
      val isRecModeByEvent = device?.properties?.let { properties ->
        properties.getString(name = PropertyNames.REC_MODE.key) == "by_event"
      } ?: false

      // SOUND_DETECTION is always first, so the list holds one or two entries. For example,
      // REC_MODE "by_event" with isChecked = true sends both keys as true.
      val properties = buildList {
        add(
          PropertyRemote(
            name = PropertyNames.SOUND_DETECTION.key,
            value = isChecked
          )
        )
        if (isRecModeByEvent) {
          add(
            PropertyRemote(
              name = PropertyNames.SOUND_DETECTION_IS_ON.key,
              value = isChecked
            )
          )
        }
      }

      updateDeviceProperties(
        deviceId = deviceId,
        deviceType = deviceType,
        properties = properties
      )
    } else if (CameraType.isZentarixCamera(cameraType)) {
      val properties: MutableList<PropertyRemote> = mutableListOf()
      properties += PropertyRemote(
        name = PropertyNames.SOUND_DETECTION.key,
        value = isChecked
      )
      val device = deviceId?.let { devicesRepository.getDevice(it) }
      // Comparing with true turns a missing device or property into false.
      val isMotionDetectionOn = device?.properties?.getBoolean(PropertyNames.MOTION_DETECTION_IS_ON.key) == true
      val isSoundDetectionOn = device?.properties?.getBoolean(PropertyNames.SOUND_DETECTION_IS_ON.key) == true
      // For example, motion on and sound off sends both keys set to isChecked, while both off
      // sends only SOUND_DETECTION.
      if (isMotionDetectionOn || isSoundDetectionOn) {
        properties += PropertyRemote(
          name = PropertyNames.SOUND_DETECTION_IS_ON.key,
          value = isChecked
        )
      }

      updateDeviceProperties(
        deviceId = deviceId,
        deviceType = deviceType,
        properties = properties
      )
    } else {
      // This path ignores deviceId and deviceType, and a null cameraId throws
      // IllegalArgumentException before the repository call.
      requireNotNull(cameraId) { "cameraId must not be null" }
      camerasRepository.switchAudioOnArming(cameraId, isChecked)
    }
  }

  /**
   * The null checks smart-cast both values. A null deviceType is caught only after getDevice has
   * already run.
   */
  private suspend fun updateDeviceProperties(
    deviceId: String?,
    deviceType: Int?,
    properties: List<PropertyRemote>,
  ) {
    requireNotNull(deviceId) { "deviceId must not be null" }
    requireNotNull(deviceType) { "deviceType must not be null" }

    devicesRepository.updateDeviceProperties(
      deviceType = deviceType,
      deviceId = deviceId,
      properties = properties
    )
  }
}
