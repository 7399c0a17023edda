/*
 * Adapts the shared add-camera finish view model to the MtsBe flow. Every injected repository and
 * provider goes to the base class unchanged. The device id and external camera id come from the
 * camera stored in CreatedCameraHolder, not from screen arguments. Naming the device opens the
 * external name screen for a result, and the returned name, with the inherited camera type and
 * serial number, becomes the MtsBe success final step. If the camera type or device id is missing,
 * the base class's error display is used instead.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe

import android.os.Bundle

import javax.inject.Inject

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixInitializationHolder
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.CameraConnectionScreens
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishUiFactory
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.FinalStepArgs
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

class AddCameraMtsBeFinishViewModel @Inject constructor(
    val camerasRepository: CamerasRepository,
    val agreementRepository: AgreementRepository,
    val resources: ResourcesProvider,
    val uiFactory: AddCameraFinishUiFactory,
    val roomsRepository: RoomsRepository,
    val locationsRepository: LocationsRepository,
    val devicesRepository: DevicesRepository,
    val externalScreens: CameraDependencies.ExternalScreens,
    cameraTariffScreenProvider: CameraTariffScreenProvider,
    val connectionInfoProvider: ConnectionInfoProvider,
    checkCameraSubscriptionUseCase: CheckCameraSubscriptionUseCase,
    featureToggle: FeatureToggle,
    private val createdCameraHolder: CreatedCameraHolder,
    zentarixInitializationHolder: ZentarixInitializationHolder,
    enablementPlatformRepository: EnablementPlatformRepository
) : AddCameraFinishViewModel(
    camerasRepository,
    agreementRepository,
    resources,
    uiFactory,
    roomsRepository,
    locationsRepository,
    externalScreens,
    cameraTariffScreenProvider,
    connectionInfoProvider,
    checkCameraSubscriptionUseCase,
    featureToggle,
    zentarixInitializationHolder,
    enablementPlatformRepository,
) {
    /**
     * Null while the holder has no created camera; it is read again on each access, so it always
     * reflects what the holder currently stores.
     */
    override val deviceId: String?
        get() = createdCameraHolder.createdCamera?.deviceId

    /**
     * Read from the created camera's properties under the EXTERNAL_CAMERA_ID key; null when the
     * camera or its properties are null.
     */
    override val externalCameraId: String?
        get() = createdCameraHolder.createdCamera?.properties?.getString(PropertyNames.EXTERNAL_CAMERA_ID.key)

    override fun onNameDevice() {
        // Copying the property into a local lets the null check below smart-cast it, because the
        // getter may return a different value on every read.
        val deviceId = deviceId
        // cameraType is an inherited property, so it is not smart-cast after this check and is
        // re-asserted with !! at each use.
        if (cameraType != null && deviceId != null) {
            // The callback gets the bundle returned by the name screen; if the bundle or its
            // "data" string is null, nothing happens and the user stays on this screen.
            router.startForData(
                externalScreens.cameraCreateNameScreen(deviceId, null, cameraType!!)
            ) { data: Bundle? ->
                data?.getString("data")?.let { deviceName ->
                    router.navigateTo(
                        CameraConnectionScreens.FinalStep(
                            FinalStepArgs.SuccessMtsBe(
                                deviceId,
                                deviceName,
                                cameraType!!,
                                serialNumber
                            )
                        )
                    )
                }
            }
            // Without this return, showError would also run after the name screen has been
            // started.
            return
        }
        // Reached when either cameraType or deviceId is null, for example when no camera has been
        // created yet.
        showError(resources)
    }
}
