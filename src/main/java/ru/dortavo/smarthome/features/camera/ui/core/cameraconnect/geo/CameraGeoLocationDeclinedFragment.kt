/*
 * Screen shown after location permission is declined. It offers a jump to the app's system
 * settings or manual Wi-Fi setup, and checks the permission again each time it starts. Once
 * permission is granted, for example after the user returns from settings, it forwards to
 * automatic Wi-Fi connect when Wi-Fi is on, or to the Wi-Fi enabler otherwise. The view model's
 * content flow drives the main info block, with configureStaticMainInfo passed in as the static
 * layout.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo

import android.os.Bundle
import android.view.View
import kotlin.reflect.KClass
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoFragment
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiPermissions
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens

abstract class CameraGeoLocationDeclinedFragment<VM : CameraGeoLocationDeclinedViewModel>(
    viewModelClass: KClass<VM>
) : BaseCameraByConnectionInfoFragment<VM>(viewModelClass) {

    private var cameraType: CameraType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        cameraType = CameraType.fromString(arguments?.getString("ARG_CAMERA_TYPE"))
        configureToolbar(
            title = titleRes
        )
        configureControls(
            ControlUi(R.string.camera_connection_go_to_settings) {
                viewModel.router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
            },
            ControlUi(R.string.camera_connection_manual_wifi_text) {
                viewModel.navigateManualWifiConnect()
            },
            hasFooter = true
        )
        configureCircularGlow(true)
        super.onViewCreated(view, savedInstanceState)

        // Collection starts only after super.onViewCreated, so the base setup is done before any
        // content value is applied.
        viewModel.content.collectOnStart { toggle ->
            toggle.asMainInfoOnToggleEnabled(binding.ivGeo, ::configureStaticMainInfo)
        }
    }

    protected fun configureStaticMainInfo() = with(binding) {
        configureMainInfo(
            null,
            R.string.camera_connection_geo_declined_title,
            R.string.camera_connection_geo_declined_description,
            TextAlignment.Center,
            null
        )
        configureGeo(isVisible = true)
    }

    /**
     * Runs before super.onStart and on every start, so coming back from system settings with
     * permission now granted moves on at once.
     */
    override fun onStart() {
        checkAndAskPermissions()
        super.onStart()
    }

    private fun checkAndAskPermissions() {
        // Without permission nothing happens, and the user stays here to pick one of the two
        // controls.
        if (WifiPermissions.isGeoPermissionGranted(context)) {
            when {
                WifiPermissions.isWifiEnabled(context) -> viewModel.navigateAutoWifiConnect()
                else -> viewModel.navigateWifiEnabler()
            }
        }
    }

}
