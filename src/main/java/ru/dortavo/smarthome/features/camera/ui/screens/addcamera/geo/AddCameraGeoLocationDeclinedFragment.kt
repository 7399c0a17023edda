package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoLocationDeclinedFragment

class AddCameraGeoLocationDeclinedFragment :
    CameraGeoLocationDeclinedFragment<AddCameraGeoLocationDeclinedViewModel>(
        AddCameraGeoLocationDeclinedViewModel::class
    ) {

    override val titleRes: Int = R.string.add_camera_title

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }
}
