/*
 * Shows a progress screen while the camera's Wi-Fi reconnection is checked: a router image, a
 * centred connecting title and a footer holding only a progress item. Polling is tied to
 * visibility, since tracking starts in onStart and stops in onStop. The outcome comes back as
 * navigation events from ReconnectCheckViewModel, so the fragment itself never decides where to go
 * next.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check

import android.os.Bundle
import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.decorator.ItemOffsets
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.FooterExtraContent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.ProgressUi

class ReconnectCheckFragment :
    BaseCameraConnectionFragment<ReconnectCheckViewModel>(ReconnectCheckViewModel::class) {

    override val titleRes = R.string.wifi_changing

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart. Each start cancels any earlier job and launches a new check,
        // so coming back to the screen resumes polling.
        viewModel.startTracking()
    }

    override fun onStop() {
        // The polling job is cancelled before super.onStop, so no check is left running while the
        // fragment is stopped.
        viewModel.stopTracking()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            configureToolbar(
                popUpEnabled = false
            )
            // Only footer content is supplied. Its single ProgressUi is both the first and the
            // last item, so it gets the 24 top offset and the 84 bottom offset.
            configureControls(
                null,
                null,
                FooterExtraContent(
                    content = listOf(ProgressUi()),
                    offsets = ItemOffsets(lastItemBottomOffset = 84, firstItemTopOffset = 24)
                ),
                null,
                true
            )

            configureMainInfo(
                CameraView.Type(
                    R.drawable.img_router_2ghz
                ),
                R.string.connecting_to_wifi,
                null,
                TextAlignment.Center,
                null,
            )
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns true for every back press, which matches the toolbar built with popUpEnabled =
     * false.
     */
    override fun onBackPressed() = true
}
