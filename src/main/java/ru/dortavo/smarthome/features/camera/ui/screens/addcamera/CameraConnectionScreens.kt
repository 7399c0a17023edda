/*
 * Defines the destinations of the camera connection wizard, each of which builds its fragment only
 * when getFragment is called. Inputs reach the fragment in one of two ways: as Bundle entries
 * through withArguments, or as a single args object through withData. startFlow chooses the first
 * screen from the camera type, and callers create the later screens as the steps advance. Most
 * screens store the camera type as its enum name under "ARG_CAMERA_TYPE", so the fragments that
 * receive it must read that same key.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera

import androidx.fragment.app.Fragment
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.error.Errors
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.Suggestions
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrScreenArgs
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.FinalStepArgs
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.help.AddHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.AddCameraPrepareSettingsFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.ConnectionRequestArgs
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wificonnector.AddCameraWifiConnectorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler.AddCameraWifiEnablerFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr.ReconnectCameraShowQrFragment
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Holds the screen types and a few factory functions, so callers can build screens without
 * touching the constructors or the argument keys.
 */
object CameraConnectionScreens {

    /**
     * Battery cameras get their own turn-on screen, and every other type goes to TurnOn. Returning
     * SupportAppScreen lets both results be handed to the same router call.
     */
    fun startFlow(cameraType: CameraType): SupportAppScreen {
        return if (CameraType.isBatteryCamera(cameraType)) TurnOnBattery(cameraType) else TurnOn(cameraType)
    }

    data class TurnOn(val cameraType: CameraType) : AppScreen() {
        override fun getFragment(): Fragment = AddCameraTurnOnFragment().withArguments {
            // The enum constant's name is stored, not the enum itself, so the receiving side has
            // to turn the string back into a CameraType. Renaming a constant would change what is
            // stored here.
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    /**
     * The type is private, so it cannot be read from outside this class. It is still part of the
     * data class's equals and hashCode, because it is a primary constructor property.
     */
    data class TurnOnBattery(private val cameraType: CameraType) : AppScreen() {
        override fun getFragment(): Fragment = BatteryCameraTurnOnFragment().withArguments {
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    data class CheckIndicatorBattery(private val cameraType: CameraType) : AppScreen() {
        override fun getFragment(): Fragment = BatteryCameraCheckIndicatorFragment().withArguments {
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    fun checkIndicatorBattery(cameraType: CameraType): CheckIndicatorBattery {
        return CheckIndicatorBattery(cameraType)
    }

    /**
     * This is a plain class, not a data class, so two IndicatorHelp instances with the same camera
     * type are never equal; only the same instance equals itself.
     */
    class IndicatorHelp(val cameraType: CameraType) : AppScreen() {
        override fun getFragment(): Fragment = CameraIndicatorTurnOnHelpFragment().withArguments {
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    data class ShowQr(
        val ssid: String,
        val password: String,
        val cameraType: CameraType,
        val cameraFlow: CameraQrScreenArgs.CameraFlow,
    ) : AppScreen() {

        /**
         * cameraFlow selects the fragment: CAMERA_FLOW_ADD opens AddCameraShowQrFragment, and any
         * other value opens ReconnectCameraShowQrFragment. Both fragments receive identical
         * CameraQrScreenArgs built from all four fields.
         */
        override fun getFragment(): Fragment = (if (cameraFlow == CameraQrScreenArgs.CameraFlow.CAMERA_FLOW_ADD) AddCameraShowQrFragment() else ReconnectCameraShowQrFragment()).withData(
            CameraQrScreenArgs(
                ssid,
                password,
                cameraType,
                cameraFlow,
            ),
        )
    }

    /**
     * This is the automatic variant, and manualWifiConnect at the bottom of the object builds the
     * manual one. Both produce the same screen type, which differs only in the flag.
     */
    fun autoWifiConnect(cameraType: CameraType): WifiConnector {
        return WifiConnector(isManualConnection = false, cameraType = cameraType)
    }

    data class WifiConnector(
        val isManualConnection: Boolean,
        private val cameraType: CameraType,
    ) : AppScreen() {

        override fun getFragment(): Fragment =
            AddCameraWifiConnectorFragment().withArguments {
                it.putString("ARG_CAMERA_TYPE", cameraType.name)
                // The connector fragment reads this flag to tell a manual Wi-Fi connection from an
                // automatic one.
                it.putBoolean("IS_MANUAL_WIFI_CONNECT", isManualConnection)
            }
    }

    class ShowQrHelp(
        val cameraType: CameraType,
    ) : AppScreen() {
        override fun getFragment(): Fragment = AddHelpFragment().withArguments {
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    data class Firmware(
        val requestId: String?,
        val cameraType: CameraType,
    ) : AppScreen() {

        /**
         * requestId may be null, and it is passed on unchanged inside ConnectionRequestArgs
         * together with the camera type.
         */
        override fun getFragment(): Fragment =
            AddCameraFirmwareFragment().withData(ConnectionRequestArgs(requestId, cameraType))

    }

    /**
     * This screen extends SupportAppScreen directly, unlike its neighbours. It picks between two
     * error variants from a details map that may be null.
     */
    data class CameraAlreadyAdded(
        val details: Map<String, Any?>?,
        val resourcesProvider: ResourcesProvider,
        val cameraType: CameraType,
        private val connectionInfo: ConnectionInfo?,
    ) : SupportAppScreen() {

        override fun getFragment(): Fragment {
            // A camera bound to an agreement is shown as already added, not as bound to another login
            val boundToLogin = details?.get("cameraBoundToLogin")
                .takeIf { details?.get("cameraBoundToAgreement") == null }
            // details.get returns null both for a missing key and for a key mapped to null, so
            // either case counts as having no agreement. For example, details of
            // {"cameraBoundToLogin": "login-42"} with no agreement entry gives "login-42". The
            // same map with a non-null "cameraBoundToAgreement" gives null.
            val loginString = boundToLogin?.toString()

            // A null or empty login, including a login value whose toString is empty, falls
            // through to the generic already-added error.
            return if (!loginString.isNullOrEmpty()) {
                val errorInfo = Errors.CameraAlreadyBelongsToAnotherAccount.create(
                    loginString,
                    resourcesProvider,
                    cameraType,
                    connectionInfo,
                )
                // Both branches open AddCameraInfoFragment, and only the error object passed to it
                // differs.
                AddCameraInfoFragment.create(errorInfo, cameraType)
            } else {
                // This is the fallback when no usable login is found; it passes along only the
                // camera type and connection info.
                val errorInfo = Errors.CameraAlreadyAdded(cameraType, connectionInfo)
                AddCameraInfoFragment.create(errorInfo, cameraType)
            }
        }
    }


    data class Prepare(
        val requestId: String?,
        val cameraType: CameraType,
    ) : AppScreen() {

        /**
         * Takes the same ConnectionRequestArgs shape as Firmware, but opens the prepare-settings
         * fragment instead.
         */
        override fun getFragment(): Fragment =
            AddCameraPrepareSettingsFragment().withData(ConnectionRequestArgs(requestId, cameraType))
    }

    data class Error(val error: Errors) : AppScreen() {
        /**
         * The camera type comes from the error itself, so no separate type is passed to this
         * screen.
         */
        override fun getFragment() = AddCameraInfoFragment.create(error, error.cameraType)
    }

    data class HelpInfo(
        val suggestions: Suggestions,
        val cameraType: CameraType,
    ) : AppScreen() {
        /**
         * Suggestions are shown in the same info fragment that displays errors, through a
         * different create overload.
         */
        override fun getFragment() = AddCameraInfoFragment.create(suggestions, cameraType)
    }

    /**
     * FinalStep and FinalStepLandedex take the same FinalStepArgs and differ only in the finish
     * fragment they open.
     */
    data class FinalStep(val type: FinalStepArgs) : AppScreen() {
        override fun getFragment(): Fragment = AddCameraMtsBeFinishFragment().withData(type)
    }

    /**
     * Separate from FinalStep only by the fragment it opens, so both share the same FinalStepArgs.
     */
    data class FinalStepLandedex(val type: FinalStepArgs) : AppScreen() {
        override fun getFragment(): Fragment =
            AddCameraLandedexFinishFragment().withData(type)
    }

    data class GeoEnabler(
        private val cameraType: CameraType,
    ) : AppScreen() {
        /**
         * Like the other Bundle-based screens, this passes only the enum name under
         * "ARG_CAMERA_TYPE".
         */
        override fun getFragment(): Fragment = AddCameraGeoFragment().withArguments {
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    data class GeoLocationDeclined(
        private val cameraType: CameraType,
    ) : AppScreen() {
        override fun getFragment(): Fragment = AddCameraGeoLocationDeclinedFragment().withArguments {
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    data class WifiEnabler(
        private val cameraType: CameraType,
    ) : AppScreen() {
        override fun getFragment(): Fragment = AddCameraWifiEnablerFragment().withArguments {
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    data class HelpBatteryCamera(private val cameraType: CameraType) : AppScreen() {
        override fun getFragment(): Fragment = BatteryCameraIndicatorCheckHelpFragment().withArguments {
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    data class HelpQrBatteryCamera(private val cameraType: CameraType) : AppScreen() {
        override fun getFragment(): Fragment = BatteryCameraQrHelpFragment().withArguments {
            it.putString("ARG_CAMERA_TYPE", cameraType.name)
        }
    }

    /**
     * QrInfo and QrInfoBattery build the same fragment from the same args. Because they are
     * separate data classes, instances of the two are never equal to each other, even with equal
     * args.
     */
    data class QrInfo(val cameraQrScreenArgs: CameraQrScreenArgs) : AppScreen() {

        override fun getFragment(): Fragment = CameraQrInfoFragment().withData(
            cameraQrScreenArgs,
        )
    }

    data class QrInfoBattery(val cameraQrScreenArgs: CameraQrScreenArgs) : AppScreen() {

        override fun getFragment(): Fragment = CameraQrInfoFragment().withData(
            cameraQrScreenArgs,
        )
    }

    /**
     * This is the manual counterpart to autoWifiConnect; here the Boolean is passed positionally
     * as isManualConnection.
     */
    fun manualWifiConnect(cameraType: CameraType) = WifiConnector(true, cameraType)

}
