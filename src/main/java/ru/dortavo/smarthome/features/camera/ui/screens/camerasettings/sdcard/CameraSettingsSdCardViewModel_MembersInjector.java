/*
 * Sets the router and logs manager on a CameraSettingsSdCardViewModel that has already been built.
 * Both values come from providers kept since construction. The writes go through
 * BaseViewModel_MembersInjector, so constructor arguments are never touched here.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsSdCardViewModel_MembersInjector implements MembersInjector<CameraSettingsSdCardViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSdCardViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsSdCardViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSdCardViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsSdCardViewModel instance) {
    // Both providers are asked again on every call, and the router is written before the logs
    // manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
