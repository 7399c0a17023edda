/*
 * Sets the router and logs manager on an already built VacuumCleanerViewModel, the two members
 * that newInstance leaves unset. Each injectMembers call asks both providers again, so injecting
 * the same object twice replaces both values.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class VacuumCleanerViewModel_MembersInjector implements MembersInjector<VacuumCleanerViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public VacuumCleanerViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<VacuumCleanerViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new VacuumCleanerViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(VacuumCleanerViewModel instance) {
    // Router goes first and logs manager second, the same order the factory's get() uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
