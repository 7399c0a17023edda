/*
 * Completes adding a camera in the Landedex flow. Before the add-room step, preNavigateAddRoom
 * syncs the cameras and picks the one matching the serial number. It registers that camera as a
 * device, keeps the returned device id, and switches off offline notifications for battery
 * Landedex cameras. onNameDevice later opens the external naming screen and, on success, moves to
 * the Landedex final step. Both methods share the `camera` field, so preNavigateAddRoom must have
 * found a camera first; otherwise each shows an error.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex

import android.app.Activity
import javax.inject.Inject

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.data.remote.model.NewCameraRequest
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixInitializationHolder
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.CameraConnectionScreens
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishUiFactory
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.FinalStepArgs
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

class AddCameraLandedexFinishViewModel @Inject constructor(
    private val camerasRepository: CamerasRepository,
    agreementRepository: AgreementRepository,
    val resources: ResourcesProvider,
    uiFactory: AddCameraFinishUiFactory,
    roomsRepository: RoomsRepository,
    val locationsRepository: LocationsRepository,
    val devicesRepository: DevicesRepository,
    val externalScreens: CameraDependencies.ExternalScreens,
    cameraTariffScreenProvider: CameraTariffScreenProvider,
    connectionInfoProvider: ConnectionInfoProvider,
    checkCameraSubscriptionUseCase: CheckCameraSubscriptionUseCase,
    featureToggle: FeatureToggle,
    zentarixInitializationHolder: ZentarixInitializationHolder,
    enablementPlatformRepository: EnablementPlatformRepository
) : AddCameraFinishViewModel(
    camerasRepository, agreementRepository,
    resources, uiFactory, roomsRepository,
    locationsRepository, externalScreens, cameraTariffScreenProvider,
    connectionInfoProvider, checkCameraSubscriptionUseCase, featureToggle,
    zentarixInitializationHolder, enablementPlatformRepository
) {

    /**
     * Set only by preNavigateAddRoom. It is null before that runs, or when no synced camera has
     * the given serial number.
     */
    private var camera: Camera? = null
    /**
     * Holds the id returned by createDeviceAndGetId. It stays null when preNavigateAddRoom finds
     * no camera or no cameraType.
     */
    override var deviceId: String? = null

    /**
     * This flow never supplies an external camera id, so the getter always returns null and its
     * type narrows to Nothing?.
     */
    override val externalCameraId: Nothing?
        get() = null

    override suspend fun preNavigateAddRoom(serialNumber: String) {
        val cameras = camerasRepository.syncCameras()

        // Takes the first synced camera whose serial number equals the argument; any later
        // duplicates are ignored.
        camera = cameras.firstOrNull { camera ->
            camera.serialNumber == serialNumber
        }

        // Needs both the matched camera and the inherited cameraType. If either is missing, no
        // device is created and the error path runs.
        if (camera != null && cameraType != null) {
            deviceId =
                createDeviceAndGetId(camera = camera!!, cameraType = cameraType!!)
            // Battery cameras go offline regularly, so offline notifications are switched off
            if (cameraType!! == CameraType.BATTERY_LANDEDEX) {
                // Passes the camera's numeric id, not the public id that createDeviceAndGetId
                // stores on the device.
                disableNotificationsOnOffline(camera?.id!!)
            }
        } else {
            // After the error is shown, the return ends the method with deviceId left unchanged.
            showError(resources)
            return
        }
    }

    /**
     */

    override fun onNameDevice() {
        // Relies on the camera stored by preNavigateAddRoom. Without it the naming screen is not
        // opened and an error is shown instead.
        if (camera != null && cameraType != null) {
            // The naming screen is opened for a result; only Activity.RESULT_OK continues the
            // flow, and any other code leaves the user on this screen.
            router.startForCode(
                externalScreens.cameraCreateNameScreen(
                    null,
                    cameraId = camera!!.id,
                    cameraType = cameraType!!
                )
            ) { resultCode ->
                if (resultCode == Activity.RESULT_OK) {
                    // The success arguments combine the stored camera's public and numeric ids
                    // with the inherited cameraType and serialNumber, which must be non-null at
                    // this point.
                    router.navigateTo(
                        CameraConnectionScreens.FinalStepLandedex(
                            FinalStepArgs.Success(
                                cameraPublicId = camera!!.publicId,
                                cameraId = camera?.id!!,
                                cameraType = cameraType!!,
                                serialNumber = serialNumber!!
                            )
                        )
                    )
                }
            }
        } else {
            showError(resources)
            return
        }
    }

    /**
     * Creates a device of the type mapped from cameraType in the current location, linked to the
     * camera through a CAMERA_PID property holding camera.publicId. A missing location id is sent
     * as an empty string.
     */
    private suspend fun createDeviceAndGetId(camera: Camera, cameraType: CameraType): String {
        return devicesRepository.createCamera(
            deviceType = CameraType.getDeviceType(cameraType),
            cameraRequest = NewCameraRequest(
                locationId = locationsRepository.currentLocationId ?: "",
                properties = listOf(
                    PropertyRemote(
                        name = PropertyNames.CAMERA_PID.key,
                        value = camera.publicId
                    )
                )
            )
        )
    }

    /**
     * Passing false turns offline notifications off for the camera with this numeric id.
     */
    private suspend fun disableNotificationsOnOffline(cameraId: Int) {
        camerasRepository.switchNotificationOnCameraOffline(cameraId, false)
    }
}
