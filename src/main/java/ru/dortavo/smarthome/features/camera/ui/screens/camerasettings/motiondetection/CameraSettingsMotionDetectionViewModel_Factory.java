/*
 * Builds CameraSettingsMotionDetectionViewModel instances from a DevicesRepository and a
 * ResourcesProvider, then completes them with the router and logs manager. Unlike the motion and
 * manage events screens, this view model takes the repository directly rather than going through a
 * content holder. get() resolves the two constructor providers, calls newInstance, then runs the
 * two BaseViewModel_MembersInjector steps. All four providers are kept from construction and read
 * on every call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsMotionDetectionViewModel_Factory implements Factory<CameraSettingsMotionDetectionViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionDetectionViewModel_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * The repository is resolved before the resources, following argument order. If either provider
   * throws, the exception leaves before member injection, so no partly set instance is returned.
   */
  @Override
  public CameraSettingsMotionDetectionViewModel get() {
    CameraSettingsMotionDetectionViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsMotionDetectionViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionDetectionViewModel_Factory(devicesRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * A static constructor call with no member injection.
   */
  public static CameraSettingsMotionDetectionViewModel newInstance(
      DevicesRepository devicesRepository, ResourcesProvider resourcesProvider) {
    return new CameraSettingsMotionDetectionViewModel(devicesRepository, resourcesProvider);
  }
}
