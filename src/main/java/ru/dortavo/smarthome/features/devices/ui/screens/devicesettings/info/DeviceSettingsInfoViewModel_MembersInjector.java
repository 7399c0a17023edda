/*
 * Fills in the router and logs manager on an existing DeviceSettingsInfoViewModel, handing both
 * assignments to BaseViewModel_MembersInjector. Each injectMembers call asks the providers again,
 * so whether repeated injections share objects depends on how each provider is bound.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceSettingsInfoViewModel_MembersInjector implements MembersInjector<DeviceSettingsInfoViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceSettingsInfoViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceSettingsInfoViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DeviceSettingsInfoViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsInfoViewModel instance) {
    // Router first, then logs manager: the same order the view model factory uses right after
    // construction.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
