/*
 * Lists the outcomes of the prepare-settings step as navigation events. getScreen turns each one
 * into a camera connection screen. There are three outcomes: the camera is already added, the
 * connection failed, or the firmware must be upgraded.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.NavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.error.Errors
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.CameraConnectionScreens
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.terrakok.cicerone.android.support.SupportAppScreen

sealed class PrepareSettingsNavigationEvents : NavigationEvent {

    /**
     * Passes the details, camera type and connection info straight to the already-added screen,
     * together with the resources provider given to getScreen.
     */
    class CameraAlreadyExists(
        private val details: Map<String, Any?>?,
        private val cameraType: CameraType,
        private val connectionInfo: ConnectionInfo?,
    ) : PrepareSettingsNavigationEvents() {

        override fun getScreen(resources: ResourcesProvider): SupportAppScreen =
            CameraConnectionScreens.CameraAlreadyAdded(
                details = details,
                resourcesProvider = resources,
                cameraType = cameraType,
                connectionInfo = connectionInfo,
            )
    }

    /**
     * This event is a data class, unlike the other two, so two Failed events with the same type
     * and info are equal. Its values are wrapped in a camera connection error.
     */
    data class Failed(
        val cameraType: CameraType,
        val connectionInfo: ConnectionInfo?,
    ) : PrepareSettingsNavigationEvents() {

        override fun getScreen(resources: ResourcesProvider): SupportAppScreen =
            CameraConnectionScreens.Error(
                error = Errors.CameraConnectionError(
                    cameraType = cameraType,
                    connectionInfo = connectionInfo,
                ),
            )
    }

    /**
     * Requires a non-null request id, whereas ConnectionRequestArgs lets it be null.
     */
    class UpgradeFirmware(
        val requestId: String,
        val cameraType: CameraType,
    ) : PrepareSettingsNavigationEvents() {

        override fun getScreen(resources: ResourcesProvider): SupportAppScreen =
            CameraConnectionScreens.Firmware(
                requestId = requestId,
                cameraType = cameraType,
            )
    }
}
