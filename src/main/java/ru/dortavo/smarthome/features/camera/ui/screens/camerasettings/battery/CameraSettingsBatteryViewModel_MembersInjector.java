/*
 * Sets the router and logs manager on an already built CameraSettingsBatteryViewModel, using the
 * same BaseViewModel_MembersInjector calls as its factory. The constructor-only content holder is
 * left as it is.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraSettingsBatteryViewModel_MembersInjector implements MembersInjector<CameraSettingsBatteryViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsBatteryViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraSettingsBatteryViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsBatteryViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  // Pulls a value from each provider on every call and replaces whatever router and logs manager
  // the instance had. Router is written first.
  @Override
  public void injectMembers(CameraSettingsBatteryViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
