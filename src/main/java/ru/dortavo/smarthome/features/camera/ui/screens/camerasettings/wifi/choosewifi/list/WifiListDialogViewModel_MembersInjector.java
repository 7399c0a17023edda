/*
 * Gives an existing WifiListDialogViewModel its router and LogsManager. Each value is taken from a
 * stored provider and passed to the base view model's injector. This mirrors the member step of
 * the view model factory's get() for an object that was constructed elsewhere.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class WifiListDialogViewModel_MembersInjector implements MembersInjector<WifiListDialogViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public WifiListDialogViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<WifiListDialogViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new WifiListDialogViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(WifiListDialogViewModel instance) {
    // The router is set first and the logger second, the same order as the factory uses. The
    // providers are queried on every call, and the resources provider passed to the constructor is
    // left alone.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
