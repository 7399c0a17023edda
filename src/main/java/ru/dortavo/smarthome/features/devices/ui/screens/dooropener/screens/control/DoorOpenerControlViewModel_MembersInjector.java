/*
 * Assigns the router and the logs manager to a DoorOpenerControlViewModel that already exists. It
 * delegates to BaseViewModel_MembersInjector's setters with values drawn fresh from its two
 * providers. This repeats the step that DoorOpenerControlViewModel_Factory.get performs after
 * constructing the view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerControlViewModel_MembersInjector implements MembersInjector<DoorOpenerControlViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerControlViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DoorOpenerControlViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerControlViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerControlViewModel instance) {
    // The order matches the factory's: router first, then logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
