/*
 * Sets the router and logs manager on an AppViewModel that already exists, using the same two
 * BaseViewModel_MembersInjector calls that AppViewModel_Factory.get() makes after construction. It
 * pairs with AppViewModel_Factory.newInstance, which leaves both unset. Each injectMembers call
 * asks both providers for a value again.
 */
package ru.dortavo.smarthome.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AppViewModel_MembersInjector implements MembersInjector<AppViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AppViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AppViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AppViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AppViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
