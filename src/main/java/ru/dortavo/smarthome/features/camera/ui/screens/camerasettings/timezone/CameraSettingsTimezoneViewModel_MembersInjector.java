/*
 * Sets the router and logs manager on an existing CameraSettingsTimezoneViewModel through
 * BaseViewModel_MembersInjector, mirroring the last two steps of the timezone view model factory.
 * It leaves the content holder alone, since that is a constructor argument.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsTimezoneViewModel_MembersInjector implements MembersInjector<CameraSettingsTimezoneViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsTimezoneViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsTimezoneViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsTimezoneViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraSettingsTimezoneViewModel instance) {
    // The router is set before the logs manager, and both providers are read again on every call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
