/*
 * Injects Router and LogsManager into an existing ReconnectCameraInfoViewModel. It delegates to
 * BaseViewModel_MembersInjector and reads both providers on every injectMembers call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ReconnectCameraInfoViewModel_MembersInjector implements MembersInjector<ReconnectCameraInfoViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCameraInfoViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Only wraps the constructor and returns the result typed as a MembersInjector.
   */
  public static MembersInjector<ReconnectCameraInfoViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCameraInfoViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ReconnectCameraInfoViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
