/*
 * Builds CameraSettingsMainContentHolderLegacy instances for Dagger. The factory keeps one
 * javax.inject Provider per dependency and resolves none of them until get() is called. get()
 * pulls nineteen values in constructor order, passes them to newInstance to run the holder's
 * constructor, and then sets the LogsManager through BaseContentHolder_MembersInjector. The logger
 * is the only dependency that arrives after construction, so the holder's constructor cannot use
 * it. Each get() call returns a new holder.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFinishUpdateCheckUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder;
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraRecordSoundUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

/**
 * Implements Dagger's Factory, whose get() is the single method a component calls to obtain a
 * holder from it.
 */
public final class CameraSettingsMainContentHolderLegacy_Factory implements Factory<CameraSettingsMainContentHolderLegacy> {
  /**
   * Twenty provider fields follow, one per constructor argument plus logsManagerProvider. Each is
   * final, is set once in the constructor and is not read before get().
   */
  private final Provider<Router> routerProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableProvider;

  private final Provider<RemoveCameraUseCase> removeCameraUseCaseProvider;

  private final Provider<CameraFlipPictureUseCase> cameraFlipPictureUseCaseProvider;

  private final Provider<CameraRecordSoundUseCase> cameraRecordSoundUseCaseProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Holds a Provider of ResourcesProvider. resourcesProvider.get() yields the ResourcesProvider
   * itself, and newInstance receives that object under the same name.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * Like resourcesProvider, this is a Provider wrapping a CameraTariffScreenProvider, not the
   * screen provider itself. get() unwraps it before passing it on.
   */
  private final Provider<CameraTariffScreenProvider> cameraTariffScreenProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<CameraFinishUpdateCheckUseCase> cameraFinishUpdateCheckUseCaseProvider;

  private final Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider;

  /**
   * Resolved again on each get(), so every holder is built with whatever CoroutineScope this
   * binding returns at that moment. The factory keeps no copy of it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  /**
   * This dependency is not passed to the constructor. get() resolves it and injects it into the
   * finished instance as a separate step.
   */
  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory builds no
   * dependencies. create() forwards its arguments here by position, so both parameter lists must
   * stay in the same order.
   */
  public CameraSettingsMainContentHolderLegacy_Factory(Provider<Router> routerProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableProvider,
      Provider<RemoveCameraUseCase> removeCameraUseCaseProvider,
      Provider<CameraFlipPictureUseCase> cameraFlipPictureUseCaseProvider,
      Provider<CameraRecordSoundUseCase> cameraRecordSoundUseCaseProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CameraTariffScreenProvider> cameraTariffScreenProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<CameraFinishUpdateCheckUseCase> cameraFinishUpdateCheckUseCaseProvider,
      Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.isFaceRecognitionAvailableProvider = isFaceRecognitionAvailableProvider;
    this.removeCameraUseCaseProvider = removeCameraUseCaseProvider;
    this.cameraFlipPictureUseCaseProvider = cameraFlipPictureUseCaseProvider;
    this.cameraRecordSoundUseCaseProvider = cameraRecordSoundUseCaseProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.cameraTariffScreenProvider = cameraTariffScreenProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.cameraFinishUpdateCheckUseCaseProvider = cameraFinishUpdateCheckUseCaseProvider;
    this.cameraFirmwareContentHolderProvider = cameraFirmwareContentHolderProvider;
    this.scopeProvider = scopeProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsMainContentHolderLegacy get() {
    // Resolves each provider in the exact order of the holder's constructor parameters and passes
    // the results straight to newInstance. For example, the eleventh value,
    // externalScreensProvider.get(), lands in the externalScreens parameter. LogsManager is absent
    // here because the constructor does not take it.
    CameraSettingsMainContentHolderLegacy instance = newInstance(routerProvider.get(), enablementPlatformRepositoryProvider.get(), camerasRepositoryProvider.get(), devicesRepositoryProvider.get(), locationsRepositoryProvider.get(), roomsRepositoryProvider.get(), isFaceRecognitionAvailableProvider.get(), removeCameraUseCaseProvider.get(), cameraFlipPictureUseCaseProvider.get(), cameraRecordSoundUseCaseProvider.get(), externalScreensProvider.get(), resourcesProvider.get(), featureToggleProvider.get(), cameraTariffScreenProvider.get(), integrationRepositoryProvider.get(), cameraFinishUpdateCheckUseCaseProvider.get(), cameraFirmwareContentHolderProvider.get(), scopeProvider.get(), featuresPreferencesStoreProvider.get());
    // Must run after construction, because LogsManager is a member of the base content holder set
    // by its members injector rather than a constructor argument. Dropping this line would return
    // a holder whose logger this factory never assigned.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same twenty providers in the same
   * order.
   */
  public static CameraSettingsMainContentHolderLegacy_Factory create(
      Provider<Router> routerProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableProvider,
      Provider<RemoveCameraUseCase> removeCameraUseCaseProvider,
      Provider<CameraFlipPictureUseCase> cameraFlipPictureUseCaseProvider,
      Provider<CameraRecordSoundUseCase> cameraRecordSoundUseCaseProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CameraTariffScreenProvider> cameraTariffScreenProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<CameraFinishUpdateCheckUseCase> cameraFinishUpdateCheckUseCaseProvider,
      Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMainContentHolderLegacy_Factory(routerProvider, enablementPlatformRepositoryProvider, camerasRepositoryProvider, devicesRepositoryProvider, locationsRepositoryProvider, roomsRepositoryProvider, isFaceRecognitionAvailableProvider, removeCameraUseCaseProvider, cameraFlipPictureUseCaseProvider, cameraRecordSoundUseCaseProvider, externalScreensProvider, resourcesProvider, featureToggleProvider, cameraTariffScreenProvider, integrationRepositoryProvider, cameraFinishUpdateCheckUseCaseProvider, cameraFirmwareContentHolderProvider, scopeProvider, featuresPreferencesStoreProvider, logsManagerProvider);
  }

  /**
   * Builds the holder from already-resolved values without touching any provider. Only get()
   * injects LogsManager, so a caller using this method directly must do that itself, for example
   * through CameraSettingsMainContentHolderLegacy_MembersInjector.
   */
  public static CameraSettingsMainContentHolderLegacy newInstance(Router router,
      EnablementPlatformRepository enablementPlatformRepository,
      CamerasRepository camerasRepository, DevicesRepository devicesRepository,
      LocationsRepository locationsRepository, RoomsRepository roomsRepository,
      IsFaceRecognitionAvailableUseCase isFaceRecognitionAvailableUseCase,
      RemoveCameraUseCase removeCameraUseCase, CameraFlipPictureUseCase cameraFlipPictureUseCase,
      CameraRecordSoundUseCase cameraRecordSoundUseCase, CameraDependencies.ExternalScreens externalScreens,
      ResourcesProvider resourcesProvider, FeatureToggle featureToggle,
      CameraTariffScreenProvider cameraTariffScreenProvider,
      IntegrationRepository integrationRepository,
      CameraFinishUpdateCheckUseCase cameraFinishUpdateCheckUseCase,
      CameraFirmwareContentHolder cameraFirmwareContentHolder, CoroutineScope scope,
      FeaturesPreferencesStore featuresPreferencesStore) {
    // The nineteen arguments map one to one onto the holder's constructor. Adding or reordering a
    // constructor parameter needs the same change here, in get(), in the fields, in the
    // constructor and in create().
    return new CameraSettingsMainContentHolderLegacy(router, enablementPlatformRepository, camerasRepository, devicesRepository, locationsRepository, roomsRepository, isFaceRecognitionAvailableUseCase, removeCameraUseCase, cameraFlipPictureUseCase, cameraRecordSoundUseCase, externalScreens, resourcesProvider, featureToggle, cameraTariffScreenProvider, integrationRepository, cameraFinishUpdateCheckUseCase, cameraFirmwareContentHolder, scope, featuresPreferencesStore);
  }
}
