/*
 * Creates a ReconnectCameraInfoViewModel, whose constructor takes only the camera feature's
 * external screens. Router and LogsManager are then set on it through
 * BaseViewModel_MembersInjector. The three providers are stored at construction and read only when
 * get runs, which returns one new view model per call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class ReconnectCameraInfoViewModel_Factory implements Factory<ReconnectCameraInfoViewModel> {
  /**
   * This is the only provider whose value reaches the view model constructor. The router and logs
   * manager providers are used only after construction.
   */
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCameraInfoViewModel_Factory(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ReconnectCameraInfoViewModel get() {
    // Constructor injection runs before member injection, so router and logs manager are still
    // unset while the constructor executes.
    ReconnectCameraInfoViewModel instance = newInstance(externalScreensProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ReconnectCameraInfoViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCameraInfoViewModel_Factory(externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model without a router or logs manager. Callers must inject those themselves,
   * as get does.
   */
  public static ReconnectCameraInfoViewModel newInstance(
      CameraDependencies.ExternalScreens externalScreens) {
    return new ReconnectCameraInfoViewModel(externalScreens);
  }
}
