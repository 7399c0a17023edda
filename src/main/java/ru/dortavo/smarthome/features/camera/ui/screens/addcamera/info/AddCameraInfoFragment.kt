/*
 * Supplies the add-camera version of the shared camera info screen. It injects itself through the
 * camera flow screen component, and create builds instances whose arguments carry the details and
 * the camera type.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info

import androidx.core.os.bundleOf
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoFragment

class AddCameraInfoFragment :
    AbstractCameraInfoFragment<AddCameraInfoViewModel>(AddCameraInfoViewModel::class) {

    override fun injectDependencies() = CameraComponentHolder.cameraFlowScreenComponent.inject(
        this,
    )

    companion object {

        fun create(
            details: AbstractCameraInfoFragment.Details,
            cameraType: CameraType,
        ): AddCameraInfoFragment = AddCameraInfoFragment().apply {
            // The camera type is stored as its enum name string under ARG_CAMERA_TYPE, next to the
            // details object stored under "details".
            arguments = bundleOf(
                "details" to details,
                "ARG_CAMERA_TYPE" to cameraType.name,
            )
        }
    }
}
