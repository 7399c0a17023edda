/*
 * Dagger subcomponent that injects the fragments of the camera add and reconnect flows, with one
 * inject overload per fragment class. CameraComponent exposes it as cameraFlowScreenComponent, so
 * each fragment gets this subcomponent's PerScreen bindings plus everything from the parent
 * CameraComponent. A fragment's injected fields are filled only after it passes itself to its
 * matching inject overload.
 */
package ru.dortavo.smarthome.features.camera.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.help.AddHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.AddCameraPrepareSettingsFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wificonnector.AddCameraWifiConnectorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler.AddCameraWifiEnablerFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraIndicatorCheckHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraQrHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.indicator.ReconnectBatteryCameraCheckIndicatorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.help.ReconnectHelpFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr.ReconnectCameraShowQrFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon.ReconnectCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wificonnector.ReconnectCameraWifiConnectorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wifienabler.ReconnectCameraWifiEnablerFragment
import ru.dortavo.smarthome.features.contract.inject.PerScreen

/**
 * PerScreen-scoped bindings live as long as one instance of this subcomponent, so fragments
 * injected through the same instance share those objects, while a new instance creates fresh ones.
 */
@[PerScreen Subcomponent]
interface CameraConnectFlowScreenComponent{

    /**
     * The overload is chosen by the argument's static type, and Dagger fills only the fields
     * declared on that type and its supertypes, so each fragment must call inject with its own
     * concrete class.
     */
    fun inject(screen: CameraQrInfoFragment)
    fun inject(screen: CameraIndicatorTurnOnHelpFragment)
    fun inject(screen: BatteryCameraIndicatorCheckHelpFragment)
    fun inject(screen: BatteryCameraQrHelpFragment)
    fun inject(screen: BatteryCameraCheckIndicatorFragment)
    fun inject(screen: BatteryCameraTurnOnFragment)
    /**
     * A fragment added to either flow needs its own overload here before it can inject itself,
     * since no generic overload covers these classes.
     */
    fun inject(screen: AddCameraLandedexFinishFragment)
    fun inject(screen: AddCameraMtsBeFinishFragment)
    fun inject(screen: AddCameraFirmwareFragment)
    fun inject(screen: AddCameraGeoFragment)
    fun inject(screen: AddCameraGeoLocationDeclinedFragment)
    fun inject(screen: AddHelpFragment)
    fun inject(screen: AddCameraInfoFragment)
    fun inject(screen: AddCameraPrepareSettingsFragment)
    fun inject(screen: AddCameraPresentFragment)
    fun inject(screen: AddCameraShowQrFragment)
    fun inject(screen: AddCameraTurnOnFragment)
    fun inject(screen: AddCameraWifiConnectorFragment)
    fun inject(screen: AddCameraWifiEnablerFragment)

    /**
     * The reconnect fragments under camerasettings.wifi.offline are separate classes from the
     * add-flow ones, so each needs its own overload even where a screen matches an add-flow step
     * by name.
     */
    fun inject(screen: ReconnectBatteryCameraIndicatorCheckHelpFragment)
    fun inject(screen: ReconnectBatteryCameraQrHelpFragment)
    fun inject(screen: ReconnectBatteryCameraCheckIndicatorFragment)
    fun inject(screen: ReconnectBatteryCameraTurnOnFragment)

    /**
     * Remaining reconnect-flow screens, in the same per-class pattern. Removing an overload that a
     * fragment still calls breaks compilation or leaves that fragment's injected fields unset,
     * depending on whether a supertype overload matches.
     */
    fun inject(screen: ReconnectCheckFragment)
    fun inject(screen: ReconnectCameraGeoFragment)
    fun inject(screen: ReconnectCameraGeoLocationDeclinedFragment)
    fun inject(screen: ReconnectHelpFragment)
    fun inject(screen: ReconnectCameraInfoFragment)
    fun inject(screen: ReconnectCameraShowQrFragment)
    fun inject(screen: ReconnectCameraTurnOnFragment)
    fun inject(screen: ReconnectCameraWifiConnectorFragment)
    fun inject(screen: ReconnectCameraWifiEnablerFragment)
}
