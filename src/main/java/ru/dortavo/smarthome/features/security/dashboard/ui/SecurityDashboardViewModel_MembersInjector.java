/*
 * Sets the router and logs manager on an already built SecurityDashboardViewModel by delegating to
 * BaseViewModel_MembersInjector, router first, in the same order as the factory's get. Each
 * injectMembers call asks both providers again, so whether instances share a router depends on how
 * the providers are scoped.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SecurityDashboardViewModel_MembersInjector implements MembersInjector<SecurityDashboardViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityDashboardViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SecurityDashboardViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SecurityDashboardViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SecurityDashboardViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
