/*
 * Sets the router and logs manager on an existing TuyaWifiSsidViewModel through
 * BaseViewModel_MembersInjector. The repository, validator and resources come only from the
 * constructor, so this injector cannot replace them.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class TuyaWifiSsidViewModel_MembersInjector implements MembersInjector<TuyaWifiSsidViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TuyaWifiSsidViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<TuyaWifiSsidViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new TuyaWifiSsidViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(TuyaWifiSsidViewModel instance) {
    // Each provider is called once for each injection, router before logs manager, matching the
    // factory's get().
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
