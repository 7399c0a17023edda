package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.AbstractCameraGeoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents

class AddCameraGeoFragment :
    AbstractCameraGeoFragment<AddCameraGeoViewModel>(AddCameraGeoViewModel::class) {

    override val titleRes: Int = R.string.add_camera_title
    override val navigationEvents: CameraGeoNavigationEvents = AddCameraFlowNavigationEvents.Geo()

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectOnStart(viewModel.content) { content ->
            content.asMainInfoOnToggleEnabled(binding.ivGeo, ::configureStaticMainInfo)
        }
    }
}
