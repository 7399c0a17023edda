/*
 * Creates NoLocationDeviceViewModel instances for Dagger by combining constructor and member
 * injection. get() resolves the connect, devices and locations repositories and passes them to the
 * constructor through newInstance. It then sets the router and logs manager on the new object via
 * BaseViewModel_MembersInjector. The five providers are held from construction onward, and every
 * get() call queries all of them again.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class NoLocationDeviceViewModel_Factory implements Factory<NoLocationDeviceViewModel> {
  private final Provider<ConnectRepository> connectRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NoLocationDeviceViewModel_Factory(Provider<ConnectRepository> connectRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.connectRepositoryProvider = connectRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public NoLocationDeviceViewModel get() {
    // Argument order must match the view model's constructor: the connect, devices and then
    // locations repository, read from their providers left to right.
    NoLocationDeviceViewModel instance = newInstance(connectRepositoryProvider.get(), devicesRepositoryProvider.get(), locationsRepositoryProvider.get());
    // The router and logs manager are set only after construction, so the view model's constructor
    // cannot use them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static NoLocationDeviceViewModel_Factory create(
      Provider<ConnectRepository> connectRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new NoLocationDeviceViewModel_Factory(connectRepositoryProvider, devicesRepositoryProvider, locationsRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * A plain constructor call with no providers, usable when the three repositories are already at
   * hand; it does not set the router or logs manager.
   */
  public static NoLocationDeviceViewModel newInstance(ConnectRepository connectRepository,
      DevicesRepository devicesRepository, LocationsRepository locationsRepository) {
    return new NoLocationDeviceViewModel(connectRepository, devicesRepository, locationsRepository);
  }
}
