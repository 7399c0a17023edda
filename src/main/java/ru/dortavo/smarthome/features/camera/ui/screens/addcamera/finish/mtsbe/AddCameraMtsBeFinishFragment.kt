/*
 * Runs the shared add-camera finish screen with the MtsBe view model, adding only its injection
 * through the camera flow screen component.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe

import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishFragment

class AddCameraMtsBeFinishFragment : AddCameraFinishFragment<AddCameraMtsBeFinishViewModel>(
    AddCameraMtsBeFinishViewModel::class
) {
    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }
}
