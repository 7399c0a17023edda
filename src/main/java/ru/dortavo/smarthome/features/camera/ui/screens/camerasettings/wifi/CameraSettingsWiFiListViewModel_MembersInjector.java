/*
 * Sets the router and the LogsManager on a CameraSettingsWiFiListViewModel that was already
 * constructed. It draws each value from its stored provider and hands it to the base view model's
 * injector. This matches the member step of the view model factory's get(), without building a new
 * object.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsWiFiListViewModel_MembersInjector implements MembersInjector<CameraSettingsWiFiListViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsWiFiListViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsWiFiListViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsWiFiListViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsWiFiListViewModel instance) {
    // The router is set before the logger, in the same order the factory uses. Each provider is
    // queried on every call, and the constructor arguments are left untouched.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
