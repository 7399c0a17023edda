package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Provider;
import ru.dortavo.smarthome.core.ui.selection.SelectionHolderWithModeImpl_Factory;
import ru.dortavo.smarthome.core.ui.selection.SingleSelectionHolderImpl_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableFaceRecognitionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableFaceRecognitionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.MotionSensitivityUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.MotionSensitivityUseCase_Factory;
import ru.dortavo.smarthome.features.camera.face.domain.IsMotionDetectionEnabledUseCase;
import ru.dortavo.smarthome.features.camera.face.domain.IsMotionDetectionEnabledUseCase_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupViewModel_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupViewModel_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingViewModel_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsHolder;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsHolder_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsBatteryContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsBatteryContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionSensitivityContentHolderLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionSensitivityContentHolderLegacy_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSdCardContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSdCardContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainFragmentLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content.CameraSettingsManageEventsContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content.CameraSettingsManageEventsContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityViewModelLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityViewModelLegacy_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccessFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesFragment;

/**
 * The unchecked and rawtypes warnings are silenced for the whole class because initialize4 passes
 * providers through raw javax.inject.Provider casts. Removing this brings those warnings back but
 * changes nothing at runtime.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCameraComponent {
  // Screen-level injector that hands out fragment and view model dependencies. It holds its parent
  // CameraComponentImpl to reach the providers shared across the camera feature. Each inject
  // overload routes one fragment type to its own injectX method, so adding a screen needs both an
  // overload and a matching helper.
  private static final class CameraScreenComponentImpl implements CameraScreenComponent {
    /**
     * Final and read by every factory call in initialize4, so it must be assigned before that
     * method runs.
     */
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * The provider fields are not final because initialize methods fill them in after
     * construction. Their declaration order is irrelevant; only the order of assignment matters.
     */
    private Provider<FacesSettingsHolder> facesSettingsHolderProvider;

    private Provider<FacesSettingsViewModel> facesSettingsViewModelProvider;

    private Provider<CameraSettingsBatteryContentHolder> cameraSettingsBatteryContentHolderProvider;

    private Provider<CameraSettingsBatteryViewModel> cameraSettingsBatteryViewModelProvider;

    private Provider<CameraSettingsSdCardContentHolder> cameraSettingsSdCardContentHolderProvider;

    private Provider<CameraSettingsSdCardViewModel> cameraSettingsSdCardViewModelProvider;

    private Provider<CameraSettingsSdCardRecordModeViewModel> cameraSettingsSdCardRecordModeViewModelProvider;

    /**
     * Read by the FacesSettingsHolder factory, so it must be assigned before that factory is
     * created.
     */
    private Provider<IsMotionDetectionEnabledUseCase> isMotionDetectionEnabledUseCaseProvider;

    /**
     * initialize4 reads this field but never writes it. It must already be set when initialize4
     * starts, or the facesOnboarding and manageEvents factories capture null.
     */
    private Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider;

    private Provider<CameraEnableFaceRecognitionUseCase> cameraEnableFaceRecognitionUseCaseProvider;

    private Provider<FacesGroupViewModel> facesGroupViewModelProvider;

    private Provider<FacesOnboardingViewModel> facesOnboardingViewModelProvider;

    private Provider<AddFaceToGroupViewModel> addFaceToGroupViewModelProvider;

    private Provider<CameraSettingsManageEventsContentHolder> cameraSettingsManageEventsContentHolderProvider;

    private Provider<CameraSettingsManageEventsViewModel> cameraSettingsManageEventsViewModelProvider;

    /**
     * Like cameraEnableMotionDetectionUseCaseProvider, this is only read in initialize4 and must
     * be assigned before it.
     */
    private Provider<CameraSirenOnMotionDetectionUseCase> cameraSirenOnMotionDetectionUseCaseProvider;

    /**
     * Only read in initialize4 and must be assigned before it, or the manage events factory
     * captures null.
     */
    private Provider<CameraSoundDetectionUseCase> cameraSoundDetectionUseCaseProvider;

    private Provider<CameraSettingsSoundViewModel> cameraSettingsSoundViewModelProvider;

    private Provider<CameraSettingsMotionDetectionViewModel> cameraSettingsMotionDetectionViewModelProvider;

    /**
     * Only read in initialize4 and must be assigned before it, or the sound sensitivity factory
     * captures null.
     */
    private Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider;

    private Provider<CameraSettingsSoundSensitivityViewModel> cameraSettingsSoundSensitivityViewModelProvider;

    private Provider<MotionSensitivityUseCase> motionSensitivityUseCaseProvider;

    private Provider<CameraSettingsMotionSensitivityContentHolderLegacy> cameraSettingsMotionSensitivityContentHolderLegacyProvider;

    private Provider<CameraSettingsMotionSensitivityViewModelLegacy> cameraSettingsMotionSensitivityViewModelLegacyProvider;

    @Override
    public void inject(CamerasTogglesFragment fragment) {
      injectCamerasTogglesFragment(fragment);
    }

    @Override
    public void inject(MtsCameraLiveFragment fragment) {
      injectMtsCameraLiveFragment(fragment);
    }

    @Override
    public void inject(ArchiveFragment fragment) {
      injectArchiveFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMainFragmentLegacy legacy) {
      injectCameraSettingsMainFragmentLegacy(legacy);
    }

    @Override
    public void inject(CameraSettingsMainFragment fragment) {
      injectCameraSettingsMainFragment(fragment);
    }

    @Override
    public void inject(CameraInfoFragment fragment) {
      injectCameraInfoFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMotionFragment fragment) {
      injectCameraSettingsMotionFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMotionSensitivityFragment fragment) {
      injectCameraSettingsMotionSensitivityFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsAudioFragment fragment) {
      injectCameraSettingsAudioFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsAudioSensitivityFragment fragment) {
      injectCameraSettingsAudioSensitivityFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsSirenFragment fragment) {
      injectCameraSettingsSirenFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsNotificationsFragment fragment) {
      injectCameraSettingsNotificationsFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsAreaDetectionFragment fragment) {
      injectCameraSettingsAreaDetectionFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsTimezoneFragment fragment) {
      injectCameraSettingsTimezoneFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsWiFiListFragment fragment) {
      injectCameraSettingsWiFiListFragment(fragment);
    }

    @Override
    public void inject(CameraChooseWifiFragment fragment) {
      injectCameraChooseWifiFragment(fragment);
    }

    @Override
    public void inject(WifiListDialogFragment fragment) {
      injectWifiListDialogFragment(fragment);
    }

    @Override
    public void inject(CameraSwitchWifiProgressFragment fragment) {
      injectCameraSwitchWifiProgressFragment(fragment);
    }

    @Override
    public void inject(CameraSwitchWifiSuccessFragment fragment) {
      injectCameraSwitchWifiSuccessFragment(fragment);
    }

    @Override
    public void inject(CameraSwitchWifiErrorFragment fragment) {
      injectCameraSwitchWifiErrorFragment(fragment);
    }

    @Override
    public void inject(CameraSubscriptionFragment fragment) {
      injectCameraSubscriptionFragment(fragment);
    }

    @Override
    public void inject(CheckCameraSubscriptionFragment fragment) {
      injectCheckCameraSubscriptionFragment(fragment);
    }

    @Override
    public void inject(CameraCombinedTariffFragment fragment) {
      injectCameraCombinedTariffFragment(fragment);
    }

    @Override
    public void inject(IrSensorInfoFragment fragment) {
      injectIrSensorInfoFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsPowerModeFragment fragment) {
      injectCameraSettingsPowerModeFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsBatteryFragment fragment) {
      injectCameraSettingsBatteryFragment(fragment);
    }

    /**
     * Assignments here are order-dependent. Java passes each field's current value to create(),
     * and a factory keeps that reference even if the field is reassigned later. Any provider must
     * therefore be assigned before the line that passes it on. Moving a line above its dependency
     * silently wires in null instead of failing at this point.
     */
    private void initialize4() {
      // Must come before the next line, which passes this holder provider into the battery view
      // model factory.
      this.cameraSettingsBatteryContentHolderProvider = CameraSettingsBatteryContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsBatteryViewModelProvider = CameraSettingsBatteryViewModel_Factory.create(cameraSettingsBatteryContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Must stay above the SD card view model factory, which takes this holder provider as its
      // first argument.
      this.cameraSettingsSdCardContentHolderProvider = CameraSettingsSdCardContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsSdCardViewModelProvider = CameraSettingsSdCardViewModel_Factory.create(cameraSettingsSdCardContentHolderProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsSdCardRecordModeViewModelProvider = CameraSettingsSdCardRecordModeViewModel_Factory.create(cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Both use-case providers must exist before FacesSettingsHolder_Factory.create on the line
      // after next consumes them.
      this.isMotionDetectionEnabledUseCaseProvider = IsMotionDetectionEnabledUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider);
      // The raw cast drops the generic argument, so the faces repository provider is accepted
      // whatever type the factory parameter declares. Type agreement is therefore not checked at
      // compile time and only shows up when get() runs.
      this.cameraEnableFaceRecognitionUseCaseProvider = CameraEnableFaceRecognitionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider);
      // Depends on the two use-case providers set just above. Swapping this line with either of
      // them leaves the holder with a null provider.
      this.facesSettingsHolderProvider = FacesSettingsHolder_Factory.create((javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, isMotionDetectionEnabledUseCaseProvider, cameraEnableFaceRecognitionUseCaseProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getSnackbarEventsHolderProvider, cameraComponentImpl.getLogsManagerProvider);
      // Must follow the facesSettingsHolderProvider assignment on the line above.
      this.facesSettingsViewModelProvider = FacesSettingsViewModel_Factory.create(facesSettingsHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The selection holder factory is created inline and not stored in a field, so no other
      // provider in this component shares this factory object.
      this.facesGroupViewModelProvider = FacesGroupViewModel_Factory.create((javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, SelectionHolderWithModeImpl_Factory.create(), cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getSnackbarEventsHolderProvider, cameraComponentImpl.getImageLoaderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // cameraEnableMotionDetectionUseCaseProvider is not assigned in this method, so this line
      // relies on it being set before initialize4 is called.
      this.facesOnboardingViewModelProvider = FacesOnboardingViewModel_Factory.create(cameraEnableMotionDetectionUseCaseProvider, cameraComponentImpl.getExternalScreensProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Like the group view model, this gets its own inline single-selection factory rather than a
      // shared field.
      this.addFaceToGroupViewModelProvider = AddFaceToGroupViewModel_Factory.create((javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, SingleSelectionHolderImpl_Factory.create(), cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getImageLoaderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsManageEventsContentHolderProvider = CameraSettingsManageEventsContentHolder_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider);
      // Takes the holder from the line above, and three use-case providers that this method does
      // not assign and that must already be set. toggleMtsAiEventDetectionUseCaseProvider comes
      // from the parent component instead.
      this.cameraSettingsManageEventsViewModelProvider = CameraSettingsManageEventsViewModel_Factory.create(cameraSettingsManageEventsContentHolderProvider, cameraComponentImpl.toggleMtsAiEventDetectionUseCaseProvider, cameraEnableMotionDetectionUseCaseProvider, cameraSirenOnMotionDetectionUseCaseProvider, cameraSoundDetectionUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsSoundViewModelProvider = CameraSettingsSoundViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsMotionDetectionViewModelProvider = CameraSettingsMotionDetectionViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // cameraAudioSensitivityUseCaseProvider is read here but not assigned in this method; it
      // must be set before this call.
      this.cameraSettingsSoundSensitivityViewModelProvider = CameraSettingsSoundSensitivityViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraAudioSensitivityUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Start of a three-step chain: use case, then the legacy content holder, then the legacy
      // view model. Each line consumes the provider assigned on the previous one, so their order
      // must be kept.
      this.motionSensitivityUseCaseProvider = MotionSensitivityUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.cameraSettingsMotionSensitivityContentHolderLegacyProvider = CameraSettingsMotionSensitivityContentHolderLegacy_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, motionSensitivityUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsMotionSensitivityViewModelLegacyProvider = CameraSettingsMotionSensitivityViewModelLegacy_Factory.create(cameraSettingsMotionSensitivityContentHolderLegacyProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
    }

  }
}
