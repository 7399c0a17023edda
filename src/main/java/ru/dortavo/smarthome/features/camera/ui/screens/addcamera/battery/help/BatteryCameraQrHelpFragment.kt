/*
 * Shows the help screen for adding a battery camera by QR code. It waits for the view model's
 * content flow, fills the main info block with text and an image, and lists five issue cases.
 * Tapping a case sends the matching screen from helpNavigationEvents back to the view model. The
 * toolbar, controls, recycler and background are set up before collection starts, and the content
 * area is shown only once a value arrives.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.IssueCaseItem
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents

class BatteryCameraQrHelpFragment :
    BaseCameraConnectionFragment<BatteryCameraQrHelpViewModel>(BatteryCameraQrHelpViewModel::class) {
    @Inject
    lateinit var imageLoader: ImageLoader

    override val titleRes: Int = R.string.add_camera_help_title

    /**
     * Must run before imageLoader is read, because the lateinit field throws if it is accessed
     * before injection.
     */
    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    /**
     * Built on first use, so it captures viewModel.connectionInfo as it is at the first tap on an
     * issue case, not when the fragment is created.
     */
    private val helpNavigationEvents by lazy { AddCameraFlowNavigationEvents.HelpQrBatteryCamera(viewModel.connectionInfo) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reads binding once into a local, so the setup calls and the collector below all work on
        // that one instance.
        val binding = binding
        binding.configureToolbar(R.string.add_camera_help_title)
        binding.configureControls()
        binding.configureRecycler(
            SectionCardLayerDecoration(
                requireContext(),
                SectionCardLayerDecoration.HorizontalPadding.EMPTY,
                R.layout.item_camera_connection_help,
            ),
        )
        binding.showRecyclerBackground()

        // Each emission rebuilds the screen. If the value or its content is null, the main info
        // block is skipped, but the issue list is still set and the content is still shown.
        viewModel.content.collectOnStart { contentToToggle ->
            contentToToggle?.content?.let {
                binding.configureMainInfo(
                    CameraView.Type(
                        overlay = CameraView.Type.Overlay(
                            R.drawable.ic_info_letter,
                        ),
                    ),
                    it.textAlign,
                    null,
                    it.text,
                    null,
                )
                // Binds ivMainInfo as a camera view to reach its inner image view, which then
                // receives the image loaded from imageUrl.
                val ivCamera = ViewCameraBinding.bind(binding.ivMainInfo).ivCamera
                imageLoader.with(ivCamera)
                    .load(it.imageUrl)
                    .into(ivCamera)
            }
            // Replaces the list with the same five cases in a fixed order on every emission. Each
            // click passes its screen to onNavigationEvent.
            contentAdapter.update(
                listOf(
                    IssueCaseItem(getString(R.string.camera_battery_qr_help_blinks_blue_fast)) {
                        viewModel.onNavigationEvent(
                            helpNavigationEvents.blinksBlueFast(),
                        )
                    },
                    IssueCaseItem(getString(R.string.camera_battery_qr_help_flash_blue)) {
                        viewModel.onNavigationEvent(
                            helpNavigationEvents.flashBlue(),
                        )
                    },
                    IssueCaseItem(getString(R.string.camera_battery_qr_help_blinks_red_slowly)) {
                        viewModel.onNavigationEvent(
                            helpNavigationEvents.blinksRedSlowly(),
                        )
                    },
                    IssueCaseItem(getString(R.string.camera_battery_qr_help_blinks_red_fast)) {
                        viewModel.onNavigationEvent(
                            helpNavigationEvents.blinksRedFast(),
                        )
                    },
                    IssueCaseItem(getString(R.string.camera_battery_qr_help_off)) {
                        viewModel.onNavigationEvent(
                            helpNavigationEvents.off(),
                        )
                    },
                ),
            )
            // Stays hidden until the first emission, so the screen never shows an empty list or an
            // unfilled main block.
            binding.content.visibility = View.VISIBLE
        }
    }
}
