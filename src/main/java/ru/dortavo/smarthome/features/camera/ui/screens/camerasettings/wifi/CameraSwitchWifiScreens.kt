/*
 * Defines the navigation screens for switching a camera to another Wi-Fi network and for
 * reconnecting an offline camera. Each screen builds a fresh fragment in getFragment and packs its
 * constructor values into that fragment's arguments. The top-level screens cover the switch
 * progress, success and error steps. The nested Offline group picks its first screen from the
 * camera type through startFlow. It then offers turn-on, indicator, location, Wi-Fi enabling,
 * Wi-Fi connection, request check, help and info screens, most of which carry only the camera
 * type.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi

import androidx.fragment.app.Fragment
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.CameraParams
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.error.Errors
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.Suggestions
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.model.CameraGroup
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrScreenArgs
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.ConnectionRequestArgs
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.SwitchWifiErrors
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraIndicatorCheckHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraQrHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.indicator.ReconnectBatteryCameraCheckIndicatorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.help.ReconnectHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon.ReconnectCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wificonnector.ReconnectCameraWifiConnectorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wifienabler.ReconnectCameraWifiEnablerFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiArguments
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccess
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccessFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object CameraSwitchWifiScreens {

    /**
     * Wraps the switch-Wi-Fi error payload. The fragment receives it as a Parcelable under the
     * "data" key, so the fragment must read that same key to recover it.
     */
    class Error(private val params: SwitchWifiErrors) : SupportAppScreen() {
        override fun getFragment() = CameraSwitchWifiErrorFragment().withArguments {
            it.putParcelable("data", params)
        }
    }

    /**
     * Passes the success payload under the same "data" key used by Error and SwitchWifi, so all
     * three receiving fragments share one argument convention.
     */
    class Success(private val params: CameraSwitchWifiSuccess) : SupportAppScreen() {
        override fun getFragment() = CameraSwitchWifiSuccessFragment().withArguments {
            it.putParcelable("data", params)
        }
    }

    /**
     * Opens the progress screen that performs the switch, handing it the switch arguments as a
     * Parcelable under "data".
     */
    class SwitchWifi(private val params: CameraSwitchWifiArguments) : SupportAppScreen() {
        override fun getFragment() = CameraSwitchWifiProgressFragment().withArguments {
            it.putParcelable("data", params)
        }
    }

    /**
     * Groups the screens of the offline reconnect flow; most take the camera type so the fragment
     * can adapt its content to it.
     */
    object Offline {
        /**
         * Chooses the first reconnect screen from the camera's group. For example, a type that
         * resolves to MINI yields TurnOn(cameraId), while one that resolves to BATTERY yields
         * TurnOnBattery(cameraId).
         */
        fun startFlow(cameraType: CameraType, cameraId: Int): SupportAppScreen {
            // The when is used as an expression without an else branch, so it compiles only while
            // MINI and BATTERY cover every value that resolveGroupType can return.
            return when (CameraGroup.resolveGroupType(cameraType)) {
                CameraGroup.MINI -> TurnOn(cameraId)
                CameraGroup.BATTERY -> TurnOnBattery(cameraId)
            }
        }

        /**
         * Builds the connector screen with the manual flag set; autoWifiConnector below differs
         * only in that flag.
         */
        fun manualWifiConnector(cameraType: CameraType): WifiConnector =
            WifiConnector(isManualConnection = true, cameraType = cameraType)

        fun autoWifiConnector(cameraType: CameraType): WifiConnector =
            WifiConnector(isManualConnection = false, cameraType = cameraType)

        data class TurnOn(
            val cameraId: Int,
        ) : SupportAppScreen() {
            // Unlike the type-keyed screens, this one passes the camera id wrapped in CameraParams
            // through withData rather than a named bundle key.
            override fun getFragment() = ReconnectCameraTurnOnFragment().withData(CameraParams(cameraId))
        }

        data class TurnOnBattery(
            val cameraId: Int,
        ) : SupportAppScreen() {
            override fun getFragment() = ReconnectBatteryCameraTurnOnFragment().withData(CameraParams(cameraId))
        }

        /**
         * The camera type travels as its name string under "ARG_CAMERA_TYPE", the key shared by
         * the other type-only offline screens and WifiConnector. The receiving fragment has to
         * turn that string back into a CameraType.
         */
        class ShowQrHelp(val cameraType: CameraType) : AppScreen() {
            override fun getFragment() = ReconnectHelpFragment().withArguments {
                it.putString("ARG_CAMERA_TYPE", cameraType.name)
            }
        }

        class IndicatorHelp(val cameraType: CameraType) : AppScreen() {
            override fun getFragment() = CameraIndicatorTurnOnHelpFragment().withArguments {
                it.putString("ARG_CAMERA_TYPE", cameraType.name)
            }
        }

        data class GeoEnabler(private val cameraType: CameraType) : AppScreen() {
            override fun getFragment() = ReconnectCameraGeoFragment().withArguments {
                it.putString("ARG_CAMERA_TYPE", cameraType.name)
            }
        }

        data class GeoLocationDeclined(private val cameraType: CameraType) : AppScreen() {
            override fun getFragment() = ReconnectCameraGeoLocationDeclinedFragment().withArguments {
                it.putString("ARG_CAMERA_TYPE", cameraType.name)
            }
        }

        data class WifiEnabler(private val cameraType: CameraType) : AppScreen() {
            override fun getFragment() = ReconnectCameraWifiEnablerFragment().withArguments {
                it.putString("ARG_CAMERA_TYPE", cameraType.name)
            }
        }

        /**
         * The manual flag defaults to false, which matches autoWifiConnector. Callers that need
         * manual entry must set it explicitly or use manualWifiConnector.
         */
        data class WifiConnector(
            val isManualConnection: Boolean = false,
            val cameraType: CameraType,
        ) : SupportAppScreen() {
            override fun getFragment() = ReconnectCameraWifiConnectorFragment().withArguments {
                it.putString("ARG_CAMERA_TYPE", cameraType.name)
                // Stored alongside the type string so the connector fragment can tell a manual
                // connection from an automatic one.
                it.putBoolean("IS_MANUAL_WIFI_CONNECT", isManualConnection)
            }
        }

        /**
         * Carries the id of a connection request together with the camera type, packed into
         * ConnectionRequestArgs for the check fragment.
         */
        data class Check(
            val requestId: String,
            val cameraType: CameraType,
        ) : AppScreen() {
            override fun getFragment() =
                ReconnectCheckFragment().withData(ConnectionRequestArgs(requestId, cameraType))
        }

        /**
         * Shows the shared info fragment in its error form; HelpInfo below builds the same
         * fragment class from suggestions instead of errors.
         */
        data class Error(
            val errors: Errors,
            val cameraType: CameraType,
        ) : AppScreen() {
            override fun getFragment(): Fragment =
                ReconnectCameraInfoFragment.create(errors, cameraType)
        }

        /**
         * Uses the create overload that takes Suggestions, so one info fragment class serves both
         * help and error content.
         */
        data class HelpInfo(
            val suggestions: Suggestions,
            val cameraType: CameraType,
        ) : AppScreen() {
            override fun getFragment(): Fragment =
                ReconnectCameraInfoFragment.create(suggestions, cameraType)
        }

        /**
         * Forwards the QR screen arguments unchanged to the shared QR info fragment through
         * withData.
         */
        data class QrInfo(val cameraQrScreenArgs: CameraQrScreenArgs) : AppScreen() {
            override fun getFragment() = CameraQrInfoFragment().withData(
                cameraQrScreenArgs
            )
        }

        /**
         * Takes no parameters, so one singleton instance serves every navigation to the battery
         * indicator check.
         */
        object IndicatorCheckBattery : SupportAppScreen() {
            override fun getFragment(): Fragment =
                ReconnectBatteryCameraCheckIndicatorFragment()
        }

        data object IndicatorCheckHelpBattery : SupportAppScreen() {
            override fun getFragment(): Fragment =
                ReconnectBatteryCameraIndicatorCheckHelpFragment()
        }

        /**
         * Carries no arguments and is visible only within this module; every navigation to it
         * creates a new battery QR help fragment.
         */
        internal class ShowBatteryQrHelp : AppScreen() {
            override fun getFragment(): Fragment = ReconnectBatteryCameraQrHelpFragment()
        }
    }
}
