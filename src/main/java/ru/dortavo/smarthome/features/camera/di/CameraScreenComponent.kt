/*
 * Declares a per-screen Dagger subcomponent that does field injection into the camera, face,
 * settings, Wi-Fi, archive, live and subscription fragments listed below. A fragment gets this
 * component from the parent component that exposes it and calls the inject overload for its own
 * class, which fills its Inject-annotated members. PerScreen bindings live as long as one
 * component instance, while PerFeature ones come from the parent and are shared across screens.
 * The overload is chosen by the argument's static type, so a fragment must be passed as its
 * concrete class, because a supertype reference matches no overload and does not compile.
 */
package ru.dortavo.smarthome.features.camera.di

import dagger.Subcomponent

import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupFragment
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupFragment
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingFragment
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainFragmentLegacy
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityFragmentLegacy
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccessFragment
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveFragment
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesFragment
import ru.dortavo.smarthome.features.contract.inject.PerScreen

/**
 * An instance of a PerScreen binding is cached in the component that created it. Fragments
 * injected through the same component share it, and a new component starts a new set.
 */
@PerScreen
@Subcomponent
interface CameraScreenComponent {

    /**
     * Dagger ignores parameter names: only the parameter type selects the generated members
     * injector.
     */
    fun inject(screen: AddFaceToGroupFragment)

    /**
     * The parameter name differs from the type, which has no effect on injection because the type
     * alone decides what is injected.
     */
    fun inject(facesSettingsFragment: FacesGroupFragment)

    fun inject(screen: FacesOnboardingFragment)

    fun inject(facesSettingsFragment: FacesSettingsFragment)

    fun inject(screen: CameraSettingsAreaDetectionFragment)

    fun inject(screen: CameraSettingsAudioFragment)

    fun inject(screen: CameraSettingsAudioSensitivityFragment)

    fun inject(screen: CameraSettingsBatteryFragment)

    fun inject(screen: CameraInfoFragment)

    fun inject(screen: IrSensorInfoFragment)

    /**
     * The legacy and v2 main settings screens are distinct classes and each needs its own
     * overload, so passing one where the other is expected does not compile.
     */
    fun inject(screen: CameraSettingsMainFragmentLegacy)

    fun inject(screen: CameraSettingsMainFragment)

    fun inject(screen: CameraSettingsManageEventsFragment)

    fun inject(screen: CameraSettingsMotionFragment)

    fun inject(screen: CameraSettingsMotionDetectionFragment)

    fun inject(screen: CameraSettingsMotionSensitivityFragmentLegacy)

    fun inject(screen: CameraSettingsMotionSensitivityFragment)

    fun inject(screen: CameraSettingsNotificationsFragment)

    fun inject(screen: CameraSettingsPowerModeFragment)

    fun inject(screen: CameraSettingsSdCardFragment)

    fun inject(screen: CameraSettingsSdCardRecordModeFragment)

    fun inject(screen: CameraSettingsSirenFragment)

    fun inject(screen: CameraSettingsSoundFragment)

    fun inject(screen: CameraSettingsSoundSensitivityFragment)

    fun inject(screen: CameraCombinedTariffFragment)

    fun inject(screen: CameraSettingsTimezoneFragment)

    fun inject(screen: CameraSettingsWiFiListFragment)

    fun inject(screen: CameraChooseWifiFragment)

    /**
     * Members injection works on any class, so a dialog fragment uses the same pattern as the full
     * screens.
     */
    fun inject(screen: WifiListDialogFragment)

    fun inject(screen: CameraSwitchWifiErrorFragment)

    fun inject(screen: CameraSwitchWifiProgressFragment)

    fun inject(screen: CameraSwitchWifiSuccessFragment)

    fun inject(screen: ArchiveFragment)

    fun inject(screen: CheckCameraSubscriptionFragment)

    fun inject(screen: MtsCameraLiveFragment)

    fun inject(screen: CameraSubscriptionFragment)

    /**
     * A new fragment needs its own overload here. Without it, the fragment cannot request
     * injection from this component and its Inject fields stay unset.
     */
    fun inject(screen: CamerasTogglesFragment)
}
