/*
 * Assigns the router and the logs manager to a DoorOpenerIncomingTelecomCallViewModel that already
 * exists. It does this by calling BaseViewModel_MembersInjector's setters with fresh values from
 * its two providers on every injectMembers call. This is the same step the view model's factory
 * performs right after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerIncomingTelecomCallViewModel_MembersInjector implements MembersInjector<DoorOpenerIncomingTelecomCallViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerIncomingTelecomCallViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DoorOpenerIncomingTelecomCallViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerIncomingTelecomCallViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerIncomingTelecomCallViewModel instance) {
    // The router is set before the logs manager, the same order the factory uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
