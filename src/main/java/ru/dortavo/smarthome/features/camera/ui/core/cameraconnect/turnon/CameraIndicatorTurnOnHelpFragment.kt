/*
 * Help screen that shows instructions loaded by its view model. A single help button calls
 * showHelpPage. Once content arrives, the screen fills the main info block with the title, text
 * and alignment, and loads the image with Glide.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

/**
 * Экран с инструкцией по включению индикатора камеры
 */
class CameraIndicatorTurnOnHelpFragment :
    BaseCameraConnectionFragment<CameraIndicatorTurnOnHelpViewModel>(CameraIndicatorTurnOnHelpViewModel::class) {
    override val titleRes: Int
        get() = R.string.add_camera_help_title

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            configureToolbar()
            this.configureControls(
                ControlUi(R.string.camera_connection_need_help) {
                    viewModel.showHelpPage()
                },
                null,
                null,
                null,
                true
            )
        }

        super.onViewCreated(view, savedInstanceState)

        collectOnStart(viewModel.content) { content ->
            content ?: return@collectOnStart
            binding.configureMainInfo(
                CameraView.Type(),
                content.textAlign,
                content.title,
                content.text,
                null,
            )
            // ivMainInfo is bound as a ViewCameraBinding to reach its ivCamera image view, which
            // is the target for imageUrl.
            ViewCameraBinding.bind(binding.ivMainInfo).ivCamera.run {
                Glide.with(this).load(content.imageUrl).into(this)
            }
        }
    }
}
