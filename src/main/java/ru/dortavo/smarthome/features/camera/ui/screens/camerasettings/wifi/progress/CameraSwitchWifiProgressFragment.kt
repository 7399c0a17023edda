/*
 * Shows a blocking progress screen while the camera switches Wi-Fi. It sets up the toolbar, a
 * progress footer and the router image, then starts viewModel.switchWifi.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress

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

class CameraSwitchWifiProgressFragment :
    BaseCameraConnectionFragment<CameraSwitchWifiProgressViewModel>(CameraSwitchWifiProgressViewModel::class) {

    override val titleRes: Int = R.string.wifi_changing

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The up button is off and onBackPressed always returns true, so the user cannot leave
            // mid-switch.
            configureToolbar(
                popUpEnabled = false
            )
            // The footer holds a single ProgressUi, with a 24 top offset on the first item and an
            // 84 bottom offset on the last.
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
                CameraView.Type(R.drawable.img_router_2ghz),
                R.string.connecting_to_wifi,
                null,
                TextAlignment.Center,
                null
            )
        }
        // Unlike the reconnect screens, super runs after this screen's own configuration.
        super.onViewCreated(view, savedInstanceState)
        // Called on every onViewCreated, so a recreated view starts the switch again.
        viewModel.switchWifi()
    }

    // Back presses are consumed while the Wi-Fi switch is in progress
    override fun onBackPressed(): Boolean = true
}
