/*
 * Fills the router and logs manager into a DoorOpenerEnterPasswordViewModel that already exists,
 * for instances Dagger did not construct itself. It uses the same base view model injection calls
 * as the factory, so both routes end with the same two fields set.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerEnterPasswordViewModel_MembersInjector implements MembersInjector<DoorOpenerEnterPasswordViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerEnterPasswordViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DoorOpenerEnterPasswordViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerEnterPasswordViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerEnterPasswordViewModel instance) {
    // The router goes in before the logs manager, as in the factory. Each call asks both providers
    // again rather than reusing an earlier result.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
