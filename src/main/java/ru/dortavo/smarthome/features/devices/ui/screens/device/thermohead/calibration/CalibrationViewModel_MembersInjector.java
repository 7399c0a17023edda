/*
 * Sets the router and logs manager on an existing CalibrationViewModel without constructing it,
 * matching the second half of CalibrationViewModel_Factory.get. Both values are read from their
 * providers on each injectMembers call, router before logs manager.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CalibrationViewModel_MembersInjector implements MembersInjector<CalibrationViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CalibrationViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Wraps the two providers in a new injector; no value is read until injectMembers runs.
   */
  public static MembersInjector<CalibrationViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CalibrationViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CalibrationViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
