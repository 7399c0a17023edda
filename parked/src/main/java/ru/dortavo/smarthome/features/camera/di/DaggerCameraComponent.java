package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.dortavo.smarthome.app.AppSnackbarFactory;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFinishUpdateCheckUseCase;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFirmwareUpdateUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.BatteryCameraWakeUpUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder;
import ru.dortavo.smarthome.features.camera.domain.live.GetCameraRoomNameUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.LiveScreenUseCaseInteractor;
import ru.dortavo.smarthome.features.camera.domain.live.VideoSessionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableFaceRecognitionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableHumanDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraNotificationOnEventsUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraPowerModeUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraRecordSoundUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraUpdateTimeZoneUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.MotionSensitivityUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.SaveAreaDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.v2.CameraSettingsUseCaseInteractor;
import ru.dortavo.smarthome.features.camera.face.domain.IsMotionDetectionEnabledUseCase;
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.modals.FacesModalCardCreator;
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsHolder;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioSensitivityContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsBatteryContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMainContentHolderLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionSensitivityContentHolderLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsNotificationsContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsPowerModeContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSdCardContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSirenContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.CameraSettingsMainContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainViewModelLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content.CameraSettingsManageEventsContentHolder;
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
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraIsOnline;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraWifiChanged;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.CameraTracker;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.SelectedDayHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.TimelineHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMapper;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMultiSelector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesContainerStateHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.OnFaceClickListener;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ArchiveRecordHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixArchiveEventsHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.SelectedDateHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesViewModel;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase;

/**
 * Entry point for the camera component. Instances are obtained only through the builder, never by
 * direct construction.
 */
public final class DaggerCameraComponent {
  /**
   * Private so the class holds only static members; callers go through builder().
   */
  private DaggerCameraComponent() {
  }

  /**
   * Returns a new Builder on every call, so separate call sites never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Screen-level component nested under CameraComponentImpl. Each instance owns its own set of
   * providers, and anything it needs from outside, such as Android resources, is read through the
   * parent reference.
   */
  private static final class CameraScreenComponentImpl implements CameraScreenComponent {
    /**
     * Always this instance. It gives provider code a named handle on the owning screen component.
     */
    private final CameraScreenComponentImpl cameraScreenComponentImpl = this;

    /**
     * Parent component. It must be assigned before any initialize step runs, because those steps
     * and appSnackbarFactory read shared dependencies through it.
     */
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * The provider fields are not final because the initialize steps assign them after the
     * constructor has started. Each one stays null until its step has run, so nothing may read
     * them earlier.
     */
    private Provider<CamerasTogglesViewModel> camerasTogglesViewModelProvider;

    private Provider<CameraInfoViewModel> cameraInfoViewModelProvider;

    private Provider<CameraSettingsSirenViewModel> cameraSettingsSirenViewModelProvider;

    private Provider<CameraSettingsPowerModeViewModel> cameraSettingsPowerModeViewModelProvider;

    private Provider<GetStoragePermissionUseCase> getStoragePermissionUseCaseProvider;

    private Provider<ArchiveEventsHolderImpl> archiveEventsHolderImplProvider;

    private Provider<FacesContainerStateHolder> facesContainerStateHolderProvider;

    private Provider<ZentarixArchiveEventsHolder> zentarixArchiveEventsHolderProvider;

    private Provider<MtsCameraLiveViewModel> mtsCameraLiveViewModelProvider;

    private Provider<VideoSessionUseCase> videoSessionUseCaseProvider;

    private Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider;

    private Provider<BaseCameraConnectionViewModel> baseCameraConnectionViewModelProvider;

    private Provider<LiveScreenUseCaseInteractor> liveScreenUseCaseInteractorProvider;

    private Provider<SaveAreaDetectionUseCase> saveAreaDetectionUseCaseProvider;

    private Provider<VerifyCameraWifiChanged> verifyCameraWifiChangedProvider;

    private Provider<CameraSettingsUseCaseInteractor> cameraSettingsUseCaseInteractorProvider;

    private Provider<ArchiveViewModel> archiveViewModelProvider;

    private Provider<SelectedDayHolder> selectedDayHolderProvider;

    private Provider<SelectedDateHolder> selectedDateHolderProvider;

    private Provider<TimelineHolder> timelineHolderProvider;

    private Provider<SelectedEventHolder> selectedEventHolderProvider;

    private Provider<WifiListDialogViewModel> wifiListDialogViewModelProvider;

    private Provider<NotificationOnCameraOfflineUseCase> notificationOnCameraOfflineUseCaseProvider;

    private Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider;

    private Provider<CameraFlipPictureUseCase> cameraFlipPictureUseCaseProvider;

    private Provider<CameraCombinedTariffViewModel> cameraCombinedTariffViewModelProvider;

    private Provider<GetCameraRoomNameUseCase> getCameraRoomNameUseCaseProvider;

    private Provider<CameraNotificationOnEventsUseCase> cameraNotificationOnEventsUseCaseProvider;

    private Provider<CameraRecordSoundUseCase> cameraRecordSoundUseCaseProvider;

    private Provider<CameraSubscriptionViewModel> cameraSubscriptionViewModelProvider;

    private Provider<VerifyCameraIsOnline> verifyCameraIsOnlineProvider;

    private Provider<ArchiveEventsMultiSelector> archiveEventsMultiSelectorProvider;

    private Provider<RemoveCameraUseCase> removeCameraUseCaseProvider;

    private Provider<ArchiveEventsMapper> archiveEventsMapperProvider;

    private Provider<ArchiveRecordHolder> archiveRecordHolderProvider;

    private Provider<CameraTracker> cameraTrackerProvider;

    private Provider<OnFaceClickListener> onFaceClickListenerProvider;

    private Provider<CameraSirenOnMotionDetectionUseCase> cameraSirenOnMotionDetectionUseCaseProvider;

    private Provider<MotionSensitivityUseCase> motionSensitivityUseCaseProvider;

    private Provider<IsMotionDetectionEnabledUseCase> isMotionDetectionEnabledUseCaseProvider;

    private Provider<CameraSettingsMainViewModelLegacy> cameraSettingsMainViewModelLegacyProvider;

    private Provider<CameraSettingsMotionSensitivityViewModelLegacy> cameraSettingsMotionSensitivityViewModelLegacyProvider;

    private Provider<CameraSettingsMotionSensitivityContentHolderLegacy> cameraSettingsMotionSensitivityContentHolderLegacyProvider;

    private Provider<CameraSwitchWifiProgressViewModel> cameraSwitchWifiProgressViewModelProvider;

    private Provider<CameraSwitchWifiErrorViewModel> cameraSwitchWifiErrorViewModelProvider;

    private Provider<CameraChooseWifiViewModel> cameraChooseWifiViewModelProvider;

    private Provider<CameraPowerModeUseCase> cameraPowerModeUseCaseProvider;

    private Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider;

    private Provider<CheckCameraSubscriptionViewModel> checkCameraSubscriptionViewModelProvider;

    private Provider<CameraSettingsWiFiListViewModel> cameraSettingsWiFiListViewModelProvider;

    private Provider<CameraSettingsWiFiListContentHolder> cameraSettingsWiFiListContentHolderProvider;

    private Provider<CameraSettingsTimezoneViewModel> cameraSettingsTimezoneViewModelProvider;

    private Provider<CameraUpdateTimeZoneUseCase> cameraUpdateTimeZoneUseCaseProvider;

    private Provider<CameraSettingsTimezoneContentHolder> cameraSettingsTimezoneContentHolderProvider;

    private Provider<CameraSettingsMotionViewModel> cameraSettingsMotionViewModelProvider;

    private Provider<CameraSettingsMotionContentHolder> cameraSettingsMotionContentHolderProvider;

    private Provider<CameraSettingsPowerModeContentHolder> cameraSettingsPowerModeContentHolderProvider;

    private Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider;

    private Provider<CameraSettingsAudioSensitivityContentHolder> cameraSettingsAudioSensitivityContentHolderProvider;

    private Provider<CameraSettingsAudioSensitivityViewModel> cameraSettingsAudioSensitivityViewModelProvider;

    private Provider<CameraFirmwareUpdateUseCase> cameraFirmwareUpdateUseCaseProvider;

    private Provider<CameraFinishUpdateCheckUseCase> cameraFinishUpdateCheckUseCaseProvider;

    private Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider;

    private Provider<CameraSettingsBatteryContentHolder> cameraSettingsBatteryContentHolderProvider;

    private Provider<BatteryCameraWakeUpUseCase> batteryCameraWakeUpUseCaseProvider;

    private Provider<CameraSettingsBatteryViewModel> cameraSettingsBatteryViewModelProvider;

    private Provider<CameraSettingsNotificationsContentHolder> cameraSettingsNotificationsContentHolderProvider;

    private Provider<CameraSettingsMainContentHolderLegacy> cameraSettingsMainContentHolderLegacyProvider;

    private Provider<CameraSettingsMainViewModel> cameraSettingsMainViewModelProvider;

    private Provider<CameraSettingsMainContentHolder> cameraSettingsMainContentHolderProvider;

    private Provider<IrSensorInfoViewModel> irSensorInfoViewModelProvider;

    private Provider<CameraSettingsMotionSensitivityViewModel> cameraSettingsMotionSensitivityViewModelProvider;

    private Provider<CameraSettingsSdCardRecordModeViewModel> cameraSettingsSdCardRecordModeViewModelProvider;

    private Provider<CameraSettingsNotificationsViewModel> cameraSettingsNotificationsViewModelProvider;

    private Provider<CameraEnableHumanDetectionUseCase> cameraEnableHumanDetectionUseCaseProvider;

    private Provider<FacesGroupViewModel> facesGroupViewModelProvider;

    private Provider<AddFaceToGroupViewModel> addFaceToGroupViewModelProvider;

    private Provider<FacesHolder> facesHolderProvider;

    private Provider<FacesSettingsViewModel> facesSettingsViewModelProvider;

    private Provider<FacesModalCardCreator> facesModalCardCreatorProvider;

    private Provider<FacesOnboardingViewModel> facesOnboardingViewModelProvider;

    private Provider<FacesSettingsHolder> facesSettingsHolderProvider;

    private Provider<CameraEnableFaceRecognitionUseCase> cameraEnableFaceRecognitionUseCaseProvider;

    private Provider<CameraSoundDetectionUseCase> cameraSoundDetectionUseCaseProvider;

    private Provider<CameraSettingsAudioViewModel> cameraSettingsAudioViewModelProvider;

    private Provider<CameraSettingsAudioContentHolder> cameraSettingsAudioContentHolderProvider;

    private Provider<CameraSettingsSoundViewModel> cameraSettingsSoundViewModelProvider;

    private Provider<CameraSettingsSoundSensitivityViewModel> cameraSettingsSoundSensitivityViewModelProvider;

    private Provider<CameraSettingsAreaDetectionViewModel> cameraSettingsAreaDetectionViewModelProvider;

    private Provider<CameraSettingsMotionDetectionViewModel> cameraSettingsMotionDetectionViewModelProvider;

    private Provider<CameraSettingsManageEventsViewModel> cameraSettingsManageEventsViewModelProvider;

    private Provider<CameraSettingsManageEventsContentHolder> cameraSettingsManageEventsContentHolderProvider;

    private Provider<CameraSettingsSdCardViewModel> cameraSettingsSdCardViewModelProvider;

    private Provider<CameraSettingsSdCardContentHolder> cameraSettingsSdCardContentHolderProvider;

    private Provider<CameraSettingsSirenContentHolder> cameraSettingsSirenContentHolderProvider;

    /**
     * Runs once per screen component. The parent must be stored before the initialize steps, since
     * they resolve dependencies through it.
     */
    private CameraScreenComponentImpl(CameraComponentImpl cameraComponentImpl) {
      this.cameraComponentImpl = cameraComponentImpl;
      // Keep these four calls in this order. A provider set up in a later step may refer to one
      // assigned in an earlier step, and reading a field that is not yet assigned yields null
      // rather than failing at this point.
      initialize();
      initialize2();
      initialize3();
      initialize4();
    }

    /**
     * Wraps the toggles view model provider in a new factory on each call. The provider field is
     * shared, so every factory obtained from this component reaches the same provider. The field
     * is only assigned during the initialize steps, so this is meaningful only after construction
     * has finished.
     */
    private ProviderViewModelFactory<CamerasTogglesViewModel> providerViewModelFactoryOfCamerasTogglesViewModel(
        ) {
      // Passes the provider itself rather than an instance, so the factory decides when to call
      // get().
      return new ProviderViewModelFactory<CamerasTogglesViewModel>(camerasTogglesViewModelProvider);
    }

    /**
     * Same pattern as the toggles factory, but for the live camera view model. It depends on the
     * field having been assigned by an initialize step before the first call.
     */
    private ProviderViewModelFactory<MtsCameraLiveViewModel> providerViewModelFactoryOfMtsCameraLiveViewModel(
        ) {
      return new ProviderViewModelFactory<MtsCameraLiveViewModel>(mtsCameraLiveViewModelProvider);
    }

    /**
     * Builds a new AppSnackbarFactory on every call; no instance is cached here. Its only input is
     * the resources object supplied through the parent component's dependencies.
     */
    private AppSnackbarFactory appSnackbarFactory() {
      // checkNotNullFromComponent throws NullPointerException if getResources() returns null, so a
      // missing resources dependency fails here when the factory is first requested, not later
      // when a snackbar is shown.
      return new AppSnackbarFactory(Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getResources()));
    }
  }
}
