/*
 * Shows the confirmation screen after a camera's Wi-Fi network has been changed. The camera type
 * is read from the "data" argument and picks the camera picture, which gets a check-mark overlay.
 * The single "ready" control emits Unit on the repository's trackWifiChanged flow and sends the
 * router back to the camera settings main screen. The toolbar is set up with popUpEnabled = false,
 * and onBackPressed returns true. The binding is set up in full before super.onViewCreated runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraType.BATTERY_BACKEND_AI
import ru.dortavo.smarthome.features.camera.domain.CameraType.BATTERY_LANDEDEX
import ru.dortavo.smarthome.features.camera.domain.CameraType.LEG_ZENTARIX
import ru.dortavo.smarthome.features.camera.domain.CameraType.MTS_BACKEND_AI
import ru.dortavo.smarthome.features.camera.domain.CameraType.MTS_LANDEDEX
import ru.dortavo.smarthome.features.camera.domain.CameraType.PTZ_BACKEND_AI
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

@Suppress("unused")
class CameraSwitchWifiSuccessFragment : BaseCameraConnectionFragment<BaseCameraConnectionViewModel>(BaseCameraConnectionViewModel::class) {

    /**
     * Filled by injectDependencies through the camera screen component and used only by
     * backToSettings to reach trackWifiChanged.
     */
    @Inject
    lateinit var wifiChangedObserver: CamerasRepository

    override val titleRes = R.string.wifi_changing

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        // On API 33 and later this uses the typed getParcelable overload, and on older versions
        // the deprecated untyped one. Missing arguments or a missing "data" key leave cameraType
        // null.
        val cameraType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelable("data", CameraSwitchWifiSuccess::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getParcelable<CameraSwitchWifiSuccess>("data")
        })?.cameraType

        with(binding) {

            configureToolbar(popUpEnabled = false)

            // Only the first control slot is filled, with "ready" wired to backToSettings. The
            // remaining slots get null.
            configureControls(
                ControlUi(
                    text = R.string.ready,
                    listener = { backToSettings() }
                ),
                null,
                null,
                null,
                true,
            )

            // A null cameraType gives image resource 0 here, so the view gets no valid camera
            // drawable.
            val imageRes = getCameraImage(cameraType)
            configureMainInfo(
                CameraView.Type(
                    imageRes,
                    CameraView.Type.Overlay(R.drawable.ic_check)
                ),
                R.string.camera_switch_wifi_success_title,
                null,
                TextAlignment.Center,
                null
            )
        }

        super.onViewCreated(view, savedInstanceState)
    }

    private fun backToSettings() {
        // The emit runs in a coroutine on the fragment's lifecycleScope. backTo below is called
        // right away and does not wait for the emit to finish.
        lifecycleScope.launch {
            wifiChangedObserver.trackWifiChanged.emit(Unit)
        }

        viewModel.router.backTo(CameraScreens.CameraSettings.Main::class)
    }

    @DrawableRes
    private fun getCameraImage(cameraType: CameraType?) = when (cameraType) {
        null -> 0
        MTS_LANDEDEX,
        MTS_BACKEND_AI,
        LEG_ZENTARIX -> R.drawable.img_camera_connection_turned_off
        BATTERY_LANDEDEX,
        BATTERY_BACKEND_AI -> R.drawable.img_camera_battery_indicator_blue
        PTZ_BACKEND_AI -> R.drawable.img_camera_ptz
    }

    /**
     * Блокировка кнопки назад
     * */
    override fun onBackPressed(): Boolean = true
}
