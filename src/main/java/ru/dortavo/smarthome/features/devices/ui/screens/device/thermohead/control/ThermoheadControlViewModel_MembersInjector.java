/*
 * Sets the router and logs manager on a ThermoheadControlViewModel that already exists, the same
 * steps ThermoheadControlViewModel_Factory.get runs after construction. Each injectMembers call
 * reads both providers afresh and hands the values to the BaseViewModel_MembersInjector helpers,
 * router first.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ThermoheadControlViewModel_MembersInjector implements MembersInjector<ThermoheadControlViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ThermoheadControlViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Each call makes a new injector around the given providers; no value is read here.
   */
  public static MembersInjector<ThermoheadControlViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ThermoheadControlViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ThermoheadControlViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
