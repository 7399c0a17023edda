/*
 * Performs field injection on an existing ReconnectBatteryCameraTurnOnViewModel, assigning the
 * router and logs manager through the shared base-class injector in the same order the factory
 * uses.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ReconnectBatteryCameraTurnOnViewModel_MembersInjector implements MembersInjector<ReconnectBatteryCameraTurnOnViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectBatteryCameraTurnOnViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the injector as a MembersInjector, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<ReconnectBatteryCameraTurnOnViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectBatteryCameraTurnOnViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ReconnectBatteryCameraTurnOnViewModel instance) {
    // The router is set before the logs manager; both providers are read on each call, so
    // injecting twice assigns whatever the providers return at that moment.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
