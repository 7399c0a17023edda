/*
 * Sets Router and LogsManager on a ReconnectCameraGeoLocationDeclinedViewModel instance that
 * already exists. Each injectMembers call reads both providers anew and hands the values to
 * BaseViewModel_MembersInjector, router first.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ReconnectCameraGeoLocationDeclinedViewModel_MembersInjector implements MembersInjector<ReconnectCameraGeoLocationDeclinedViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCameraGeoLocationDeclinedViewModel_MembersInjector(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ReconnectCameraGeoLocationDeclinedViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCameraGeoLocationDeclinedViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ReconnectCameraGeoLocationDeclinedViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
