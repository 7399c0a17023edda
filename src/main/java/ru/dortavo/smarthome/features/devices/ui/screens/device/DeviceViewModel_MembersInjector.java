/*
 * Sets the two base view model fields, Router and LogsManager, on an existing DeviceViewModel. It
 * performs the same two steps, in the same order, that DeviceViewModel_Factory.get runs after
 * construction, and leaves the constructor dependencies untouched.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceViewModel_MembersInjector implements MembersInjector<DeviceViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Router is set before the logger; each call takes fresh values from both providers and
   * overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(DeviceViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
