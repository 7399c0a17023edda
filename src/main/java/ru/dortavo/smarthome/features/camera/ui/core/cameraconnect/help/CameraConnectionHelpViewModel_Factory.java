/*
 * Builds a CameraConnectionHelpViewModel by passing external screens and a connection info source
 * to its constructor, then setting the router and logs manager through the base view model's
 * injector helpers. Each get() call creates a new view model and takes one value from each of the
 * four providers. Constructor arguments are taken before the injected members, so their provider
 * calls happen first.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class CameraConnectionHelpViewModel_Factory implements Factory<CameraConnectionHelpViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Despite its name, this field is a Provider that supplies ConnectionInfoProvider instances, and
   * get() takes one value from it for each view model it builds.
   */
  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores all four providers unchecked; a null one fails only when get() reaches it.
   */
  public CameraConnectionHelpViewModel_Factory(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraConnectionHelpViewModel get() {
    // The argument order, external screens and then connection info, must match newInstance's
    // parameter list.
    CameraConnectionHelpViewModel instance = newInstance(externalScreensProvider.get(), connectionInfoProvider.get());
    // Router and logs manager are set only after construction, so the constructor cannot rely on
    // them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraConnectionHelpViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraConnectionHelpViewModel_Factory(externalScreensProvider, connectionInfoProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor; the result has no router or logs manager injected until
   * CameraConnectionHelpViewModel_MembersInjector or equivalent code sets them.
   */
  public static CameraConnectionHelpViewModel newInstance(CameraDependencies.ExternalScreens externalScreens,
      ConnectionInfoProvider connectionInfoProvider) {
    return new CameraConnectionHelpViewModel(externalScreens, connectionInfoProvider);
  }
}
