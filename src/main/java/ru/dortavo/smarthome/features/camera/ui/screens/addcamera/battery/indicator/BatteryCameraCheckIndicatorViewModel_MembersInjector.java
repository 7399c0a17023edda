/*
 * Sets the router and logs manager that BatteryCameraCheckIndicatorViewModel inherits from the
 * base view model on an instance that already exists. This is the path for objects built outside
 * the factory. The providers are stored here and only called when injectMembers runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class BatteryCameraCheckIndicatorViewModel_MembersInjector implements MembersInjector<BatteryCameraCheckIndicatorViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BatteryCameraCheckIndicatorViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BatteryCameraCheckIndicatorViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new BatteryCameraCheckIndicatorViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BatteryCameraCheckIndicatorViewModel instance) {
    // Each call asks both providers again, router first and then logs manager, so injecting the
    // same instance twice repeats both lookups and both setter calls.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
