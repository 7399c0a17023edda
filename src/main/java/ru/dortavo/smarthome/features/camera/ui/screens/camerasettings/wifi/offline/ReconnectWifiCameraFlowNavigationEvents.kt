/*
 * Supplies the destination screens for each step of the flow that reconnects an offline camera to
 * a Wi-Fi network. Each nested class implements one step's navigation interface and answers with a
 * screen or event from Offline. Most nested classes extend the outer class to share
 * backToStartFlowEvent and commonError, so their back and generic error answers lead to the same
 * screens. Camera-specific choices go through CameraGroup.resolveGroupType, which splits MINI from
 * BATTERY. No class holds state except TurnOn, which fixes its camera type when it is built.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline

import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BackNavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.NavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.CameraConnectInfoNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.toBackNavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.toNavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.error.Errors
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoDeclinedNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo.CameraGeoNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.Suggestions
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.model.CameraGroup
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrScreenArgs
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraShowQrNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraTurnOnNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.WifiConnectorNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wifienabler.WiFiEnablerEvents
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.ReconnectBatteryCameraQrHelpNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnNavigationEvents
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSwitchWifiScreens.Offline
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Навигационные события для переподключения камеры к другой WiFi
 */
open class ReconnectWifiCameraFlowNavigationEvents {

    /**
     * Back navigation is keyed by screen class, not by instance. For MINI, a start screen is built
     * with the given type and 0 only so its runtime class can be read. BATTERY targets the class
     * of the IndicatorCheckBattery object. The when has one branch per group, so a new CameraGroup
     * value needs a branch here and in the other group switches below.
     */
    protected fun backToStartFlowEvent(cameraType: CameraType): BackNavigationEvent {
        return when (CameraGroup.resolveGroupType(cameraType)) {
            CameraGroup.MINI -> Offline.startFlow(cameraType, 0)::class.toBackNavigationEvent()
            CameraGroup.BATTERY -> Offline.IndicatorCheckBattery::class.toBackNavigationEvent()
        }
    }

    /**
     * Shared generic failure screen: it wraps CameraConnectionCommonError for the type, with null
     * as the second argument, and also passes the same type to the screen itself.
     */
    fun commonError(cameraType: CameraType) = Offline.Error(
        Errors.CameraConnectionCommonError(cameraType, null),
        cameraType = cameraType,
    )

    /**
     * The info step's back-to-start goes through the shared group switch, so MINI and BATTERY
     * return to different screens.
     */
    class Info : ReconnectWifiCameraFlowNavigationEvents(), CameraConnectInfoNavigationEvents {

        override fun backToStart(cameraType: CameraType): BackNavigationEvent {
            return backToStartFlowEvent(cameraType)
        }

        // As in the start case, a WifiConnector instance is created only so that its class can
        // name the screen to return to.
        override fun backToWifiConnector(cameraType: CameraType): BackNavigationEvent {
            return Offline.WifiConnector(cameraType = cameraType)::class.toBackNavigationEvent()
        }
    }

    /**
     * Geo and GeoDeclined lead to the same destinations. Geo returns the screens directly, as its
     * interface expects, while GeoDeclined wraps each one with toNavigationEvent.
     */
    class Geo : ReconnectWifiCameraFlowNavigationEvents(), CameraGeoNavigationEvents {

        override fun manualWifiConnect(cameraType: CameraType): SupportAppScreen {
            return Offline.manualWifiConnector(cameraType)
        }

        override fun autoWifiConnect(cameraType: CameraType): SupportAppScreen {
            return Offline.autoWifiConnector(cameraType)
        }

        override fun enableWifi(cameraType: CameraType): Offline.WifiEnabler {
            return Offline.WifiEnabler(cameraType)
        }

        override fun geoPermissionDeclined(cameraType: CameraType): Offline.GeoLocationDeclined {
            return Offline.GeoLocationDeclined(cameraType)
        }

        override fun error(cameraType: CameraType): Offline.Error {
            return commonError(cameraType)
        }

        override fun back(cameraType: CameraType): BackNavigationEvent {
            return backToStartFlowEvent(cameraType)
        }
    }

    class GeoDeclined : ReconnectWifiCameraFlowNavigationEvents(), CameraGeoDeclinedNavigationEvents {

        override fun manualWifiConnect(cameraType: CameraType): NavigationEvent {
            return Offline.manualWifiConnector(cameraType).toNavigationEvent()
        }

        override fun autoWifiConnect(cameraType: CameraType): NavigationEvent {
            return Offline.autoWifiConnector(cameraType).toNavigationEvent()
        }

        override fun enableWifi(cameraType: CameraType): NavigationEvent {
            return Offline.WifiEnabler(cameraType).toNavigationEvent()
        }

        override fun geoPermissionDeclined(cameraType: CameraType): NavigationEvent {
            return Offline.GeoLocationDeclined(cameraType).toNavigationEvent()
        }

        override fun error(cameraType: CameraType): NavigationEvent {
            return commonError(cameraType).toNavigationEvent()
        }

        override fun back(cameraType: CameraType): BackNavigationEvent {
            return backToStartFlowEvent(cameraType)
        }
    }

    /**
     * Unlike the other steps, the camera type is fixed at construction. Its methods therefore take
     * no arguments and always route for that one type.
     */
    class TurnOn(val cameraType: CameraType) : ReconnectWifiCameraFlowNavigationEvents(), CameraTurnOnNavigationEvents {

        override fun needGeoPermissions(): Offline.GeoEnabler {
            return Offline.GeoEnabler(cameraType)
        }

        override fun needWifiPermissions(): Offline.WifiEnabler {
            return Offline.WifiEnabler(cameraType)
        }

        override fun autoWifiConnect(): SupportAppScreen {
            return Offline.autoWifiConnector(cameraType)
        }

        /**
         * The rationale step reuses the GeoLocationDeclined screen; there is no separate rationale
         * destination.
         */
        override fun geoPermissionRationale(): SupportAppScreen {
            return Offline.GeoLocationDeclined(cameraType)
        }

        /**
         * MINI cameras get an indicator help screen that carries the type. BATTERY cameras get the
         * shared IndicatorCheckHelpBattery object, which receives no type.
         */
        override fun help(): SupportAppScreen {
            return when (CameraGroup.resolveGroupType(cameraType)) {
                CameraGroup.MINI -> Offline.IndicatorHelp(cameraType)
                CameraGroup.BATTERY -> Offline.IndicatorCheckHelpBattery
            }
        }
    }

    /**
     * Both error and back use the shared helpers. Only nextStep is specific to this step.
     */
    class WifiConnectorEvents : ReconnectWifiCameraFlowNavigationEvents(), WifiConnectorNavigationEvents {

        override fun error(cameraType: CameraType): Offline.Error {
            return commonError(cameraType)
        }

        /**
         * cameraType is ignored here; the QR info screen is built only from cameraQrScreenArgs.
         */
        override fun nextStep(cameraQrScreenArgs: CameraQrScreenArgs, cameraType: CameraType): Offline.QrInfo {
            return Offline.QrInfo(cameraQrScreenArgs)
        }

        override fun back(cameraType: CameraType): BackNavigationEvent {
            return backToStartFlowEvent(cameraType)
        }
    }

    /**
     * Manual and auto connect return the same screens as the geo steps. Back goes through the
     * shared group switch.
     */
    class WifiEnablerEvents : ReconnectWifiCameraFlowNavigationEvents(), WiFiEnablerEvents {

        override fun manualWifiConnect(cameraType: CameraType): SupportAppScreen {
            return Offline.manualWifiConnector(cameraType)
        }

        override fun autoWifiConnect(cameraType: CameraType): SupportAppScreen {
            return Offline.autoWifiConnector(cameraType)
        }

        override fun back(cameraType: CameraType): BackNavigationEvent {
            return backToStartFlowEvent(cameraType)
        }
    }

    class ShowQrEvents : ReconnectWifiCameraFlowNavigationEvents(), CameraShowQrNavigationEvents {

        /**
         * As with TurnOn.help, the battery branch is built without the camera type, while MINI
         * help gets it.
         */
        override fun help(cameraType: CameraType): NavigationEvent {
            return when (CameraGroup.resolveGroupType(cameraType)) {
                CameraGroup.MINI -> Offline.ShowQrHelp(cameraType).toNavigationEvent()
                CameraGroup.BATTERY -> Offline.ShowBatteryQrHelp().toNavigationEvent()
            }
        }

        /**
         * A failed QR step uses CameraConnectionError instead of the common error, so its screen
         * can differ from what error() leads to.
         */
        override fun failed(cameraType: CameraType): NavigationEvent {
            return Offline.Error(
                Errors.CameraConnectionError(cameraType, null),
                cameraType
            ).toNavigationEvent()
        }

        /**
         * The screen is built inside a NavigationEvent lambda, so commonError runs only when the
         * event is invoked. With toNavigationEvent, by contrast, the screen is already built
         * before the call.
         */
        override fun error(cameraType: CameraType): NavigationEvent {
            return NavigationEvent { commonError(cameraType) }
        }

        /**
         * Device-not-found and both already-exists cases all delegate to error(), so each of them
         * ends on the same generic error screen.
         */
        override fun errorDeviceNotFound(cameraType: CameraType): NavigationEvent {
            return error(cameraType)
        }

        override fun errorAlreadyExistsInOtherLocation(cameraType: CameraType): NavigationEvent {
            return error(cameraType)
        }

        override fun errorAlreadyExistsInSameLocation(cameraType: CameraType): NavigationEvent {
            return error(cameraType)
        }

        /**
         * This method is not an interface override. Callers holding this concrete class use it to
         * open the Check step with the given request id and type.
         */
        fun finalizeReconnect(requestId: String, cameraType: CameraType): Offline.Check {
            return Offline.Check(requestId, cameraType)
        }
    }

    /**
     * This class does not extend the base events class, and every suggestion is shown for
     * BATTERY_LANDEDEX whatever camera started the flow.
     */
    class HelpQrBatteryCamera : ReconnectBatteryCameraQrHelpNavigationEvents {

        /**
         * These five methods differ only in which indicator suggestion they build, and each
         * suggestion gets null as its argument.
         */
        override fun blinksBlueFast(): SupportAppScreen {
            return Offline.HelpInfo(
                suggestions = Suggestions.BatteryCameraBlinksBlueFastSuggestion(null),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }

        override fun flashBlue(): SupportAppScreen {
            return Offline.HelpInfo(
                suggestions = Suggestions.BatteryCameraFlashBlueSuggestion(null),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }

        override fun blinksRedSlowly(): SupportAppScreen {
            return Offline.HelpInfo(
                suggestions = Suggestions.BatteryCameraBlinksRedSlowlySuggestion(null),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }

        override fun blinksRedFast(): SupportAppScreen {
            return Offline.HelpInfo(
                suggestions = Suggestions.BatteryCameraBlinksRedFastSuggestion(null),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }

        override fun off(): SupportAppScreen {
            return Offline.HelpInfo(
                suggestions = Suggestions.BatteryCameraOffSuggestion(null),
                cameraType = CameraType.BATTERY_LANDEDEX
            )
        }
    }

    /**
     * This class also stands outside the base class. checkIndicator opens the same
     * IndicatorCheckBattery object that backToStartFlowEvent targets as the BATTERY start screen.
     */
    class TurnOnBatteryCamera : BatteryCameraTurnOnNavigationEvents {

        override fun checkIndicator(): SupportAppScreen {
            return Offline.IndicatorCheckBattery
        }
    }
}
