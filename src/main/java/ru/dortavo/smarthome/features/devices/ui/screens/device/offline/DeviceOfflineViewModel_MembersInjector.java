/*
 * Sets the router and logs manager on an existing device offline view model, using the same two
 * BaseViewModel_MembersInjector calls that its factory makes after construction. Both providers
 * are queried each time injectMembers runs.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceOfflineViewModel_MembersInjector implements MembersInjector<DeviceOfflineViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceOfflineViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceOfflineViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Stores the providers only; resolution is deferred to injectMembers.
    return new DeviceOfflineViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceOfflineViewModel instance) {
    // Overwrites any router and logs manager already on the instance, router first, then logs
    // manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
