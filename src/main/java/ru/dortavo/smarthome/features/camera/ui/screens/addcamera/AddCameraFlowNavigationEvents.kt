/*
 * Maps each step of the add-camera connection flow to the screen or navigation event that follows
 * it, choosing targets by CameraType. The open base class holds no state and offers two shared
 * helpers: backToFlowStartEvent picks the back target, and commonError builds the common error
 * screen. Nested classes implement one per-screen events interface each and reuse those helpers.
 * Some classes take a camera type or a nullable ConnectionInfo when built, while the two objects
 * take everything per call. Some methods return screens directly, and others wrap them in
 * NavigationEvent, through toNavigationEvent or a lambda that receives a resourcesProvider.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.camera.domain.AddCameraResult
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BackNavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.NavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoFragment.Details
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.CameraConnectInfoNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.error.Errors
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoDeclinedNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.HelpNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.Suggestions
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrScreenArgs
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraShowQrNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraTurnOnNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.WifiConnectorNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wifienabler.WiFiEnablerEvents
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnNavigationEvents
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.toBackNavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.toNavigationEvent
import ru.terrakok.cicerone.android.support.SupportAppScreen

open class AddCameraFlowNavigationEvents {

    /**
     * The when is an expression with no else, so a new CameraType value will not compile until it
     * is placed in one of the two groups. A screen instance is built only to take its class, and
     * the back event targets that class. For example, BATTERY_BACKEND_AI goes back to the
     * checkIndicatorBattery screen, while PTZ_BACKEND_AI goes back to startFlow. Without an
     * argument, the MTS_LANDEDEX branch is used.
     */
    protected fun backToFlowStartEvent(cameraType: CameraType = CameraType.MTS_LANDEDEX): BackNavigationEvent {
        return when (cameraType) {
            CameraType.MTS_LANDEDEX,
            CameraType.LEG_ZENTARIX,
            CameraType.MTS_BACKEND_AI,
            CameraType.PTZ_BACKEND_AI ->
                (CameraConnectionScreens.startFlow(cameraType)::class).toBackNavigationEvent()

            CameraType.BATTERY_LANDEDEX,
            CameraType.BATTERY_BACKEND_AI ->
                (CameraConnectionScreens.checkIndicatorBattery(cameraType)::class).toBackNavigationEvent()
        }
    }

    /**
     * Returns the Error screen itself, not a NavigationEvent, so callers wrap it when their
     * interface needs one. zentarixError may be null, and it becomes the error's connectionStep.
     * The retry strategy defaults to Entire.
     */
    protected fun commonError(
        cameraType: CameraType,
        zentarixError: ConnectionStep?,
        retryStrategy: Details.RetryStrategy = Details.RetryStrategy.Entire
    ) =
        CameraConnectionScreens.Error(
            Errors.CameraConnectionCommonError(
                cameraType = cameraType,
                connectionStep = zentarixError,
                retryStrategy = retryStrategy
            )
        )


    /**
     * The camera type is fixed when the object is built, so these event methods take no arguments.
     */
    class TurnOn(private val cameraType: CameraType) :
        AddCameraFlowNavigationEvents(), CameraTurnOnNavigationEvents {

        override fun needGeoPermissions(): CameraConnectionScreens.GeoEnabler =
            CameraConnectionScreens.GeoEnabler(cameraType)

        override fun needWifiPermissions(): CameraConnectionScreens.WifiEnabler =
            CameraConnectionScreens.WifiEnabler(cameraType)

        override fun autoWifiConnect(): SupportAppScreen =
            CameraConnectionScreens.autoWifiConnect(cameraType = cameraType)

        override fun geoPermissionRationale(): SupportAppScreen =
            CameraConnectionScreens.GeoLocationDeclined(cameraType = cameraType)

        override fun help(): AppScreen =
            // Battery cameras have their own help screen
            if (CameraType.isBatteryCamera(cameraType)) CameraConnectionScreens.HelpBatteryCamera(cameraType)
            else CameraConnectionScreens.IndicatorHelp(cameraType)
    }

    /**
     * Returns screens directly, with the camera type given on each call. The error goes to the
     * common error screen with no connection step and the default Entire retry.
     */
    class Geo : AddCameraFlowNavigationEvents(), CameraGeoNavigationEvents {

        override fun manualWifiConnect(cameraType: CameraType): CameraConnectionScreens.WifiConnector =
            CameraConnectionScreens.manualWifiConnect(cameraType = cameraType)

        override fun autoWifiConnect(cameraType: CameraType): CameraConnectionScreens.WifiConnector =
            CameraConnectionScreens.autoWifiConnect(cameraType = cameraType)

        override fun enableWifi(cameraType: CameraType): CameraConnectionScreens.WifiEnabler =
            CameraConnectionScreens.WifiEnabler(cameraType = cameraType)

        override fun geoPermissionDeclined(cameraType: CameraType): CameraConnectionScreens.GeoLocationDeclined =
            CameraConnectionScreens.GeoLocationDeclined(cameraType)

        override fun error(cameraType: CameraType): CameraConnectionScreens.Error =
            commonError(cameraType, null)

        override fun back(cameraType: CameraType): BackNavigationEvent {
            return backToFlowStartEvent(cameraType)
        }
    }

    /**
     * Has the same targets as Geo, but this interface expects each result wrapped with
     * toNavigationEvent. The back event is the exception, since it is already a
     * BackNavigationEvent.
     */
    class GeoDeclined : AddCameraFlowNavigationEvents(), CameraGeoDeclinedNavigationEvents {

        override fun manualWifiConnect(cameraType: CameraType) =
            CameraConnectionScreens.manualWifiConnect(cameraType = cameraType).toNavigationEvent()

        override fun autoWifiConnect(cameraType: CameraType) =
            CameraConnectionScreens.autoWifiConnect(cameraType = cameraType).toNavigationEvent()

        override fun enableWifi(cameraType: CameraType) =
            CameraConnectionScreens.WifiEnabler(cameraType = cameraType).toNavigationEvent()

        override fun geoPermissionDeclined(cameraType: CameraType) =
            CameraConnectionScreens.GeoLocationDeclined(cameraType = cameraType).toNavigationEvent()

        override fun error(cameraType: CameraType) =
            commonError(cameraType, null).toNavigationEvent()

        override fun back(cameraType: CameraType): BackNavigationEvent {
            return backToFlowStartEvent(cameraType)
        }
    }

    /**
     * A stateless singleton, so one instance serves every camera type through its per-call
     * argument.
     */
    object WifiEnablerEvents : AddCameraFlowNavigationEvents(), WiFiEnablerEvents {

        override fun manualWifiConnect(cameraType: CameraType): CameraConnectionScreens.WifiConnector =
            CameraConnectionScreens.manualWifiConnect(cameraType = cameraType)

        override fun autoWifiConnect(cameraType: CameraType): CameraConnectionScreens.WifiConnector =
            CameraConnectionScreens.autoWifiConnect(cameraType = cameraType)

        override fun back(cameraType: CameraType): BackNavigationEvent {
            return backToFlowStartEvent(cameraType)
        }
    }

    /**
     * A stateless singleton. Errors use the common error screen with no connection step.
     */
    object WifiConnectorEvents : AddCameraFlowNavigationEvents(), WifiConnectorNavigationEvents {

        override fun error(cameraType: CameraType): CameraConnectionScreens.Error =
            commonError(cameraType, null)

        /**
         * The QR screen args are passed on unchanged. Only the battery types get the
         * battery-specific QR info screen.
         */
        override fun nextStep(cameraQrScreenArgs: CameraQrScreenArgs, cameraType: CameraType): AppScreen =
            when (cameraType) {
                CameraType.MTS_LANDEDEX, CameraType.LEG_ZENTARIX, CameraType.MTS_BACKEND_AI, CameraType.PTZ_BACKEND_AI ->
                    CameraConnectionScreens.QrInfo(cameraQrScreenArgs)

                CameraType.BATTERY_LANDEDEX, CameraType.BATTERY_BACKEND_AI ->
                    CameraConnectionScreens.QrInfoBattery(cameraQrScreenArgs)
            }

        override fun back(cameraType: CameraType): BackNavigationEvent {
            return backToFlowStartEvent(cameraType)
        }
    }

    /**
     * Passes ssid, password, camera type and flow straight through to the ShowQr screen, with no
     * checks on the strings.
     */
    class QrInfoEvents : AddCameraFlowNavigationEvents(), CameraQrInfoNavigationEvents {

        override fun showQr(
            ssid: String,
            password: String,
            cameraType: CameraType,
            cameraFlow: CameraQrScreenArgs.CameraFlow
        ) =
            CameraConnectionScreens.ShowQr(
                ssid = ssid,
                password = password,
                cameraType = cameraType,
                cameraFlow = cameraFlow
            )
    }

    /**
     * connectionInfo is nullable. When it is null, each error method below passes a null
     * connection step to commonError.
     */
    class ShowQrEvents(val connectionInfo: ConnectionInfo?) :
        AddCameraFlowNavigationEvents(), CameraShowQrNavigationEvents {

        /**
         * Battery camera types get their own QR help screen. Both branches are then wrapped as a
         * NavigationEvent.
         */
        override fun help(cameraType: CameraType): NavigationEvent {
            val screen = when (cameraType) {
                CameraType.MTS_LANDEDEX, CameraType.LEG_ZENTARIX, CameraType.MTS_BACKEND_AI, CameraType.PTZ_BACKEND_AI ->
                    CameraConnectionScreens.ShowQrHelp(cameraType = cameraType)

                CameraType.BATTERY_LANDEDEX, CameraType.BATTERY_BACKEND_AI ->
                    CameraConnectionScreens.HelpQrBatteryCamera(cameraType = cameraType)

            }
            return screen.toNavigationEvent()
        }

        /**
         * The lambda defers building the error screen until the NavigationEvent is resolved. This
         * general error uses the error3 step and the default Entire retry.
         */
        override fun error(cameraType: CameraType) =
            NavigationEvent { commonError(cameraType, connectionInfo?.error3) }

        /**
         * A device-not-found result uses the error0 step with the default Entire retry.
         */
        override fun errorDeviceNotFound(cameraType: CameraType) =
            NavigationEvent { commonError(cameraType, connectionInfo?.error0) }

        /**
         * For a camera already in another location, the error1 step is used and retry switches to
         * Home, not the whole flow.
         */
        override fun errorAlreadyExistsInOtherLocation(cameraType: CameraType) =
            NavigationEvent { commonError(cameraType, connectionInfo?.error1, Details.RetryStrategy.Home) }

        /**
         * Like the other-location case, but with the error2 step. It also retries via Home.
         */
        override fun errorAlreadyExistsInSameLocation(cameraType: CameraType) =
            NavigationEvent { commonError(cameraType, connectionInfo?.error2, Details.RetryStrategy.Home) }

        /**
         * Unlike the common errors, this one gets the whole ConnectionInfo rather than a single
         * step.
         */
        override fun failed(cameraType: CameraType) =
            CameraConnectionScreens.Error(Errors.CameraConnectionError(cameraType, connectionInfo)).toNavigationEvent()

        /**
         * The Landedex variant carries the request id to the firmware screen, and the other
         * variant passes null. finalizeLandedexAdd and finalizeAdd split the same way.
         */
        fun upgradeLandedexFirmware(requestId: String, cameraType: CameraType): NavigationEvent =
            CameraConnectionScreens.Firmware(requestId, cameraType).toNavigationEvent()

        /**
         * Opens the firmware screen with a null request id.
         */
        fun upgradeFirmware(cameraType: CameraType): NavigationEvent =
            CameraConnectionScreens.Firmware(requestId = null, cameraType = cameraType).toNavigationEvent()

        /**
         * The resourcesProvider comes from the NavigationEvent lambda, so the screen is built only
         * when the event is resolved. details may be null and is passed on as is.
         */
        fun cameraAlreadyAdded(
            details: Map<String, Any>?, cameraType: CameraType
        ): NavigationEvent =
            NavigationEvent { resourcesProvider ->
                CameraConnectionScreens.CameraAlreadyAdded(
                    details = details,
                    resourcesProvider = resourcesProvider, cameraType = cameraType, connectionInfo = connectionInfo
                )
            }

        /**
         * Returns the Prepare screen itself, so its type differs from finalizeAdd, which returns a
         * NavigationEvent.
         */
        fun finalizeLandedexAdd(requestId: String, cameraType: CameraType) =
            CameraConnectionScreens.Prepare(requestId, cameraType)

        fun finalizeAdd(cameraType: CameraType) =
            NavigationEvent { CameraConnectionScreens.Prepare(requestId = null, cameraType = cameraType) }

        /**
         * Leaves the choice of follow-up event from the result to
         * AddCameraInstalledNavigationEvents.mapFrom. serialNumber may be null here.
         */
        fun installed(
            result: AddCameraResult, serialNumber: String?, cameraType: CameraType
        ): NavigationEvent =
            AddCameraInstalledNavigationEvents.mapFrom(
                result, serialNumber, cameraType
            )

        /**
         * Builds the Success event directly, which needs a non-null serial number.
         */
        fun success(cameraType: CameraType, serialNumber: String): AddCameraInstalledNavigationEvents.Success =
            AddCameraInstalledNavigationEvents.Success(serialNumber, cameraType = cameraType)
    }

    /**
     * Both events go back through the stack rather than opening new screens.
     */
    class Info : AddCameraFlowNavigationEvents(), CameraConnectInfoNavigationEvents {

        override fun backToStart(cameraType: CameraType): BackNavigationEvent {
            return backToFlowStartEvent(cameraType)
        }

        /**
         * The WifiConnector instance is built only for its class, so the false argument does not
         * change the back target.
         */
        override fun backToWifiConnector(cameraType: CameraType): BackNavigationEvent {
            return (CameraConnectionScreens.WifiConnector(false, cameraType)::class).toBackNavigationEvent()
        }
    }

    /**
     * Each suggestion bundles the connection info given at construction with the fixed camera
     * type. The HelpInfo screen also gets that camera type.
     */
    class Help(private val connectionInfo: ConnectionInfo?, private val cameraType: CameraType) :
        AddCameraFlowNavigationEvents(), HelpNavigationEvents {

        override fun cameraBlinksGreenSuggestionClicked(): CameraConnectionScreens.HelpInfo =
            CameraConnectionScreens.HelpInfo(
                Suggestions.CameraBlinksGreenSuggestion(
                    connectionInfo,
                    cameraType
                ), cameraType
            )

        override fun cameraGlowsGreenSuggestionClicked(): CameraConnectionScreens.HelpInfo =
            CameraConnectionScreens.HelpInfo(
                Suggestions.CameraGlowsGreenSuggestion(
                    connectionInfo,
                    cameraType = cameraType
                ), cameraType = cameraType
            )

        override fun cameraBlinksRedSuggestionClicked(): CameraConnectionScreens.HelpInfo =
            CameraConnectionScreens.HelpInfo(
                Suggestions.CameraBlinksRedSuggestion(connectionInfo, cameraType),
            cameraType = cameraType
            )

        /**
         * This suggestion gets only the connection info. The camera type goes only to the HelpInfo
         * screen.
         */
        override fun cameraTurnedOffSuggestionClicked(): CameraConnectionScreens.HelpInfo =
            CameraConnectionScreens.HelpInfo(
                Suggestions.CameraTurnedOffSuggestion(connectionInfo),
                cameraType = cameraType
                )

    }

    /**
     * Unlike the other classes this does not extend AddCameraFlowNavigationEvents. Every screen
     * gets BATTERY_LANDEDEX as its camera type, because none is passed in.
     */
    class HelpQrBatteryCamera(private val connectionInfo: ConnectionInfo?) :
        BatteryCameraQrHelpNavigationEvents {

        /**
         * Each battery suggestion below gets the same nullable connection info.
         */
        override fun blinksBlueFast(): SupportAppScreen {
            return CameraConnectionScreens.HelpInfo(
                Suggestions.BatteryCameraBlinksBlueFastSuggestion(
                    connectionInfo
                ),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }

        override fun flashBlue(): SupportAppScreen {
            return CameraConnectionScreens.HelpInfo(
                Suggestions.BatteryCameraFlashBlueSuggestion(connectionInfo),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }

        override fun blinksRedSlowly(): SupportAppScreen {
            return CameraConnectionScreens.HelpInfo(
                Suggestions.BatteryCameraBlinksRedSlowlySuggestion(
                    connectionInfo
                ),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }

        override fun blinksRedFast(): SupportAppScreen {
            return CameraConnectionScreens.HelpInfo(
                Suggestions.BatteryCameraBlinksRedFastSuggestion(connectionInfo),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }

        override fun off(): SupportAppScreen {
            return CameraConnectionScreens.HelpInfo(
                Suggestions.BatteryCameraOffSuggestion(connectionInfo),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }
    }

    /**
     * Like HelpQrBatteryCamera, this class does not extend the base class. It has a single event,
     * which carries the camera type fixed when the object is built.
     */
    class TurnOnBatteryCamera(private val cameraType: CameraType): BatteryCameraTurnOnNavigationEvents {

        override fun checkIndicator(): SupportAppScreen = CameraConnectionScreens.CheckIndicatorBattery(cameraType)
    }
}
