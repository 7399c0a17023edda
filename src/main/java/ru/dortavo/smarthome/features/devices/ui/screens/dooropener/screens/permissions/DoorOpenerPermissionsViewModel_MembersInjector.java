/*
 * Sets the router and logs manager on a door-opener permissions view model that was built
 * elsewhere, taking one value from each stored provider per injection.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerPermissionsViewModel_MembersInjector implements MembersInjector<DoorOpenerPermissionsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerPermissionsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DoorOpenerPermissionsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerPermissionsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Performs the same two field assignments, in the same order, as the view-model factory's get,
   * so both paths leave an instance in matching state.
   */
  @Override
  public void injectMembers(DoorOpenerPermissionsViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
