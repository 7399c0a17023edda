/*
 * Builds CameraSettingsAreaDetectionViewModel instances for Dagger. get() resolves the cameras
 * repository, devices repository, save-area-detection use case and resources provider, then
 * constructs the view model through newInstance. It then passes the router and logs manager
 * through the base view model's member injector, so construction strictly precedes member
 * injection. create and the public constructor only keep the six providers, and every get() call
 * produces a separate view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.SaveAreaDetectionUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsAreaDetectionViewModel_Factory implements Factory<CameraSettingsAreaDetectionViewModel> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<SaveAreaDetectionUseCase> saveAreaDetectionUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Keeps the providers unresolved; any failure to build a repository or use case shows up only
   * when get() is called.
   */
  public CameraSettingsAreaDetectionViewModel_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SaveAreaDetectionUseCase> saveAreaDetectionUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.saveAreaDetectionUseCaseProvider = saveAreaDetectionUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsAreaDetectionViewModel get() {
    // The arguments are fetched in constructor order (cameras repository, devices repository, use
    // case, resources). Reordering these calls could change which provider fails first, but not
    // the instance built.
    CameraSettingsAreaDetectionViewModel instance = newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get(), saveAreaDetectionUseCaseProvider.get(), resourcesProvider.get());
    // The router and logs manager are set after construction, so they are unavailable inside the
    // view model's constructor; both are set before the instance is returned.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor taking the same six providers in the same order.
   */
  public static CameraSettingsAreaDetectionViewModel_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SaveAreaDetectionUseCase> saveAreaDetectionUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsAreaDetectionViewModel_Factory(camerasRepositoryProvider, devicesRepositoryProvider, saveAreaDetectionUseCaseProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from already resolved values and skips member injection, so a caller
   * using it directly must supply the router and logs manager separately.
   */
  public static CameraSettingsAreaDetectionViewModel newInstance(
      CamerasRepository camerasRepository, DevicesRepository devicesRepository,
      SaveAreaDetectionUseCase saveAreaDetectionUseCase, ResourcesProvider resourcesProvider) {
    return new CameraSettingsAreaDetectionViewModel(camerasRepository, devicesRepository, saveAreaDetectionUseCase, resourcesProvider);
  }
}
