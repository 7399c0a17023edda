/*
 * Fills in the router and logs manager of a legacy motion-sensitivity view model that already
 * exists. It uses the same two BaseViewModel_MembersInjector calls that the factory's get() makes
 * after construction, so an instance built with the factory's newInstance ends up the same way.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsMotionSensitivityViewModelLegacy_MembersInjector implements MembersInjector<CameraSettingsMotionSensitivityViewModelLegacy> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionSensitivityViewModelLegacy_MembersInjector(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsMotionSensitivityViewModelLegacy> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionSensitivityViewModelLegacy_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsMotionSensitivityViewModelLegacy instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
