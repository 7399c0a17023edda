/*
 * Sets the router and logs manager on a RouterViewModel that already exists, using the same two
 * base view model injectors that RouterViewModel_Factory.get() calls after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.router;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RouterViewModel_MembersInjector implements MembersInjector<RouterViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RouterViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RouterViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Each call asks both providers again and overwrites both members, router first and then logs
   * manager.
   */
  @Override
  public void injectMembers(RouterViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
