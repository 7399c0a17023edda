/*
 * Produces NoDeviceLocationViewModel instances for Dagger. get() builds the view model from the
 * devices repository and the resources provider, then assigns the router and logs manager
 * inherited from the base view model. The factory only holds the four providers, and each is
 * resolved once per get() call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class NoDeviceLocationViewModel_Factory implements Factory<NoDeviceLocationViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * Despite the name, this is a Dagger Provider that wraps a ResourcesProvider; get() unwraps it
   * before passing it to the constructor.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NoDeviceLocationViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public NoDeviceLocationViewModel get() {
    // The constructor takes the devices repository first and the resources provider second; member
    // fields are filled only after the object exists.
    NoDeviceLocationViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static NoDeviceLocationViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new NoDeviceLocationViewModel_Factory(devicesRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  public static NoDeviceLocationViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider) {
    return new NoDeviceLocationViewModel(devicesRepository, resourcesProvider);
  }
}
