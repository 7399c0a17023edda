/*
 * Sends the info screen's single button to a destination chosen by RetryStrategy. Subclasses
 * supply the navigation events for the camera-specific targets.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info

import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel

abstract class AbstractCameraInfoViewModel(
    private val externalScreens: CameraDependencies.ExternalScreens
) : BaseCameraConnectionViewModel(externalScreens) {

    /**
     * Entire and Wifi emit a back-navigation event built for the given camera type. None pops one
     * screen, and Home pops back to the external home screen.
     */
    fun onRetryClick(details: AbstractCameraInfoFragment.Details, cameraType: CameraType) {
        when (details.retryStrategy) {
            AbstractCameraInfoFragment.Details.RetryStrategy.Entire -> onBackNavigationEvent(
                navigationEvents.backToStart(cameraType)
            )

            AbstractCameraInfoFragment.Details.RetryStrategy.Wifi -> onBackNavigationEvent(
                navigationEvents.backToWifiConnector(cameraType)
            )

            AbstractCameraInfoFragment.Details.RetryStrategy.None -> router.back()

            AbstractCameraInfoFragment.Details.RetryStrategy.Home -> router.backTo(externalScreens.home())
        }
    }

    /**
     * Used only for the Entire and Wifi strategies.
     */
    protected abstract val navigationEvents: CameraConnectInfoNavigationEvents
}
