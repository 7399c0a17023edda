/*
 * Injects the router and logs manager into a CameraSettingsMotionDetectionViewModel that was
 * constructed elsewhere. Each value is taken from its provider at injection time and assigned
 * through BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsMotionDetectionViewModel_MembersInjector implements MembersInjector<CameraSettingsMotionDetectionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionDetectionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsMotionDetectionViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionDetectionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Running this on an instance that already went through
   * CameraSettingsMotionDetectionViewModel_Factory.get assigns both members a second time, using
   * new values from the providers.
   */
  @Override
  public void injectMembers(CameraSettingsMotionDetectionViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
