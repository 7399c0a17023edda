/*
 * Sets the Router and LogsManager on an existing SmartPlugDeviceViewModel. It repeats the two
 * BaseViewModel_MembersInjector calls that SmartPlugDeviceViewModel_Factory.get makes after
 * construction, so a view model from newInstance ends up wired the same way.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SmartPlugDeviceViewModel_MembersInjector implements MembersInjector<SmartPlugDeviceViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SmartPlugDeviceViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SmartPlugDeviceViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SmartPlugDeviceViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SmartPlugDeviceViewModel instance) {
    // Both providers are resolved on every call, and Router is set before LogsManager, the same
    // order the factory uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
