/*
 * Builds a BaseCameraConnectionViewModel in two stages. newInstance passes the external screens to
 * the constructor, and then get() sets the router and logs manager through the base view model's
 * injector helpers. Each get() call creates a new view model and takes one value from each of the
 * three providers, in the order external screens, router, logs manager.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class BaseCameraConnectionViewModel_Factory implements Factory<BaseCameraConnectionViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BaseCameraConnectionViewModel_Factory(Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public BaseCameraConnectionViewModel get() {
    // The router and logs manager are assigned only after the constructor returns, so constructor
    // code cannot rely on these two injected values.
    BaseCameraConnectionViewModel instance = newInstance(externalScreensProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static BaseCameraConnectionViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BaseCameraConnectionViewModel_Factory(externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor, so a view model made here has no router or logs manager injected
   * until something such as BaseCameraConnectionViewModel_MembersInjector sets them.
   */
  public static BaseCameraConnectionViewModel newInstance(CameraDependencies.ExternalScreens externalScreens) {
    return new BaseCameraConnectionViewModel(externalScreens);
  }
}
