/*
 * Builds a CameraSettingsSoundViewModel from a devices repository and a resources provider, which
 * are the two constructor arguments. get() passes them to newInstance(), then attaches the router
 * and logs manager through BaseViewModel_MembersInjector. Unlike the SD card factory, no content
 * holder is involved. create() is a static way to assemble the factory from all four providers.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsSoundViewModel_Factory implements Factory<CameraSettingsSoundViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSoundViewModel_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsSoundViewModel get() {
    // Argument order matters: the repository comes first and the resources provider second, as the
    // constructor in newInstance() expects.
    CameraSettingsSoundViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get());
    // Injection happens after the constructor returns, so neither the router nor the logs manager
    // is available inside the constructor.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsSoundViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSoundViewModel_Factory(devicesRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Gives a bare instance with no router or logs manager; those must be injected separately.
   */
  public static CameraSettingsSoundViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider) {
    return new CameraSettingsSoundViewModel(devicesRepository, resourcesProvider);
  }
}
