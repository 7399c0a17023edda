/*
 * Works out the firmware update state of one camera, by one of two paths chosen by camera type.
 * For MtsAi or Zentarix types it reads the device's properties from the devices repository and
 * compares the current version with the latest version from the integration repository, using
 * compareVersions. For other types it asks the cameras repository whether an update exists or is
 * running. Each check writes its outcome to firmwareState, and an available update can also push
 * its version to showFirmwareUpdateModal.
 */
package ru.dortavo.smarthome.features.camera.domain.live

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.Triple

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getString

import timber.log.Timber

class CameraFirmwareContentHolder @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val integrationRepository: IntegrationRepository,
) {
    /**
     * Stays null until a check sets a state; a check that returns early leaves the previous value
     * in place.
     */
    private val _firmwareState = MutableStateFlow<CameraFirmwareState?>(null)
    val firmwareState: StateFlow<CameraFirmwareState?> = _firmwareState

    /**
     * With no replay buffer, a version emitted while nothing is collecting is dropped, not
     * delivered later.
     */
    private val _showFirmwareUpdateModal = MutableSharedFlow<String>()
    val showFirmwareUpdateModal: Flow<String> = _showFirmwareUpdateModal

    /**
     * A missing id for the chosen path is only logged, and the current state is left unchanged.
     */
    suspend fun checkFirmwareVersion(
        cameraType: CameraType?,
        cameraId: Int?,
        deviceId: String?,
        offeredFirmwareVersion: String?,
    ) {
        if (CameraType.isMtsAiOrZentarixCamera(cameraType)) {
            if (deviceId != null) {
                checkFirmwareForMtsAiCamera(deviceId, cameraType, offeredFirmwareVersion)
            } else {
                Timber.d("checkFirmwareVersion: cameraType: $cameraType, deviceId == null")
            }
        } else {
            if (cameraId != null) {
                checkFirmwareForLandedexCamera(cameraId, offeredFirmwareVersion)
            } else {
                Timber.d("checkFirmwareVersion: cameraType: $cameraType, cameraId == null")
            }
        }
    }

    /**
     * Returns model, serial number and firmware in that order; on the MtsAi/Zentarix path a
     * missing device or property gives an empty string.
     */
    suspend fun getCameraDetails(
        cameraId: Int?,
        deviceId: String?,
        cameraType: CameraType?,
    ): Triple<String, String, String> {
        return if (CameraType.isMtsAiOrZentarixCamera(cameraType)) {
            val device = deviceId?.let { devicesRepository.getDevice(it) }
            val properties = device?.properties
            val firmware = properties?.getString(PropertyNames.FIRMWARE_CURRENT_VERSION.key) ?: ""
            val model = properties?.getString(PropertyNames.MODEL_NAME.key) ?: ""
            val numSerial = device?.serialNumber ?: ""
            Triple(model, numSerial, firmware)
        } else {
            // Non-MtsAi/Zentarix types require cameraId; null throws here.
            val cameraDetails = camerasRepository.getCameraDetails(cameraId!!)
            val model = cameraDetails.model ?: ""
            val numSerial = cameraDetails.serialNumber ?: ""
            val firmware = cameraDetails.firmwareVersion ?: ""
            Triple(model, numSerial, firmware)
        }
    }

    private suspend fun checkFirmwareForLandedexCamera(cameraId: Int, offeredFirmwareVersion: String?) {
        val checkFirmware = camerasRepository.checkFirmware(cameraId)
        val newVersion = checkFirmware.firmwareUpdate
        // A null flag counts as not updating.
        val isUpdating = checkFirmware.isUpdating ?: false

        // The order of the cases matters: an update in progress wins, so a pending newVersion is
        // ignored while isUpdating is true.
        when {
            isUpdating -> {
                setUpdateStartedState()
            }
            newVersion == null -> {
                Timber.d("checkFirmwareForLandedexCamera: camera is updated, newVersion == null")
                // Stores the caller's offered version, which may be null, because the check result
                // supplies no current version here.
                _firmwareState.value = CameraFirmwareState.Updated(offeredFirmwareVersion)
            }
            else -> {
                Timber.d("checkFirmwareForLandedexCamera: new update is available!, newVersion: $newVersion")
                setUpdateAvailableState(offeredFirmwareVersion, newVersion)
            }
        }
    }

    private suspend fun checkFirmwareForMtsAiCamera(
        deviceId: String,
        cameraType: CameraType?,
        offeredFirmwareVersion: String?,
    ) {
        val cameraDevice = devicesRepository.getDevice(deviceId)
        val properties = cameraDevice?.properties
        val isFirmwareUpdating = properties?.getBoolean(PropertyNames.IS_FIRMWARE_UPDATING.key)

        if (isFirmwareUpdating == true) {
            Timber.d("checkFirmwareForMtsAiCamera: firmware is updating!")
            setUpdateStartedState()
            return
        }

        // A missing version becomes "", and compareVersions sorts it below any non-empty version
        // ("" vs "1" gives a negative result), so an update is then offered.
        val updateVersion = properties?.getString(PropertyNames.FIRMWARE_CURRENT_VERSION.key) ?: ""
        if (cameraType == null) return

        val deviceType = CameraType.getDeviceType(cameraType)
        val lastFirmwareVersionResult = runCatching {
            integrationRepository.getLastFirmwareVersion(deviceType)
        }
        // Cancellation must not be swallowed together with other failures
        val error = lastFirmwareVersionResult.exceptionOrNull()
        if (error is CancellationException) throw error
        // A failed or null lookup returns without changing the state.
        val lastFirmwareVersion = lastFirmwareVersionResult.getOrNull() ?: return

        // Versions compare component by component, numerically where both parts are numbers,
        // e.g. "2.9" < "2.10"; an update is offered only when the current version sorts lower.
        if (compareVersions(updateVersion, lastFirmwareVersion) < 0) {
            Timber.d("checkFirmwareForMtsAiCamera: new update is available!, newVersion: $lastFirmwareVersion")
            setUpdateAvailableState(offeredFirmwareVersion, lastFirmwareVersion)
        } else {
            Timber.d("checkFirmwareForMtsAiCamera: camera is updated, update version: $updateVersion")
            _firmwareState.value = CameraFirmwareState.Updated(updateVersion)
        }
    }

    /**
     * Always marks the update as available, but prompts only when the latest version differs from
     * the one already offered, e.g. offered "2.1" and latest "2.1" sets the state with no modal.
     */
    private suspend fun setUpdateAvailableState(offeredFirmwareVersion: String?, lastFirmwareVersion: String) {
        _firmwareState.value = CameraFirmwareState.UpdateAvailable(lastFirmwareVersion)
        if (lastFirmwareVersion != offeredFirmwareVersion) {
            _showFirmwareUpdateModal.emit(lastFirmwareVersion)
        }
    }

    /**
     * Public and non-suspending, so a caller can switch to Updating directly, for example after
     * starting an update.
     */
    fun setUpdateStartedState() {
        _firmwareState.value = CameraFirmwareState.Updating
    }
}

/**
 * Callers should test only the sign, since string comparison may return any magnitude. A missing
 * part counts as "", so "1.2" vs "1.2.0" compares "" with "0" and sorts "1.2" lower.
 */
internal fun compareVersions(a: String, b: String): Int {
    val left = a.split(".")
    val right = b.split(".")
    for (i in 0 until maxOf(left.size, right.size)) {
        val l = left.getOrElse(i) { "" }
        val r = right.getOrElse(i) { "" }
        val ln = l.toLongOrNull()
        val rn = r.toLongOrNull()
        // Text comparison is used unless both parts are numbers, so "10" vs "9b" compares as
        // strings and "10" sorts lower.
        val result = if (ln != null && rn != null) ln.compareTo(rn) else l.compareTo(r)
        if (result != 0) return result
    }
    return 0
}
