/*
 * Sets the router and logs manager on a door-opener settings view model built elsewhere, taking
 * one value from each stored provider per injection.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerSettingsViewModel_MembersInjector implements MembersInjector<DoorOpenerSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DoorOpenerSettingsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Mirrors the two assignments the settings view-model factory makes after construction, in the
   * same order. It leaves the content holder untouched, since that is passed only through the
   * constructor.
   */
  @Override
  public void injectMembers(DoorOpenerSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
