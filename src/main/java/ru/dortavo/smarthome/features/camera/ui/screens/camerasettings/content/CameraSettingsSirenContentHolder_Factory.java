/*
 * Builds a CameraSettingsSirenContentHolder for each get() call. The router, camera repository,
 * devices repository, siren-on-motion-detection use case and resources are pulled from their
 * providers and passed to the holder's constructor through newInstance. A LogsManager is then
 * injected into the finished object through BaseContentHolder_MembersInjector. The providers are
 * set once and only read later. Construction must come first because the logs manager is a member,
 * not a constructor argument.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsSirenContentHolder_Factory implements Factory<CameraSettingsSirenContentHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<CamerasRepository> cameraRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CameraSirenOnMotionDetectionUseCase> cameraSirenOnMotionDetectionUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Saves the providers untouched; a null one fails with a NullPointerException only when get()
   * calls it.
   */
  public CameraSettingsSirenContentHolder_Factory(Provider<Router> routerProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraSirenOnMotionDetectionUseCase> cameraSirenOnMotionDetectionUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.cameraSirenOnMotionDetectionUseCaseProvider = cameraSirenOnMotionDetectionUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsSirenContentHolder get() {
    // Here the use case comes before resources, following this holder's constructor. Each call
    // creates a new holder, even when the providers return shared objects.
    CameraSettingsSirenContentHolder instance = newInstance(routerProvider.get(), cameraRepositoryProvider.get(), devicesRepositoryProvider.get(), cameraSirenOnMotionDetectionUseCaseProvider.get(), resourcesProvider.get());
    // Applied only after the instance exists, since the value is set on the object rather than
    // passed to its constructor.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the same providers in the same order as the constructor.
   */
  public static CameraSettingsSirenContentHolder_Factory create(Provider<Router> routerProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraSirenOnMotionDetectionUseCase> cameraSirenOnMotionDetectionUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSirenContentHolder_Factory(routerProvider, cameraRepositoryProvider, devicesRepositoryProvider, cameraSirenOnMotionDetectionUseCaseProvider, resourcesProvider, logsManagerProvider);
  }

  /**
   * Builds the holder without injecting its logs manager, so callers other than get() must inject
   * it, for example through CameraSettingsSirenContentHolder_MembersInjector.
   */
  public static CameraSettingsSirenContentHolder newInstance(Router router,
      CamerasRepository cameraRepository, DevicesRepository devicesRepository,
      CameraSirenOnMotionDetectionUseCase cameraSirenOnMotionDetectionUseCase,
      ResourcesProvider resourcesProvider) {
    return new CameraSettingsSirenContentHolder(router, cameraRepository, devicesRepository, cameraSirenOnMotionDetectionUseCase, resourcesProvider);
  }
}
