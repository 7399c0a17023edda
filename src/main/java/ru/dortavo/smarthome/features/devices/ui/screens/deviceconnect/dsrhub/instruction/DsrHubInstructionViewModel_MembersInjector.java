/*
 * Sets Router and LogsManager on a DsrHubInstructionViewModel that already exists, using the base
 * view model's injector; the six constructor dependencies are outside its reach and come only
 * through a constructor call such as the one in DsrHubInstructionViewModel_Factory.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DsrHubInstructionViewModel_MembersInjector implements MembersInjector<DsrHubInstructionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrHubInstructionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DsrHubInstructionViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DsrHubInstructionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Both providers are queried on every call, the router first, as in the factory's get().
   */
  @Override
  public void injectMembers(DsrHubInstructionViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
