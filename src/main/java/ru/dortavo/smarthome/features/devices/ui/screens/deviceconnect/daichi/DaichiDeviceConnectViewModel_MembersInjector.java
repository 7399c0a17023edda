/*
 * Sets the router and logs manager on a DaichiDeviceConnectViewModel that already exists, using
 * the same base view model injector calls as the factory. Its seventeen constructor dependencies
 * are not handled here.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DaichiDeviceConnectViewModel_MembersInjector implements MembersInjector<DaichiDeviceConnectViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DaichiDeviceConnectViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DaichiDeviceConnectViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DaichiDeviceConnectViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DaichiDeviceConnectViewModel instance) {
    // The order matches the factory's get(): the router first, then the logs manager, each taken
    // from its provider at the moment of the call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
