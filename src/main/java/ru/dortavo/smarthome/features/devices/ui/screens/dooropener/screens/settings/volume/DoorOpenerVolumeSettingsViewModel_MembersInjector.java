/*
 * Injects the Router and LogsManager fields inherited from the base view model into an existing
 * DoorOpenerVolumeSettingsViewModel. The repository and resources are constructor arguments and
 * are not touched here.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerVolumeSettingsViewModel_MembersInjector implements MembersInjector<DoorOpenerVolumeSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerVolumeSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * This returns an injector equivalent to one built with the public constructor.
   */
  public static MembersInjector<DoorOpenerVolumeSettingsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerVolumeSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerVolumeSettingsViewModel instance) {
    // Each call pulls fresh values from both providers, so repeated injection overwrites the
    // fields set earlier.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
