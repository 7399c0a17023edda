/*
 * Assigns the router and logs manager to an existing DeviceSettingsViewModel. These are the same
 * two field writes that DeviceSettingsViewModel_Factory.get performs after construction. It holds
 * only those two providers and reads each one on every injectMembers call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceSettingsViewModel_MembersInjector implements MembersInjector<DeviceSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceSettingsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsViewModel instance) {
    // Router goes first, then the logs manager, in the same order the factory uses. The providers
    // are read at injection time, so their scoping decides whether repeated injections receive the
    // same objects.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
