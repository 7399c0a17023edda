/*
 * Fills the Router and LogsManager fields of a DsrHubConnectionTypeViewModel that was already
 * constructed, by delegating to the base view model's injector, the same member step that
 * DsrHubConnectionTypeViewModel_Factory.get() performs after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DsrHubConnectionTypeViewModel_MembersInjector implements MembersInjector<DsrHubConnectionTypeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrHubConnectionTypeViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DsrHubConnectionTypeViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DsrHubConnectionTypeViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Each call asks both providers for a value again; the router is injected before the logs
   * manager, the same order the factory uses.
   */
  @Override
  public void injectMembers(DsrHubConnectionTypeViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
