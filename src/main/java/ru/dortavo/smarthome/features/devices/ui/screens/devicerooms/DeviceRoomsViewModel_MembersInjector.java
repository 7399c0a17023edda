/*
 * Supplies the two base view model fields, router and logs manager, to an existing
 * DeviceRoomsViewModel. It repeats the post-construction step that
 * DeviceRoomsViewModel_Factory.get performs. Both values are fetched from their providers at the
 * moment of injection, not when the injector is created.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicerooms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceRoomsViewModel_MembersInjector implements MembersInjector<DeviceRoomsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceRoomsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceRoomsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceRoomsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceRoomsViewModel instance) {
    // Router is set before the logs manager, the same order the factory uses. Each call reads both
    // providers again, so repeated injections receive whatever those providers return at that
    // time.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
