/*
 * Handles a retry of a camera firmware update. It reloads the device and its latest available
 * firmware version, then opens a fresh camera info screen with the update dialog set to show. Load
 * failures other than cancellation show an error. A missing device or an unsupported camera type
 * ends the flow silently.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString

class RetryCameraUpdateViewModel @Inject constructor(
    private val deviceRepository: DevicesRepository,
    private val integrationRepository: IntegrationRepository,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel() {

    /**
     * Runs in the view model's coroutine scope. The Result from runCatching covers only the two
     * repository calls. Exceptions thrown inside onSuccess are therefore not caught by the
     * trailing onFailure.
     */
    fun onRetryUpdateClicked(deviceId: String) {
        launch {
            runCatching {
                val device = deviceRepository.getDevice(deviceId)
                // The firmware lookup needs the device type, so it is skipped and left null when
                // no device is found.
                val lastFirmware = device?.let { integrationRepository.getLastFirmwareVersion(it.type) }
                device to lastFirmware
            }.onFailure {
                // Cancellation must propagate instead of being reported as an error
                if (it is CancellationException) throw it
            }.onSuccess { (device, lastFirmwareVersion) ->
                val deviceModel = device?.properties?.getString("MODEL_NAME").orEmpty()
                // Model name and current version default to empty strings when the device or the
                // property is absent.
                val currentFirmwareVersion =
                    device?.properties?.getString(PropertyNames.FIRMWARE_CURRENT_VERSION.key).orEmpty()
                val screenArgs = device?.let {
                    // return@onSuccess leaves only the lambda. An unknown camera type or a null
                    // device navigates nowhere and reports no error.
                    val cameraType = CameraType.getCameraTypeByDevice(it.type) ?: return@onSuccess
                    CameraScreens.CameraInfo.Args(
                        cameraId = null,
                        cameraName = it.name.orEmpty(),
                        cameraModel = deviceModel,
                        cameraSerialNumber = it.serialNumber.orEmpty(),
                        cameraFirmwareVersion = currentFirmwareVersion,
                        cameraNewFirmwareVersion = lastFirmwareVersion,
                        cameraType = cameraType,
                        deviceId = deviceId,
                        showUpdateFromLive = true,
                        false,
                    )
                } ?: return@onSuccess
                // Replaces the top screen with the rebuilt info screen instead of pushing another
                // one.
                router.replaceIfTop(CameraScreens.CameraInfo(screenArgs))
            }.onFailure { showError(resourcesProvider) }
        }
    }
}
