/*
 * Assigns the router and logs manager to a CameraSettingsMotionViewModel that already exists,
 * using BaseViewModel_MembersInjector for both. create and the constructor only store the two
 * providers; values are pulled from them on every injectMembers call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsMotionViewModel_MembersInjector implements MembersInjector<CameraSettingsMotionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsMotionViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Runs the same two steps, in the same order, that CameraSettingsMotionViewModel_Factory.get
   * runs after construction: router first, then logs manager.
   */
  @Override
  public void injectMembers(CameraSettingsMotionViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
