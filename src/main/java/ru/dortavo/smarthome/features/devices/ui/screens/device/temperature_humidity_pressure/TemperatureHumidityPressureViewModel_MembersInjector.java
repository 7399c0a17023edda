/*
 * Sets the router and logs manager on a TemperatureHumidityPressureViewModel that is already
 * built, the same two steps the factory's get performs after construction. Each injectMembers call
 * asks both providers again and passes their values to the BaseViewModel_MembersInjector helpers,
 * router first, then logs manager.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class TemperatureHumidityPressureViewModel_MembersInjector implements MembersInjector<TemperatureHumidityPressureViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TemperatureHumidityPressureViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns a new injector on each call; it wraps the two providers and keeps no other state.
   */
  public static MembersInjector<TemperatureHumidityPressureViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new TemperatureHumidityPressureViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Works only on an existing instance and does not call the constructor.
   */
  @Override
  public void injectMembers(TemperatureHumidityPressureViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
