/*
 * Sets the router and logs manager on an already constructed WifiListViewModel, delegating both
 * writes to BaseViewModel_MembersInjector. It never calls the constructor and leaves the
 * dependencies passed to the constructor untouched.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class WifiListViewModel_MembersInjector implements MembersInjector<WifiListViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public WifiListViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<WifiListViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new WifiListViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(WifiListViewModel instance) {
    // The router is set before the logs manager, the same order WifiListViewModel_Factory uses.
    // Each call reads fresh values from both providers, so injecting one object twice reassigns
    // both references.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
