/*
 * Sets the Router and LogsManager fields of an existing DsrHubViewModel through the base view
 * model's injector. The four constructor dependencies are left untouched.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dsrhub;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DsrHubViewModel_MembersInjector implements MembersInjector<DsrHubViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrHubViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DsrHubViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DsrHubViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DsrHubViewModel instance) {
    // Uses the same order as the factory's get: Router, then LogsManager. Each call fetches new
    // values from the providers, so calling it again replaces fields already set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
