/*
 * Assigns the router and logs manager to an existing CameraSettingsMainViewModel through the base
 * view-model injector, reading each value from its Provider on every injectMembers call. Unlike
 * the factory, it leaves the nine constructor dependencies alone and touches only these two
 * fields, so it pairs with instances built through newInstance or by other means.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsMainViewModel_MembersInjector implements MembersInjector<CameraSettingsMainViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMainViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsMainViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMainViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsMainViewModel instance) {
    // Same order as the factory's get: router first, then logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
