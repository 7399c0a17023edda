/*
 * Screen shown in the reconnect flow when location access is declined; it reuses the shared
 * declined-location screen with its own view model and the reconnect title, injected from the
 * camera flow component.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo

import androidx.annotation.StringRes
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoLocationDeclinedFragment

class ReconnectCameraGeoLocationDeclinedFragment :
    CameraGeoLocationDeclinedFragment<ReconnectCameraGeoLocationDeclinedViewModel>(
        viewModelClass = ReconnectCameraGeoLocationDeclinedViewModel::class,
    ) {
    @StringRes
    override val titleRes: Int = R.string.reconnect_camera_title

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }
}
