package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Provider;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFinishUpdateCheckUseCase;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFinishUpdateCheckUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFirmwareUpdateUseCase;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFirmwareUpdateUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder;
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableHumanDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableHumanDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraRecordSoundUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraRecordSoundUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.v2.CameraSettingsUseCaseInteractor;
import ru.dortavo.smarthome.features.camera.domain.usecase.v2.CameraSettingsUseCaseInteractor_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioSensitivityContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioSensitivityContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMainContentHolderLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMainContentHolderLegacy_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSirenContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSirenContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.CameraSettingsMainContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.CameraSettingsMainContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainViewModelLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainViewModelLegacy_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenViewModel_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase_Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCameraComponent {

  // Screen-level holder of providers for the camera settings and info view models. Shared
  // repositories, router, resources and logging come from the parent component, so every provider
  // built here reads the parent's fields rather than creating its own copies.
  private static final class CameraScreenComponentImpl implements CameraScreenComponent {
    /**
     * Parent component whose provider fields feed every factory in initialize2. It must be set,
     * with its provider fields filled, before initialize2 runs, or the nulls are captured for
     * good.
     */
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * Declaration order carries no meaning. Only the assignment order inside initialize2 matters,
     * and this field is assigned near the end there, at 142.
     */
    private Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider;

    private Provider<RemoveCameraUseCase> removeCameraUseCaseProvider;

    private Provider<CameraFlipPictureUseCase> cameraFlipPictureUseCaseProvider;

    private Provider<CameraRecordSoundUseCase> cameraRecordSoundUseCaseProvider;

    private Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider;

    private Provider<CameraFinishUpdateCheckUseCase> cameraFinishUpdateCheckUseCaseProvider;

    private Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider;

    private Provider<CameraSettingsMainContentHolderLegacy> cameraSettingsMainContentHolderLegacyProvider;

    private Provider<CameraSettingsMainViewModelLegacy> cameraSettingsMainViewModelLegacyProvider;

    private Provider<CameraSettingsMainContentHolder> cameraSettingsMainContentHolderProvider;

    private Provider<NotificationOnCameraOfflineUseCase> notificationOnCameraOfflineUseCaseProvider;

    private Provider<CameraSettingsUseCaseInteractor> cameraSettingsUseCaseInteractorProvider;

    private Provider<CameraSettingsMainViewModel> cameraSettingsMainViewModelProvider;

    private Provider<CameraFirmwareUpdateUseCase> cameraFirmwareUpdateUseCaseProvider;

    private Provider<CameraInfoViewModel> cameraInfoViewModelProvider;

    private Provider<CameraEnableHumanDetectionUseCase> cameraEnableHumanDetectionUseCaseProvider;

    private Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider;

    private Provider<CameraSettingsMotionContentHolder> cameraSettingsMotionContentHolderProvider;

    private Provider<CameraSettingsMotionViewModel> cameraSettingsMotionViewModelProvider;

    private Provider<CameraSettingsMotionSensitivityViewModel> cameraSettingsMotionSensitivityViewModelProvider;

    private Provider<CameraSoundDetectionUseCase> cameraSoundDetectionUseCaseProvider;

    private Provider<CameraSettingsAudioContentHolder> cameraSettingsAudioContentHolderProvider;

    private Provider<CameraSettingsAudioViewModel> cameraSettingsAudioViewModelProvider;

    private Provider<CameraSettingsAudioSensitivityContentHolder> cameraSettingsAudioSensitivityContentHolderProvider;

    private Provider<CameraSettingsAudioSensitivityViewModel> cameraSettingsAudioSensitivityViewModelProvider;

    private Provider<CameraSirenOnMotionDetectionUseCase> cameraSirenOnMotionDetectionUseCaseProvider;

    private Provider<CameraSettingsSirenContentHolder> cameraSettingsSirenContentHolderProvider;

    private Provider<CameraSettingsSirenViewModel> cameraSettingsSirenViewModelProvider;

    /**
     * Assignment order here is a rule, not style. Each create call keeps the provider object it
     * receives, so a field read before it is assigned hands a null to that factory permanently.
     * Every provider must be assigned above its first use as an argument.
     * removeCameraUseCaseProvider, cameraFlipPictureUseCaseProvider and
     * cameraFirmwareContentHolderProvider are read here but never assigned here, so they must
     * already hold values when this method starts.
     */
    private void initialize2() {
      // Assigned first because 126 and 130 both take it. The legacy holder and the v2 interactor
      // therefore share this one provider object.
      this.cameraRecordSoundUseCaseProvider = CameraRecordSoundUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.deviceFirmwareUpdateListenerUseCaseProvider = DeviceFirmwareUpdateListenerUseCase_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getIntegrationRepositoryProvider);
      // Depends on the listener provider assigned just above; swapping 124 and 125 would pass a
      // null in.
      this.cameraFinishUpdateCheckUseCaseProvider = CameraFinishUpdateCheckUseCase_Factory.create(cameraComponentImpl.getGetRemoteMessagesProvider, cameraComponentImpl.getTeaserPushHandlerProvider, deviceFirmwareUpdateListenerUseCaseProvider);
      // Arguments bind by position to the factory's parameters, so reordering two of the same type
      // would still compile and silently swap the dependencies. The tariff screen factory is
      // created inline with no inputs and is not kept in a field, so nothing else here shares that
      // factory object. cameraFirmwareContentHolderProvider is passed here and again at 128 and
      // 131, which puts the legacy and v2 screens on the same provider.
      this.cameraSettingsMainContentHolderLegacyProvider = CameraSettingsMainContentHolderLegacy_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.getRoomsRepositoryProvider, cameraComponentImpl.bindIsFaceRecognitionAvailableUseCaseProvider, removeCameraUseCaseProvider, cameraFlipPictureUseCaseProvider, cameraRecordSoundUseCaseProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeatureToggleProvider, CameraTariffScreenProvider_Factory.create(), cameraComponentImpl.getIntegrationRepositoryProvider, cameraFinishUpdateCheckUseCaseProvider, cameraFirmwareContentHolderProvider, cameraComponentImpl.getScopeProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getLogsManagerProvider);
      // Must follow 126, since the legacy view model takes the legacy content holder provider
      // assigned there.
      this.cameraSettingsMainViewModelLegacyProvider = CameraSettingsMainViewModelLegacy_Factory.create(cameraSettingsMainContentHolderLegacyProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The v2 main content holder sits alongside the legacy one. Both are always wired, whichever
      // screen is used.
      this.cameraSettingsMainContentHolderProvider = CameraSettingsMainContentHolder_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getIntegrationRepositoryProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraFirmwareContentHolderProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getFindPaidCameraTariffUseCaseProvider, cameraComponentImpl.getScopeProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getLogsManagerProvider);
      this.notificationOnCameraOfflineUseCaseProvider = NotificationOnCameraOfflineUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      // The interactor bundles providers created earlier: remove, record sound, flip picture, and
      // the offline notification from 129. All four must be assigned before this line.
      this.cameraSettingsUseCaseInteractorProvider = CameraSettingsUseCaseInteractor_Factory.create(removeCameraUseCaseProvider, cameraRecordSoundUseCaseProvider, cameraFlipPictureUseCaseProvider, notificationOnCameraOfflineUseCaseProvider);
      // Needs both the v2 content holder from 128 and the interactor from 130, so it has to come
      // after them.
      this.cameraSettingsMainViewModelProvider = CameraSettingsMainViewModel_Factory.create(cameraSettingsMainContentHolderProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.getRoomsRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraSettingsUseCaseInteractorProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraFirmwareContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraFirmwareUpdateUseCaseProvider = CameraFirmwareUpdateUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getIntegrationRepositoryProvider);
      // Reuses the finish-update-check provider from 125, so the info screen and the legacy main
      // holder share that provider object.
      this.cameraInfoViewModelProvider = CameraInfoViewModel_Factory.create(cameraComponentImpl.getResourcesProvider, cameraFirmwareUpdateUseCaseProvider, cameraFinishUpdateCheckUseCaseProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The raw cast to javax.inject.Provider skips generic type checking for the faces repository
      // provider. A type mismatch would surface only when the value is used, not at compile time.
      // The class-level suppression at 60 covers the warning.
      this.cameraEnableHumanDetectionUseCaseProvider = CameraEnableHumanDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider);
      // Same raw cast as 134. The faces repository comes second here but third at 134, because
      // each factory has its own parameter order.
      this.cameraEnableMotionDetectionUseCaseProvider = CameraEnableMotionDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      // Takes the two detection providers from 134 and 135, so it must stay below them.
      this.cameraSettingsMotionContentHolderProvider = CameraSettingsMotionContentHolder_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraEnableHumanDetectionUseCaseProvider, cameraEnableMotionDetectionUseCaseProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsMotionViewModelProvider = CameraSettingsMotionViewModel_Factory.create(cameraSettingsMotionContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Unlike the other settings view models, this one takes no content holder, only shared
      // parent providers. It therefore has no ordering tie to the lines around it.
      this.cameraSettingsMotionSensitivityViewModelProvider = CameraSettingsMotionSensitivityViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSoundDetectionUseCaseProvider = CameraSoundDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.cameraSettingsAudioContentHolderProvider = CameraSettingsAudioContentHolder_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraSoundDetectionUseCaseProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsAudioViewModelProvider = CameraSettingsAudioViewModel_Factory.create(cameraSettingsAudioContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The audio sensitivity use case is assigned just before its only consumer at 143.
      this.cameraAudioSensitivityUseCaseProvider = CameraAudioSensitivityUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.cameraSettingsAudioSensitivityContentHolderProvider = CameraSettingsAudioSensitivityContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraAudioSensitivityUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsAudioSensitivityViewModelProvider = CameraSettingsAudioSensitivityViewModel_Factory.create(cameraSettingsAudioSensitivityContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSirenOnMotionDetectionUseCaseProvider = CameraSirenOnMotionDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.cameraSettingsSirenContentHolderProvider = CameraSettingsSirenContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraSirenOnMotionDetectionUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      // The content holder and view model pairs (motion, audio, audio sensitivity, siren) all
      // follow the same order: use case, then content holder, then view model, with each step
      // reading the one above.
      this.cameraSettingsSirenViewModelProvider = CameraSettingsSirenViewModel_Factory.create(cameraSettingsSirenContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
    }
  }
}
