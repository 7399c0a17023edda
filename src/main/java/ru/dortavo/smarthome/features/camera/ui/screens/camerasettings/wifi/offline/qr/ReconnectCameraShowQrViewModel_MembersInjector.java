/*
 * Sets Router and LogsManager on a ReconnectCameraShowQrViewModel that already exists. On each
 * injectMembers call it pulls both values from their providers and hands them to
 * BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ReconnectCameraShowQrViewModel_MembersInjector implements MembersInjector<ReconnectCameraShowQrViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCameraShowQrViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ReconnectCameraShowQrViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCameraShowQrViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ReconnectCameraShowQrViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
