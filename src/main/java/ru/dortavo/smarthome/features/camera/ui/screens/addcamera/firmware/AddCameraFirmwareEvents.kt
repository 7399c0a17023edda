/*
 * Defines the navigation events of the firmware step, and each one builds its target camera
 * connection screen in getScreen. Failed opens the generic camera connection error, and
 * CameraAlreadyExists opens the already-added screen with its details map. Both pass the camera
 * type and the optional connection info on to that screen.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.NavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.error.Errors
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.CameraConnectionScreens
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.terrakok.cicerone.android.support.SupportAppScreen

internal sealed class AddCameraFirmwareEvents : NavigationEvent {

    /**
     * As a data class, two failures with equal camera type and connection info are equal.
     */
    data class Failed(val cameraType: CameraType, val connectionInfo: ConnectionInfo?) : AddCameraFirmwareEvents() {
        override fun getScreen(resources: ResourcesProvider): SupportAppScreen {
            return CameraConnectionScreens.Error(Errors.CameraConnectionError(cameraType, connectionInfo))
        }
    }

    /**
     * A plain class, so its events compare by identity, unlike Failed.
     */
    class CameraAlreadyExists(
        private val details: Map<String, Any>?,
        private val cameraType: CameraType,
        private val connectionInfo: ConnectionInfo?
    ) : AddCameraFirmwareEvents() {
        override fun getScreen(resources: ResourcesProvider): SupportAppScreen {
            return CameraConnectionScreens.CameraAlreadyAdded(details, resources, cameraType, connectionInfo)
        }
    }
}
