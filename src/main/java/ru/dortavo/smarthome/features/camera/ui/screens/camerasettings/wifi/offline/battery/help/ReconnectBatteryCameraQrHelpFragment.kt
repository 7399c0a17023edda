/*
 * Help screen that lists the indicator states a battery camera can show while it is reconnected by
 * QR code. Each state is a tappable card that sends a navigation event to the view model. The
 * cards are built once in onViewCreated and handed to contentAdapter. Their events come from a
 * HelpQrBatteryCamera object of the Wi-Fi reconnect flow, typed by the interface from the
 * add-camera help package, so taps lead into the reconnect flow rather than the add-camera flow.
 * Above the cards, the main info block shows the battery camera image with an info overlay and a
 * description.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.IssueCaseItem
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.ReconnectBatteryCameraQrHelpNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.ReconnectWifiCameraFlowNavigationEvents

class ReconnectBatteryCameraQrHelpFragment :
    BaseCameraConnectionFragment<BaseCameraConnectionViewModel>(
        BaseCameraConnectionViewModel::class,
    ) {

    override val titleRes = R.string.add_camera_help_title
    /**
     * Each card's click handler calls one of this object's methods at tap time to get the event it
     * passes to viewModel.onNavigationEvent.
     */
    private val helpNavigationEvents: ReconnectBatteryCameraQrHelpNavigationEvents =
        ReconnectWifiCameraFlowNavigationEvents.HelpQrBatteryCamera()

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        configureToolbar(R.string.add_camera_help_title)
        // The screen has no buttons and no footer, so the card list is its only interaction.
        configureControls(null, null, null, hasFooter = false)
        configureRecycler(
            SectionCardLayerDecoration(
                requireContext(),
                SectionCardLayerDecoration.HorizontalPadding.EMPTY,
                R.layout.item_camera_connection_help
            )
        )
        showRecyclerBackground()
        // The five cases appear in list order: fast blue, blue flash, slow red, fast red, then
        // off. update replaces whatever the adapter held before.
        contentAdapter.update(
            listOf(
                IssueCaseItem(getString(R.string.camera_battery_qr_help_blinks_blue_fast)) { viewModel.onNavigationEvent(helpNavigationEvents.blinksBlueFast()) },
                IssueCaseItem(getString(R.string.camera_battery_qr_help_flash_blue)) { viewModel.onNavigationEvent(helpNavigationEvents.flashBlue()) },
                IssueCaseItem(getString(R.string.camera_battery_qr_help_blinks_red_slowly)) { viewModel.onNavigationEvent(helpNavigationEvents.blinksRedSlowly()) },
                IssueCaseItem(getString(R.string.camera_battery_qr_help_blinks_red_fast)) { viewModel.onNavigationEvent(helpNavigationEvents.blinksRedFast()) },
                IssueCaseItem(getString(R.string.camera_battery_qr_help_off)) { viewModel.onNavigationEvent(helpNavigationEvents.off()) },
            )
        )
        // The content container is made visible only after the adapter has received its items.
        content.isVisible = true

        // This call uses the overload that takes the alignment second and already resolved
        // strings. It passes null in the title position, so only the description text is supplied.
        configureMainInfo(
            CameraView.Type(
                R.drawable.img_camera_battery,
                CameraView.Type.Overlay(R.drawable.ic_info_letter)
            ),
            TextAlignment.Center,
            null,
            getString(R.string.camera_battery_qr_help_description),
            null
        )
    }
}
