/*
 * Assigns the router and logs manager to an existing CameraSettingsMainViewModelLegacy through the
 * base view-model injector, taking each value from its Provider when injectMembers is called. It
 * carries only these two providers because the content holder and repositories are constructor
 * arguments, which the factory supplies. Calling injectMembers twice fetches and assigns both
 * values again.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsMainViewModelLegacy_MembersInjector implements MembersInjector<CameraSettingsMainViewModelLegacy> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMainViewModelLegacy_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsMainViewModelLegacy> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMainViewModelLegacy_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsMainViewModelLegacy instance) {
    // Same order as the factory's get: router first, then logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
