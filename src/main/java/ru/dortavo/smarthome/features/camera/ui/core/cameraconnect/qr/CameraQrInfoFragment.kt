/*
 * Shows the instruction screen that comes before a QR code is displayed to the camera.
 * onViewCreated reads CameraQrScreenArgs from the "data" argument, sets the toolbar title for the
 * flow, and wires the next control to a navigation event. It then renders whatever the view model
 * publishes on content. The view model reads the same "data" key, and content starts as null, so
 * nothing is drawn until loading finishes. The SUPPORT_NUMBERED_LISTS toggle decides whether the
 * plain text is shown and which list feeds the numbered items.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.groupie.decorator.SimpleItemDecoration
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.databinding.ViewCameraBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.common.CameraNumberedTextUI

class CameraQrInfoFragment :
    BaseCameraConnectionFragment<CameraQrInfoViewModel>(CameraQrInfoViewModel::class) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var featureToggle: FeatureToggle

    override val titleRes = R.string.add_camera_title

    private val navigationEvents: CameraQrInfoNavigationEvents = AddCameraFlowNavigationEvents.QrInfoEvents()

    override fun injectDependencies() = CameraComponentHolder.cameraFlowScreenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The class-typed getParcelable exists only from Android 13 (TIRAMISU); older versions
        // fall back to the untyped overload.
        arguments?.let { bundle ->
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable("data", CameraQrScreenArgs::class.java)
            else
                bundle.getParcelable<CameraQrScreenArgs>("data")

            // Without args, the toolbar, controls and content are never configured; only the
            // recycler decoration below is applied.
            args?.let {
                binding.configureToolbar(
                    getToolbarTitle(args.cameraFlow),
                    false
                )

                binding.configureControls(
                    ControlUi(R.string.camera_connection_qr_info_next) {
                        // The args are passed to showQr unchanged, and the resulting screen is
                        // handed to the view model to navigate.
                        viewModel.onNavigationEvent(
                            navigationEvents.showQr(
                                args.ssid,
                                args.password,
                                args.cameraType,
                                args.cameraFlow
                            )
                        )
                    }
                )

                // The first emission is the view model's initial null, which is skipped; the
                // screen renders only once real content arrives.
                collectOnStart(viewModel.content) { content ->
                    content ?: return@collectOnStart

                    val imageUrl = content.imageUrl
                    // With no image URL, a bundled drawable picked by camera type is shown. With a
                    // URL, the default CameraView.Type is used and the remote image is loaded
                    // further down.
                    val cameraType = if (imageUrl == null) {
                        CameraView.Type(getCameraImageResource(args.cameraType))
                    } else {
                        CameraView.Type()
                    }
                    binding.configureMainInfo(
                        cameraType,
                        content.textAlign,
                        content.title,
                        content.text.takeIf {
                            // The plain text is passed only while numbered lists are off. With the
                            // toggle on it becomes null, and the steps come from numberList
                            // instead.
                            featureToggle.isEnabled(FeatureToggleType.SUPPORT_NUMBERED_LISTS).not()
                        },
                        context?.resources?.getDimension(R.dimen.camera_content_horizontal_padding)?.toInt()
                    )

                    val items = if (featureToggle.isEnabled(FeatureToggleType.SUPPORT_NUMBERED_LISTS)) {
                        // Numbers count from 1, so three items show 1, 2, 3. A step's subtitle shows
                        // only when it is non-empty.
                        content.numberList.orEmpty().mapIndexed { index, item ->
                            CameraNumberedTextUI(
                                number = index.plus(1),
                                text = item.title.orEmpty(),
                                subtitle = item.subtitle,
                                isSubtitleVisible = item.subtitle.isNullOrEmpty().not()
                            )
                        }
                    } else {
                        // Legacy bullet strings get the same 1-based numbering, but no subtitle is
                        // passed.
                        content.bulletList.mapIndexed { index, item ->
                            CameraNumberedTextUI(
                                number = index.plus(1),
                                text = item
                            )
                        }
                    }

                    binding.showContent(items)

                    // The image is loaded after the items are shown. ViewCameraBinding is bound
                    // onto ivMainInfo to reach its inner ivCamera view.
                    if (imageUrl != null) {
                        ViewCameraBinding.bind(binding.ivMainInfo).ivCamera.let { imageView ->
                            imageLoader.with(imageView)
                                .load(content.imageUrl)
                                .into(imageView)
                        }
                    }
                }
            }
        }

        // This runs whether or not the arguments were found.
        binding.configureRecycler(SimpleItemDecoration(0, 0, 16, 0))
    }

    @DrawableRes
    private fun getCameraImageResource(cameraType: CameraType): Int {
        // Only MTS_LANDEDEX gets the connection QR image; every other camera type falls back to
        // the battery image.
        return if (cameraType == CameraType.MTS_LANDEDEX) {
            R.drawable.img_camera_connection_qr
        } else {
            R.drawable.img_camera_battery_show_qr
        }
    }

    @StringRes
    private fun getToolbarTitle(cameraFlow: CameraQrScreenArgs.CameraFlow): Int {
        // Every flow except CAMERA_FLOW_ADD, which currently means CAMERA_FLOW_RECONNECT, gets the
        // reconnect title.
        return if (cameraFlow == CameraQrScreenArgs.CameraFlow.CAMERA_FLOW_ADD) {
            R.string.add_camera_title
        } else {
            R.string.reconnect_camera_title
        }
    }
}
