/*
 * Sets the Router and LogsManager on a DeviceSensorViewModel that already exists. It uses the same
 * two BaseViewModel_MembersInjector calls that DeviceSensorViewModel_Factory.get makes after
 * construction, so an object built through newInstance can be brought to the same state.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.sensors;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceSensorViewModel_MembersInjector implements MembersInjector<DeviceSensorViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceSensorViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceSensorViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceSensorViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSensorViewModel instance) {
    // Both providers are resolved on every call, so injecting the same instance twice sets its
    // Router and LogsManager again from freshly resolved values.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
