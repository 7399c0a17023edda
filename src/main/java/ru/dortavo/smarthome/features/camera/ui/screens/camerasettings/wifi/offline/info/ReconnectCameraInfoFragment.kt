/*
 * Reconnect-flow camera info screen built on the shared info fragment; create builds an instance
 * with its details and camera type as arguments.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info

import androidx.core.os.bundleOf
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoFragment

class ReconnectCameraInfoFragment : AbstractCameraInfoFragment<ReconnectCameraInfoViewModel>(
    viewModelClass = ReconnectCameraInfoViewModel::class,
) {
    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    companion object {
        fun create(
            details: AbstractCameraInfoFragment.Details,
            cameraType: CameraType,
        ): ReconnectCameraInfoFragment =
            ReconnectCameraInfoFragment().apply {
                // The camera type goes in as its enum name string, so reading it back means
                // converting the name to CameraType; details must be a type that bundleOf accepts,
                // or bundleOf throws IllegalArgumentException.
                arguments =
                    bundleOf(
                        "details" to details,
                        "ARG_CAMERA_TYPE" to cameraType.name,
                    )
            }
    }
}
