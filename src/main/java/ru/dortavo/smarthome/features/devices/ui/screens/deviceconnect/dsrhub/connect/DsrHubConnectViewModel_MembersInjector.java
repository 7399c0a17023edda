/*
 * Injects the base view model's Router and LogsManager into a DsrHubConnectViewModel that already
 * exists. It does not supply the use case, external screens, feature toggle or resources, which
 * only the constructor takes. injectMembers reads each provider once per call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DsrHubConnectViewModel_MembersInjector implements MembersInjector<DsrHubConnectViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrHubConnectViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DsrHubConnectViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DsrHubConnectViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DsrHubConnectViewModel instance) {
    // The router is set before the logs manager, matching the order in
    // DsrHubConnectViewModel_Factory.get().
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
