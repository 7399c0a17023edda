/*
 * Fills in the router and logs manager inherited from the base view model on an already
 * constructed BatteryCameraTurnOnViewModel. The stored providers are not called until
 * injectMembers runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class BatteryCameraTurnOnViewModel_MembersInjector implements MembersInjector<BatteryCameraTurnOnViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BatteryCameraTurnOnViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BatteryCameraTurnOnViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new BatteryCameraTurnOnViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BatteryCameraTurnOnViewModel instance) {
    // Both providers are queried on every call, router before logs manager; repeated calls on one
    // instance repeat both injections.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
