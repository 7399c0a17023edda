/*
 * Completes an existing CameraSwitchWifiProgressViewModel by setting its two base view model
 * members, the router and logs manager, from providers read on each injectMembers call. The
 * repository and verification objects are not touched here; they reach the view model only through
 * its constructor in the factory.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSwitchWifiProgressViewModel_MembersInjector implements MembersInjector<CameraSwitchWifiProgressViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSwitchWifiProgressViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSwitchWifiProgressViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSwitchWifiProgressViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSwitchWifiProgressViewModel instance) {
    // Same two calls in the same order as the factory's get, so both paths leave the base members
    // in the same state.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
