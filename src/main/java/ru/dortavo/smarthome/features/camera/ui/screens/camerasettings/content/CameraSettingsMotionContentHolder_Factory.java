/*
 * Builds CameraSettingsMotionContentHolder instances for Dagger. Seven providers feed the holder's
 * constructor through newInstance, and an eighth, for LogsManager, is applied afterwards through
 * BaseContentHolder_MembersInjector. No provider is called until get(), and each get() call
 * returns a new holder with freshly resolved dependencies.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableHumanDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsMotionContentHolder_Factory implements Factory<CameraSettingsMotionContentHolder> {
  /**
   * The field is named in the singular but holds a Provider of CamerasRepository. The same name is
   * kept through create() and newInstance.
   */
  private final Provider<CamerasRepository> cameraRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CameraEnableHumanDetectionUseCase> cameraEnableHumanDetectionUseCaseProvider;

  private final Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers without resolving them. create() passes its arguments here by position,
   * so the two parameter lists must match in order.
   */
  public CameraSettingsMotionContentHolder_Factory(
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraEnableHumanDetectionUseCase> cameraEnableHumanDetectionUseCaseProvider,
      Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<LogsManager> logsManagerProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.cameraEnableHumanDetectionUseCaseProvider = cameraEnableHumanDetectionUseCaseProvider;
    this.cameraEnableMotionDetectionUseCaseProvider = cameraEnableMotionDetectionUseCaseProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsMotionContentHolder get() {
    // Resolves the seven constructor dependencies in parameter order. The first value goes to
    // cameraRepository and the seventh, featureToggleProvider.get(), to featureToggle. LogsManager
    // is left out because the constructor does not accept it.
    CameraSettingsMotionContentHolder instance = newInstance(cameraRepositoryProvider.get(), devicesRepositoryProvider.get(), cameraEnableHumanDetectionUseCaseProvider.get(), cameraEnableMotionDetectionUseCaseProvider.get(), routerProvider.get(), resourcesProvider.get(), featureToggleProvider.get());
    // The logger can only be set once the instance exists, because it belongs to the base content
    // holder and is injected as a member. Skipping this call returns a holder this factory never
    // gave a logger.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor with the same eight providers in the same order.
   */
  public static CameraSettingsMotionContentHolder_Factory create(
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraEnableHumanDetectionUseCase> cameraEnableHumanDetectionUseCaseProvider,
      Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionContentHolder_Factory(cameraRepositoryProvider, devicesRepositoryProvider, cameraEnableHumanDetectionUseCaseProvider, cameraEnableMotionDetectionUseCaseProvider, routerProvider, resourcesProvider, featureToggleProvider, logsManagerProvider);
  }

  /**
   * Constructs the holder from resolved values alone and sets no LogsManager. A direct caller must
   * inject it separately, for example through CameraSettingsMotionContentHolder_MembersInjector.
   */
  public static CameraSettingsMotionContentHolder newInstance(CamerasRepository cameraRepository,
      DevicesRepository devicesRepository,
      CameraEnableHumanDetectionUseCase cameraEnableHumanDetectionUseCase,
      CameraEnableMotionDetectionUseCase cameraEnableMotionDetectionUseCase, Router router,
      ResourcesProvider resourcesProvider, FeatureToggle featureToggle) {
    return new CameraSettingsMotionContentHolder(cameraRepository, devicesRepository, cameraEnableHumanDetectionUseCase, cameraEnableMotionDetectionUseCase, router, resourcesProvider, featureToggle);
  }
}
