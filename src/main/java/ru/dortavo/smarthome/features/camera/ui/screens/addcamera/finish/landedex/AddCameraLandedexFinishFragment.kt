/*
 * Ties the Landedex variant of the add-camera finish screen to its view model class, which is
 * handed to the generic finish fragment, and fills its dependencies from the camera flow screen
 * component.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex

import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishFragment

class AddCameraLandedexFinishFragment :
    AddCameraFinishFragment<AddCameraLandedexFinishViewModel>(
        AddCameraLandedexFinishViewModel::class
    ) {
    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }
}
