/*
 * Sets the router and logs manager that RouterConnectViewModel inherits, on an instance created
 * elsewhere, by passing both to BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RouterConnectViewModel_MembersInjector implements MembersInjector<RouterConnectViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterConnectViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RouterConnectViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RouterConnectViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(RouterConnectViewModel instance) {
    // Uses the same order as the factory's get(): router first, then logs manager. Each call
    // fetches fresh values from the providers, so injecting the same instance twice replaces both
    // fields.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
