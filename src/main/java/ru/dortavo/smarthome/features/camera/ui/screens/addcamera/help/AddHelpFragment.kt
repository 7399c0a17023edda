package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.help

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.AbstractHelpFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.CameraConnectionHelpViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

class AddHelpFragment : AbstractHelpFragment<CameraConnectionHelpViewModel>(
    CameraConnectionHelpViewModel::class
) {

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pb.show()

        collectOnStart(viewModel.content) { content ->
            if (content == null) return@collectOnStart

            binding.pb.hide()
            binding.configureMainInfo(
                CameraView.Type(
                    0,
                    CameraView.Type.Overlay(R.drawable.ic_info_letter)
                ),
                content.textAlign,
                content.title,
                content.text,
                null
            )
            val cameraBinding = ViewCameraBinding.bind(binding.ivMainInfo)
            Glide.with(cameraBinding.ivCamera).load(content.imageUrl).into(cameraBinding.ivCamera)

            binding.content.isVisible = true
        }
    }
}
