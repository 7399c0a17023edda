/*
 * Sets the router and logs manager on an already built CameraSettingsSoundSensitivityViewModel.
 * These are the same two steps the factory runs after construction, so an instance created
 * elsewhere can receive them too.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsSoundSensitivityViewModel_MembersInjector implements MembersInjector<CameraSettingsSoundSensitivityViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSoundSensitivityViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsSoundSensitivityViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSoundSensitivityViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsSoundSensitivityViewModel instance) {
    // Each call queries both providers anew. The router is set first, then the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
