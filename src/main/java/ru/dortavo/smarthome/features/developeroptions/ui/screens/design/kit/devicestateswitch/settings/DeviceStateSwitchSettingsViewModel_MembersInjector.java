/*
 * Fills the router and logs manager of an existing DeviceStateSwitchSettingsViewModel through the
 * base view model setters. It leaves out the resources provider and the holder, because those are
 * constructor arguments that only the factory supplies.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceStateSwitchSettingsViewModel_MembersInjector implements MembersInjector<DeviceStateSwitchSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceStateSwitchSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Static entry point that returns the injector behind its interface type.
   */
  public static MembersInjector<DeviceStateSwitchSettingsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DeviceStateSwitchSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceStateSwitchSettingsViewModel instance) {
    // Uses the same order as the factory's get(), router first and then logs manager. Each
    // provider is asked for a value on every call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
