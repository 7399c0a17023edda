/*
 * Shows an error screen with one button, built from a SwitchWifiErrors value read from the "data"
 * fragment argument. The button text, title and description come from that value. The camera image
 * is chosen from its camera type, with an error overlay drawn on top. A button tap hands the
 * value's retry strategy and camera arguments to CameraSwitchWifiErrorViewModel.onRetry, which
 * picks the next screen.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

class CameraSwitchWifiErrorFragment :
    BaseCameraConnectionFragment<CameraSwitchWifiErrorViewModel>(CameraSwitchWifiErrorViewModel::class) {

    override val titleRes = R.string.wifi_changing

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // API 33 (TIRAMISU) and above use the typed getParcelable overload, and older versions use
        // the deprecated one, hence the suppression. If arguments or "data" are missing,
        // errorParams is null. The button then shows the common retry text and the title and
        // description are null.
        val errorParams = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", SwitchWifiErrors::class.java)
            } else {
                it.getParcelable<SwitchWifiErrors>("data")
            }
        }
        with(binding) {
            configureToolbar(popUpEnabled = false)
            configureControls(
                ControlUi(
                    text = errorParams?.buttonText ?: R.string.camera_connection_error_common_retry,
                    listener = {
                        when {
                            errorParams != null -> viewModel.onRetry(
                                errorParams.retryStrategy,
                                errorParams.cameraArgs
                            )
                        }
                    }
                ),
                null,
                null,
                null,
                true
            )
            // This is null whenever errorParams is null, since cameraArgs itself is declared
            // non-null.
            val cameraType = errorParams?.cameraArgs?.cameraType
            configureMainInfo(
                CameraView.Type(
                    getCameraImage(cameraType),
                    CameraView.Type.Overlay(
                        R.drawable.ic_cross_size_32_style_outline,
                        CameraView.Type.Underlay.Error
                    )
                ),
                errorParams?.titleRes,
                errorParams?.description,
                TextAlignment.Center,
                null
            )
        }
        // The base implementation runs only after the toolbar, controls and main info have been
        // configured on the binding.
        super.onViewCreated(view, savedInstanceState)
    }

    @DrawableRes
    private fun getCameraImage(cameraType: CameraType?): Int =
        when (cameraType) {
            // A null type yields 0, which is not a valid drawable resource id. The when has no
            // else branch, so each CameraType value must be listed here for the code to compile.
            null -> 0
            CameraType.MTS_LANDEDEX,
            CameraType.LEG_ZENTARIX,
            CameraType.MTS_BACKEND_AI -> R.drawable.img_camera_connection_turned_off
            CameraType.BATTERY_LANDEDEX,
            CameraType.BATTERY_BACKEND_AI -> R.drawable.img_camera_battery
            CameraType.PTZ_BACKEND_AI -> R.drawable.img_camera_ptz
        }

    /**
     * Returns true on every back press and does no navigation itself.
     */
    override fun onBackPressed() = true
}
