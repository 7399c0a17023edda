/*
 * Sets the base view model's Router and LogsManager on an existing
 * DaichiNoMyNetworkErrorViewModel. It never sees the WifiConnectionManager, which only the
 * constructor receives. injectMembers takes one value from each provider per call and passes both
 * to BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DaichiNoMyNetworkErrorViewModel_MembersInjector implements MembersInjector<DaichiNoMyNetworkErrorViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DaichiNoMyNetworkErrorViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DaichiNoMyNetworkErrorViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DaichiNoMyNetworkErrorViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DaichiNoMyNetworkErrorViewModel instance) {
    // The router is injected before the logs manager, in the same order the factory's get() uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
