/*
 * Watches one device and reports its firmware state to a callback, for as long as the device flow
 * keeps emitting. Each non-null device emission triggers a lookup of the latest firmware version
 * for that device's type. That version is compared with the device's reported current version and
 * its updating flag, and the result is mapped to a CameraFirmwareState. Emissions whose lookup
 * fails are skipped silently, except cancellation, which is rethrown.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getString

class DeviceFirmwareUpdateListenerUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val integrationRepository: IntegrationRepository,
) {
    /**
     * Suspends until the tracking flow completes or the caller's coroutine is cancelled, so
     * callers usually launch it in its own job.
     */
    suspend operator fun invoke(deviceId: String, updateListener: (CameraFirmwareState) -> Unit) {
        devicesRepository.trackDevice(deviceId).collect {
            // A null emission is skipped without calling the listener.
            it ?: return@collect
            // runCatching also traps cancellation, which is why onFailure rethrows it.
            runCatching {
                integrationRepository.getLastFirmwareVersion(it.type)
            }.onFailure {
                if (it is CancellationException) throw it
            }.onSuccess { newFirmware ->
                val currentFirmware = it.properties.getString(PropertyNames.FIRMWARE_CURRENT_VERSION.key)
                val isUpdating = it.properties.getBoolean(PropertyNames.IS_FIRMWARE_UPDATING.key)
                // Plain string equality, not a version ordering: any difference counts as a
                // different version.
                val newFirmwareSameAsCurrent = currentFirmware == newFirmware
                // Updating wins even when the current version is unknown. Example: current "1.2",
                // latest "1.3", not updating gives UpdateAvailable("1.3"); a null latest version
                // gives Updated("1.2").
                val cameraFirmwareState = when {
                    isUpdating == true -> CameraFirmwareState.Updating
                    // Without a known current version, this emission produces no callback at all.
                    currentFirmware == null -> return@collect
                    newFirmwareSameAsCurrent -> CameraFirmwareState.Updated(currentFirmware)
                    else -> newFirmware
                        ?.let { CameraFirmwareState.UpdateAvailable(it) }
                        ?: CameraFirmwareState.Updated(currentFirmware)
                }
                // Runs for every emission that reaches here, so an unchanged state is reported
                // again.
                updateListener(cameraFirmwareState)
            }
        }
    }
}
