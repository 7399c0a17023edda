/*
 * Supplies the router and logs manager to an AuthorizationViewModel that already exists. These are
 * the same two steps AuthorizationViewModel_Factory.get runs after construction, so they also
 * cover instances made through newInstance. Both providers are read on each injectMembers call.
 */
package ru.dortavo.smarthome.features.auth.screens.authorization;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AuthorizationViewModel_MembersInjector implements MembersInjector<AuthorizationViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AuthorizationViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AuthorizationViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AuthorizationViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AuthorizationViewModel instance) {
    // Both values go through BaseViewModel_MembersInjector, so changing how the base class stores
    // them affects this class and every other view-model injector that calls it.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
