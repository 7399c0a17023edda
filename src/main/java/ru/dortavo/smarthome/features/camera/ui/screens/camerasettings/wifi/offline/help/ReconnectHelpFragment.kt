/*
 * Help screen of the reconnect flow: after the base help fragment sets up its view, it fills the
 * shared camera-connection layout with a camera image carrying the info-letter overlay and the
 * battery QR help description, centered.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.help

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.databinding.FragmentBaseCameraConnectionBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.AbstractHelpFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.CameraConnectionHelpViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

class ReconnectHelpFragment : AbstractHelpFragment<CameraConnectionHelpViewModel>(CameraConnectionHelpViewModel::class) {

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the binding property once into a typed local, so configureMainInfo is called on
        // FragmentBaseCameraConnectionBinding.
        val binding: FragmentBaseCameraConnectionBinding = binding
        // The two null arguments are passed as they are; only the camera type, the description
        // text and Center alignment are set.
        binding.configureMainInfo(
            CameraView.Type(
                    overlay = CameraView.Type.Overlay(
                            R.drawable.ic_info_letter,
                        ),
                ),
            null,
            R.string.camera_battery_qr_help_description,
            TextAlignment.Center,
            null,
        )
    }
}
