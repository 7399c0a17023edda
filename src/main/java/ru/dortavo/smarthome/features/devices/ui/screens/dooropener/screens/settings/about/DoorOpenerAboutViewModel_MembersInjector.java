/*
 * Completes a DoorOpenerAboutViewModel built outside the factory by setting the Router and
 * LogsManager fields that the base view model declares. Both are set through
 * BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerAboutViewModel_MembersInjector implements MembersInjector<DoorOpenerAboutViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerAboutViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<DoorOpenerAboutViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerAboutViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerAboutViewModel instance) {
    // The order matches the factory's get: Router first, then LogsManager. Each is drawn fresh
    // from its provider on every injectMembers call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
