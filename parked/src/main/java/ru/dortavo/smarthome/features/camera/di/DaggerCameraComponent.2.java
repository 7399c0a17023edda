package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Provider;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainViewModelLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityViewModelLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionViewModel;

/**
 * The nested CameraScreenComponentImpl is private and static, so it holds no reference to an outer
 * DaggerCameraComponent instance and can be reached only from inside this class.
 */
public final class DaggerCameraComponent {
  /**
   * Holds the view model providers for the camera screens and the factory
   * methods that wrap each provider in a view model factory.
   */
  private static final class CameraScreenComponentImpl implements CameraScreenComponent {
    /**
     * The provider fields have no initializer and are not final, so each one is null until it is
     * assigned. The factory methods below read these fields when they run, so every field they use
     * must be set before any of those methods is called.
     */
    private Provider<AddFaceToGroupViewModel> addFaceToGroupViewModelProvider;

    private Provider<ArchiveViewModel> archiveViewModelProvider;

    private Provider<CameraSettingsAreaDetectionViewModel> cameraSettingsAreaDetectionViewModelProvider;

    private Provider<CameraSettingsAudioViewModel> cameraSettingsAudioViewModelProvider;

    /**
     * The legacy and v2 main-settings view models are separate types, each with its own provider
     * and factory method. Choosing a screen variant means calling the matching factory method, not
     * swapping the contents of a shared field.
     */
    private Provider<CameraSettingsMainViewModelLegacy> cameraSettingsMainViewModelLegacyProvider;

    private Provider<CameraSettingsMainViewModel> cameraSettingsMainViewModelProvider;

    private Provider<CameraSettingsManageEventsViewModel> cameraSettingsManageEventsViewModelProvider;

    private Provider<CameraSettingsMotionDetectionViewModel> cameraSettingsMotionDetectionViewModelProvider;

    /**
     * Motion sensitivity is split the same way. The legacy class and the v2 class each keep their
     * own provider, so changing one leaves the other untouched.
     */
    private Provider<CameraSettingsMotionSensitivityViewModelLegacy> cameraSettingsMotionSensitivityViewModelLegacyProvider;

    private Provider<CameraSettingsSdCardRecordModeViewModel> cameraSettingsSdCardRecordModeViewModelProvider;

    private Provider<CameraSettingsSdCardViewModel> cameraSettingsSdCardViewModelProvider;

    private Provider<CameraSettingsSoundSensitivityViewModel> cameraSettingsSoundSensitivityViewModelProvider;

    private Provider<FacesGroupViewModel> facesGroupViewModelProvider;

    private Provider<FacesOnboardingViewModel> facesOnboardingViewModelProvider;

    private Provider<FacesSettingsViewModel> facesSettingsViewModelProvider;

    private Provider<CameraInfoViewModel> cameraInfoViewModelProvider;

    private Provider<CameraSettingsMotionViewModel> cameraSettingsMotionViewModelProvider;

    private Provider<CameraSettingsMotionSensitivityViewModel> cameraSettingsMotionSensitivityViewModelProvider;

    private Provider<CameraSettingsSoundViewModel> cameraSettingsSoundViewModelProvider;

    private Provider<CameraSettingsAudioSensitivityViewModel> cameraSettingsAudioSensitivityViewModelProvider;

    private Provider<CameraSettingsSirenViewModel> cameraSettingsSirenViewModelProvider;

    private Provider<CameraSettingsNotificationsViewModel> cameraSettingsNotificationsViewModelProvider;

    private Provider<CameraSettingsTimezoneViewModel> cameraSettingsTimezoneViewModelProvider;

    private Provider<CameraSettingsWiFiListViewModel> cameraSettingsWiFiListViewModelProvider;

    private Provider<CameraChooseWifiViewModel> cameraChooseWifiViewModelProvider;

    private Provider<WifiListDialogViewModel> wifiListDialogViewModelProvider;

    private Provider<CameraSwitchWifiProgressViewModel> cameraSwitchWifiProgressViewModelProvider;

    /**
     * This provider is typed on the base connection class, so its factory hands out
     * BaseCameraConnectionViewModel. A caller that needs a subtype cannot get it through this
     * factory without a cast.
     */
    private Provider<BaseCameraConnectionViewModel> baseCameraConnectionViewModelProvider;

    private Provider<CameraSwitchWifiErrorViewModel> cameraSwitchWifiErrorViewModelProvider;

    private Provider<CameraSubscriptionViewModel> cameraSubscriptionViewModelProvider;

    private Provider<CheckCameraSubscriptionViewModel> checkCameraSubscriptionViewModelProvider;

    private Provider<CameraCombinedTariffViewModel> cameraCombinedTariffViewModelProvider;

    private Provider<IrSensorInfoViewModel> irSensorInfoViewModelProvider;

    private Provider<CameraSettingsPowerModeViewModel> cameraSettingsPowerModeViewModelProvider;

    private Provider<CameraSettingsBatteryViewModel> cameraSettingsBatteryViewModelProvider;

    /**
     * Each providerViewModelFactoryOf method builds a new ProviderViewModelFactory on every call,
     * and nothing is cached. Two calls therefore give two distinct factory objects that share one
     * provider. The provider reference is passed by value, so reassigning the field later never
     * reaches a factory that was already built.
     */
    private ProviderViewModelFactory<ArchiveViewModel> providerViewModelFactoryOfArchiveViewModel(
        ) {
      return new ProviderViewModelFactory<ArchiveViewModel>(archiveViewModelProvider);
    }

    /**
     * The legacy main-settings screen gets its own factory, separate from the v2 one below. Mixing
     * the two up would build the other screen's view model type.
     */
    private ProviderViewModelFactory<CameraSettingsMainViewModelLegacy> providerViewModelFactoryOfCameraSettingsMainViewModelLegacy(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMainViewModelLegacy>(cameraSettingsMainViewModelLegacyProvider);
    }

    private ProviderViewModelFactory<CameraSettingsMainViewModel> providerViewModelFactoryOfCameraSettingsMainViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMainViewModel>(cameraSettingsMainViewModelProvider);
    }

    private ProviderViewModelFactory<CameraInfoViewModel> providerViewModelFactoryOfCameraInfoViewModel() {
      return new ProviderViewModelFactory<CameraInfoViewModel>(cameraInfoViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsMotionViewModel> providerViewModelFactoryOfCameraSettingsMotionViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMotionViewModel>(cameraSettingsMotionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsMotionSensitivityViewModel> providerViewModelFactoryOfCameraSettingsMotionSensitivityViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMotionSensitivityViewModel>(cameraSettingsMotionSensitivityViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsAudioViewModel> providerViewModelFactoryOfCameraSettingsAudioViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsAudioViewModel>(cameraSettingsAudioViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsAudioSensitivityViewModel> providerViewModelFactoryOfCameraSettingsAudioSensitivityViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsAudioSensitivityViewModel>(cameraSettingsAudioSensitivityViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSirenViewModel> providerViewModelFactoryOfCameraSettingsSirenViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSirenViewModel>(cameraSettingsSirenViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsNotificationsViewModel> providerViewModelFactoryOfCameraSettingsNotificationsViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsNotificationsViewModel>(cameraSettingsNotificationsViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsAreaDetectionViewModel> providerViewModelFactoryOfCameraSettingsAreaDetectionViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsAreaDetectionViewModel>(cameraSettingsAreaDetectionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsTimezoneViewModel> providerViewModelFactoryOfCameraSettingsTimezoneViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsTimezoneViewModel>(cameraSettingsTimezoneViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsWiFiListViewModel> providerViewModelFactoryOfCameraSettingsWiFiListViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsWiFiListViewModel>(cameraSettingsWiFiListViewModelProvider);
    }

    private ProviderViewModelFactory<CameraChooseWifiViewModel> providerViewModelFactoryOfCameraChooseWifiViewModel(
        ) {
      return new ProviderViewModelFactory<CameraChooseWifiViewModel>(cameraChooseWifiViewModelProvider);
    }

    private ProviderViewModelFactory<WifiListDialogViewModel> providerViewModelFactoryOfWifiListDialogViewModel(
        ) {
      return new ProviderViewModelFactory<WifiListDialogViewModel>(wifiListDialogViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSwitchWifiProgressViewModel> providerViewModelFactoryOfCameraSwitchWifiProgressViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSwitchWifiProgressViewModel>(cameraSwitchWifiProgressViewModelProvider);
    }

    /**
     * The factory is typed on BaseCameraConnectionViewModel, so it yields that base type and not a
     * specific connection screen's subclass.
     */
    private ProviderViewModelFactory<BaseCameraConnectionViewModel> providerViewModelFactoryOfBaseCameraConnectionViewModel(
        ) {
      return new ProviderViewModelFactory<BaseCameraConnectionViewModel>(baseCameraConnectionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSwitchWifiErrorViewModel> providerViewModelFactoryOfCameraSwitchWifiErrorViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSwitchWifiErrorViewModel>(cameraSwitchWifiErrorViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSubscriptionViewModel> providerViewModelFactoryOfCameraSubscriptionViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSubscriptionViewModel>(cameraSubscriptionViewModelProvider);
    }

    private ProviderViewModelFactory<CheckCameraSubscriptionViewModel> providerViewModelFactoryOfCheckCameraSubscriptionViewModel(
        ) {
      return new ProviderViewModelFactory<CheckCameraSubscriptionViewModel>(checkCameraSubscriptionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraCombinedTariffViewModel> providerViewModelFactoryOfCameraCombinedTariffViewModel(
        ) {
      return new ProviderViewModelFactory<CameraCombinedTariffViewModel>(cameraCombinedTariffViewModelProvider);
    }

    private ProviderViewModelFactory<IrSensorInfoViewModel> providerViewModelFactoryOfIrSensorInfoViewModel(
        ) {
      return new ProviderViewModelFactory<IrSensorInfoViewModel>(irSensorInfoViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsPowerModeViewModel> providerViewModelFactoryOfCameraSettingsPowerModeViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsPowerModeViewModel>(cameraSettingsPowerModeViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsBatteryViewModel> providerViewModelFactoryOfCameraSettingsBatteryViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsBatteryViewModel>(cameraSettingsBatteryViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSdCardViewModel> providerViewModelFactoryOfCameraSettingsSdCardViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSdCardViewModel>(cameraSettingsSdCardViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSdCardRecordModeViewModel> providerViewModelFactoryOfCameraSettingsSdCardRecordModeViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSdCardRecordModeViewModel>(cameraSettingsSdCardRecordModeViewModelProvider);
    }

    private ProviderViewModelFactory<FacesSettingsViewModel> providerViewModelFactoryOfFacesSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<FacesSettingsViewModel>(facesSettingsViewModelProvider);
    }

    private ProviderViewModelFactory<FacesGroupViewModel> providerViewModelFactoryOfFacesGroupViewModel(
        ) {
      return new ProviderViewModelFactory<FacesGroupViewModel>(facesGroupViewModelProvider);
    }

    private ProviderViewModelFactory<FacesOnboardingViewModel> providerViewModelFactoryOfFacesOnboardingViewModel(
        ) {
      return new ProviderViewModelFactory<FacesOnboardingViewModel>(facesOnboardingViewModelProvider);
    }

    private ProviderViewModelFactory<AddFaceToGroupViewModel> providerViewModelFactoryOfAddFaceToGroupViewModel(
        ) {
      return new ProviderViewModelFactory<AddFaceToGroupViewModel>(addFaceToGroupViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsManageEventsViewModel> providerViewModelFactoryOfCameraSettingsManageEventsViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsManageEventsViewModel>(cameraSettingsManageEventsViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSoundViewModel> providerViewModelFactoryOfCameraSettingsSoundViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSoundViewModel>(cameraSettingsSoundViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsMotionDetectionViewModel> providerViewModelFactoryOfCameraSettingsMotionDetectionViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMotionDetectionViewModel>(cameraSettingsMotionDetectionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSoundSensitivityViewModel> providerViewModelFactoryOfCameraSettingsSoundSensitivityViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSoundSensitivityViewModel>(cameraSettingsSoundSensitivityViewModelProvider);
    }

    /**
     * This is the legacy counterpart of the v2 motion-sensitivity factory above. The two draw from
     * different providers and produce different view model types.
     */
    private ProviderViewModelFactory<CameraSettingsMotionSensitivityViewModelLegacy> providerViewModelFactoryOfCameraSettingsMotionSensitivityViewModelLegacy(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMotionSensitivityViewModelLegacy>(cameraSettingsMotionSensitivityViewModelLegacyProvider);
    }
  }

}
