/*
 * Sets the router and logs manager on a CameraSwitchWifiErrorViewModel that already exists,
 * repeating the two base-class injection steps the matching factory performs after construction;
 * no constructor argument such as ExternalScreens is involved.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSwitchWifiErrorViewModel_MembersInjector implements MembersInjector<CameraSwitchWifiErrorViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSwitchWifiErrorViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSwitchWifiErrorViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSwitchWifiErrorViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSwitchWifiErrorViewModel instance) {
    // Each call reads both providers afresh and delegates to the base-class injector, so only the
    // two members handled by BaseViewModel_MembersInjector are assigned.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
