/*
 * Base screen in the camera connection flow that asks the user to turn on Wi-Fi, leaving the
 * picture and the navigation targets to subclasses through `image` and `navigationEvents`.
 * `onViewCreated` reads the camera type from the arguments and sets up two buttons. The main
 * button asks `WifiManagerApi` to enable Wi-Fi, and the ghost button goes to manual connection.
 * Both a successful enable callback and `onResume` finding Wi-Fi already on lead to the
 * auto-connect screen. Back presses are sent to the view model as a back event.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wifienabler

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import kotlin.reflect.KClass
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.wifiManagerApi

abstract class AbstractCameraWifiEnablerFragment<VM : BaseCameraConnectionViewModel>(viewModelClass: KClass<VM>) :
    BaseCameraByConnectionInfoFragment<VM>(viewModelClass) {

    protected abstract val navigationEvents: WiFiEnablerEvents

    private val wifiManager: WifiManagerApi by wifiManagerApi()

    /**
     * Set in `onViewCreated`; `onResume` and `onBackPressed` read it, so they must not run before
     * the view is created.
     */
    private lateinit var cameraType: CameraType

    @get:DrawableRes
    protected abstract val image: Int

    @CallSuper
    override fun onBackPressed(): Boolean {
        viewModel.onBackNavigationEvent(navigationEvents.back(cameraType))
        return true
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when the argument is absent; `fromString` receives the value unchanged.
        val cameraTypeUntyped = arguments?.getString("ARG_CAMERA_TYPE")
        cameraType = CameraType.fromString(cameraTypeUntyped)

        with(binding) {
            configureToolbar()

            // The second slot is deliberately left empty; the ghost button takes the manual path.
            configureControls(
                ControlUi(
                    text = R.string.camera_connection_auto_wifi_button_text,
                    listener = {
                        wifiManager.enableWifi(requireActivity(), ::onEnableWifiResult)
                    },
                ),
                null,
                ghostButtonState = ControlUi(
                    text = R.string.camera_connection_manual_wifi_text,
                    listener = {
                        viewModel.onNavigationEvent(navigationEvents.manualWifiConnect(cameraType))
                    },
                ),
                hasFooter = true,
            )
        }

        super.onViewCreated(view, savedInstanceState)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // Also covers the case where the user enables Wi-Fi outside the app and comes back: the
        // flow moves on without pressing anything.
        if (wifiManager.isWifiEnabled(requireContext())) {
            viewModel.onNavigationEvent(navigationEvents.autoWifiConnect(cameraType))
        }
    }

    /**
     * Fills the main info block with the subclass image, the fixed title and description, and
     * centred text.
     */
    fun configureStaticMainInfo() {
        with(binding) {
            configureMainInfo(
                CameraView.Type(image),
                R.string.camera_connection_wifi_connect_title,
                R.string.camera_connection_wifi_enable_description,
                TextAlignment.Center,
                null,
            )
        }
    }

    /**
     * Passed to `enableWifi` as the result callback; on false nothing happens, so the user stays
     * here to retry or go manual.
     */
    private fun onEnableWifiResult(isWifiEnabled: Boolean) {
        if (isWifiEnabled) {
            viewModel.onNavigationEvent(navigationEvents.autoWifiConnect(cameraType))
        }
    }
}
