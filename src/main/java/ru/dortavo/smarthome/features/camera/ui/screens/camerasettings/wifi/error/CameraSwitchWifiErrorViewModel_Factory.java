/*
 * Builds CameraSwitchWifiErrorViewModel instances for Dagger in two stages: ExternalScreens goes
 * through the constructor, then the router and logs manager are set on the finished object through
 * BaseViewModel_MembersInjector. The three providers are stored once and read on every get call,
 * and each call constructs a new view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class CameraSwitchWifiErrorViewModel_Factory implements Factory<CameraSwitchWifiErrorViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSwitchWifiErrorViewModel_Factory(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSwitchWifiErrorViewModel get() {
    // Only ExternalScreens reaches the constructor; this factory has not yet set the router or
    // logs manager while the constructor runs.
    CameraSwitchWifiErrorViewModel instance = newInstance(externalScreensProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // Both base-class setters must run before the instance is returned; skipping either leaves
    // that member unset on the view model.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSwitchWifiErrorViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSwitchWifiErrorViewModel_Factory(externalScreensProvider, routerProvider, logsManagerProvider);
  }

  public static CameraSwitchWifiErrorViewModel newInstance(
      CameraDependencies.ExternalScreens externalScreens) {
    return new CameraSwitchWifiErrorViewModel(externalScreens);
  }
}
