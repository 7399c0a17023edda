/*
 * Starts camera firmware updates and polls until the camera reports it is updated, choosing one of
 * two paths by camera type. For MtsAi/Zentarix cameras that have a device id, the update is a
 * property command through the devices repository plus a cached updating flag. Polling then
 * compares the synced device's current version with a latest version fetched from the integration
 * repository. Other cameras update through the cameras repository by camera id and poll its
 * firmware check. Both pollers recurse after each delay and report success only through the
 * listener. The instance keeps the fetched latest version and the elapsed MtsAi polling time
 * between calls.
 */
package ru.dortavo.smarthome.features.camera.domain.info

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.delay

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.live.compareVersions
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getString

import timber.log.Timber

class CameraFirmwareUpdateUseCase @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val integrationRepository: IntegrationRepository,
) {

    /**
     * Fetched on the first MtsAi poll that finds it null, then reused by every later poll and
     * later check on this instance. It stays null while fetches fail.
     */
    private var firmwareLastVersion: String? = null

    /**
     * Grows by 5 s on each MtsAi/Zentarix poll, reset when a new update check starts.
     */
    private var pollingTime = 0L

    /**
     * A null or blank version only logs and returns. An MtsAi/Zentarix camera with a null deviceId
     * falls through to the cameras-repository branch.
     */
    suspend fun updateFirmware(
        cameraId: Int?,
        newFirmwareVersion: String?,
        cameraType: CameraType,
        deviceId: String?,
    ) {
        if (newFirmwareVersion.isNullOrBlank()) {
            Timber.d("Unable to start camera update: firmware version is: $newFirmwareVersion")
            return
        }

        if (deviceId != null && CameraType.isMtsAiOrZentarixCamera(cameraType)) {
            val type = CameraType.getDeviceType(cameraType)
            val property = Property(
                PropertyNames.UPGRADE_FIRMWARE.key,
                newFirmwareVersion,
            )
            devicesRepository.sendPropertyCommand(deviceId, type, property)

            // Помечаем устройство в кэше как обновляющее прошивку
            devicesRepository.getDevice(deviceId)?.let {
                // Appending the flag keeps the other cached properties. The poller reads this flag
                // to decide whether to keep waiting while the versions differ.
                val updatedProperties = it.properties + Property(
                    PropertyNames.IS_FIRMWARE_UPDATING.key,
                    true,
                )

                devicesRepository.updateDevicePropertiesCache(it, updatedProperties)
            }
        } else {
            // Throws IllegalArgumentException when cameraId is null, including for an
            // MtsAi/Zentarix camera passed without a deviceId.
            val cameraIdNotNull = requireNotNull(cameraId) { "Camera id should not be null!" }
            camerasRepository.updateFirmware(cameraIdNotNull, newFirmwareVersion)
        }
    }

    suspend fun startUpdateCheckJob(
        cameraId: Int?,
        deviceId: String?,
        cameraType: CameraType,
        updateListener: (cameraFirmwareState: CameraFirmwareState) -> Unit,
        checkInterval: Long = CAMERA_UPDATE_POLLING_INTERVAL,
    ) {
        // MtsAi/Zentarix cameras need deviceId and always poll every 5 s, ignoring checkInterval;
        // other cameras need cameraId.
        if (CameraType.isMtsAiOrZentarixCamera(cameraType)) {
            // Reset so the five-minute resend window counts from this call, because the recursive
            // polls only add to it.
            pollingTime = 0L
            startMtsAiCameraUpdateCheckJob(
                deviceId = deviceId,
                cameraType = cameraType,
                updateListener = updateListener,
            )
        } else {
            // Only the first wait uses checkInterval; every later wait is fixed at 5 s.
            startLandedexCameraUpdateCheckJob(
                cameraId = cameraId,
                updateCheckInterval = checkInterval,
                updateListener = updateListener,
            )
        }
    }

    private suspend fun startMtsAiCameraUpdateCheckJob(
        deviceId: String?,
        cameraType: CameraType,
        updateListener: (cameraFirmwareState: CameraFirmwareState) -> Unit,
    ) {
        requireNotNull(deviceId) { "Device id should not be null!" }

        // The wait also comes before the first sync, and pollingTime counts only these delays, not
        // network time.
        delay(CAMERA_UPDATE_POLLING_INTERVAL)
        pollingTime += CAMERA_UPDATE_POLLING_INTERVAL

        val device = devicesRepository.syncDevice(deviceId)

        // A missing device or property gives an empty current version.
        val firmwareCurrent = device?.properties?.getString(PropertyNames.FIRMWARE_CURRENT_VERSION.key).orEmpty()

        Timber.d(
            "startMtsAiCameraUpdateCheckJob firmwareCurrent=$firmwareCurrent last=$firmwareLastVersion $device",
        )

        if (firmwareLastVersion == null) {
            firmwareLastVersion = runCatching {
                integrationRepository.getLastFirmwareVersion(
                    typeId = CameraType.getDeviceType(cameraType),
                )
            }.onFailure {
                // Other failures leave the value null, while cancellation is rethrown so
                // cancelling the polling coroutine still stops it.
                if (it is CancellationException) throw it
            }.getOrNull()
        }

        val isFirmwareUpdating: Boolean =
            device?.properties?.getBoolean(PropertyNames.IS_FIRMWARE_UPDATING.key) ?: false

        // Without a known latest version, the check ends with no listener call and no further
        // polling.
        if (firmwareLastVersion == null) return

        if (firmwareCurrent == firmwareLastVersion) {
            updateListener(
                CameraFirmwareState.Updated(
                    firmwareCurrent,
                ),
            )
        } else if (isFirmwareUpdating || compareVersions(firmwareCurrent, firmwareLastVersion.orEmpty()) >= 0) {
            // With 5 s steps, the limit is reached on the 60th poll (60 × 5000 = 300000 ms). The
            // command is then resent once, and the check returns without polling again or calling
            // the listener.
            if (pollingTime >= CAMERA_MTS_AI_POLLING_TIME) {
                // Если время ожидания обновления достигло CAMERA_MTS_AI_POLLING_TIME, то отправляем повторно
                // команду обновления.
                updateFirmware(
                    cameraId = null,
                    newFirmwareVersion = firmwareLastVersion,
                    cameraType = cameraType,
                    deviceId = deviceId,
                )
            } else {
                startMtsAiCameraUpdateCheckJob(
                    deviceId = deviceId,
                    cameraType = cameraType,
                    updateListener = updateListener,
                )
            }
        } else {
            // Reached when compareVersions gives a negative result and no update is flagged. The
            // IllegalStateException propagates out of startUpdateCheckJob.
            error("Camera is not updated!")
        }
    }

    private suspend fun startLandedexCameraUpdateCheckJob(
        cameraId: Int?,
        updateCheckInterval: Long,
        updateListener: (cameraFirmwareState: CameraFirmwareState) -> Unit,
    ) {
        requireNotNull(cameraId) { "Camera id should not be null!" }

        delay(updateCheckInterval)

        val cameraUpdate = camerasRepository.checkFirmware(cameraId)

        if (cameraUpdate.firmwareUpdate == null) {
            // A null firmwareUpdate means nothing is left to install, so it is reported without a
            // version. Otherwise polling continues every 5 s with no time limit.
            updateListener(CameraFirmwareState.Updated(currentVersion = null))
        } else {
            startLandedexCameraUpdateCheckJob(
                cameraId = cameraId,
                updateCheckInterval = CAMERA_UPDATE_POLLING_INTERVAL,
                updateListener = updateListener,
            )
        }
    }

    companion object {
        /**
         * Serves both as the default first wait for other cameras and as the fixed MtsAi poll
         * step.
         */
        const val CAMERA_UPDATE_POLLING_INTERVAL = 5000L // 5sec.

        /**
         * 5 × 60 × 1000 = 300000 ms.
         */
        private const val CAMERA_MTS_AI_POLLING_TIME = 5 * 60 * 1000L // 5min.
    }
}
