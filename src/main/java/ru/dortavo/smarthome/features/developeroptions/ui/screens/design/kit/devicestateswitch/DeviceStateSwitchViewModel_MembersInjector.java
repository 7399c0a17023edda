/*
 * Injects the router and logs manager into a DeviceStateSwitchViewModel that already exists, using
 * the same base view model setters the factory calls after construction. It does not touch the
 * holder, which only the constructor receives.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceStateSwitchViewModel_MembersInjector implements MembersInjector<DeviceStateSwitchViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceStateSwitchViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the injector behind its interface type, so callers see only injectMembers.
   */
  public static MembersInjector<DeviceStateSwitchViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DeviceStateSwitchViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceStateSwitchViewModel instance) {
    // The router is set before the logs manager, the same order the factory's get() uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
