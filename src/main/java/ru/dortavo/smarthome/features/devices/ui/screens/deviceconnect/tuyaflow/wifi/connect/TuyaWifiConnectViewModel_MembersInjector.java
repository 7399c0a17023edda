/*
 * Assigns the router and logs manager of the base view model on an existing
 * TuyaWifiConnectViewModel through BaseViewModel_MembersInjector. The constructor's
 * ResourcesProvider is not involved, so the object must already have been built with it.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class TuyaWifiConnectViewModel_MembersInjector implements MembersInjector<TuyaWifiConnectViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TuyaWifiConnectViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<TuyaWifiConnectViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new TuyaWifiConnectViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(TuyaWifiConnectViewModel instance) {
    // Both values come fresh from their providers on each call; the router is set before the logs
    // manager, the same order the factory uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
