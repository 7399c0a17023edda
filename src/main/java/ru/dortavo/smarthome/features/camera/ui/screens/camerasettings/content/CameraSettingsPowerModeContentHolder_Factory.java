/*
 * Builds a CameraSettingsPowerModeContentHolder for each get() call. Five providers feed the
 * holder's constructor through newInstance, and a LogsManager from the sixth provider is then
 * injected into the new object through BaseContentHolder_MembersInjector. The providers are
 * captured once in the constructor and read only in get(). Injection has to follow construction
 * because the logs manager is not a constructor parameter.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraPowerModeUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsPowerModeContentHolder_Factory implements Factory<CameraSettingsPowerModeContentHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<CamerasRepository> cameraRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CameraPowerModeUseCase> cameraPowerModeUseCaseProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Keeps the providers as given, without calling them or checking for null; a null provider fails
   * only when get() uses it.
   */
  public CameraSettingsPowerModeContentHolder_Factory(Provider<Router> routerProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraPowerModeUseCase> cameraPowerModeUseCaseProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.cameraPowerModeUseCaseProvider = cameraPowerModeUseCaseProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsPowerModeContentHolder get() {
    // Resources come before the power-mode use case here, matching this holder's constructor
    // rather than the order used by the notifications factory. Each call constructs a new holder.
    CameraSettingsPowerModeContentHolder instance = newInstance(routerProvider.get(), cameraRepositoryProvider.get(), devicesRepositoryProvider.get(), resourcesProvider.get(), cameraPowerModeUseCaseProvider.get());
    // Runs only once the holder exists, since the logs manager is set on the instance rather than
    // passed in.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static CameraSettingsPowerModeContentHolder_Factory create(Provider<Router> routerProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraPowerModeUseCase> cameraPowerModeUseCaseProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsPowerModeContentHolder_Factory(routerProvider, cameraRepositoryProvider, devicesRepositoryProvider, resourcesProvider, cameraPowerModeUseCaseProvider, logsManagerProvider);
  }

  /**
   * Returns a holder whose logs manager has not been injected, so any caller other than get() must
   * inject that member itself.
   */
  public static CameraSettingsPowerModeContentHolder newInstance(Router router,
      CamerasRepository cameraRepository, DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, CameraPowerModeUseCase cameraPowerModeUseCase) {
    return new CameraSettingsPowerModeContentHolder(router, cameraRepository, devicesRepository, resourcesProvider, cameraPowerModeUseCase);
  }
}
