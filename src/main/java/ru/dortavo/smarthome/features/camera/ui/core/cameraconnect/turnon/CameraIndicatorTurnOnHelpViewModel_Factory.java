/*
 * Builds CameraIndicatorTurnOnHelpViewModel instances in two stages. First the external screens,
 * connection info and resources dependencies are pulled from their providers and passed to the
 * constructor through newInstance. Then the router and logs manager are written onto the new
 * object through BaseViewModel_MembersInjector. The five providers are stored once, when the
 * factory is built, and each is read again on every get() call, so whether two view models share a
 * dependency depends only on how that provider is scoped.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class CameraIndicatorTurnOnHelpViewModel_Factory implements Factory<CameraIndicatorTurnOnHelpViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraIndicatorTurnOnHelpViewModel_Factory(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraIndicatorTurnOnHelpViewModel get() {
    // The router and logs manager are not constructor parameters, so only these three values go
    // through newInstance.
    CameraIndicatorTurnOnHelpViewModel instance = newInstance(externalScreensProvider.get(), connectionInfoProvider.get(), resourcesProvider.get());
    // These base-class fields are set after the constructor returns, so they are still unset while
    // the constructor body runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static CameraIndicatorTurnOnHelpViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraIndicatorTurnOnHelpViewModel_Factory(externalScreensProvider, connectionInfoProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model whose router and logs manager are unset; a caller using this directly
   * must inject them itself, for example through the matching members injector.
   */
  public static CameraIndicatorTurnOnHelpViewModel newInstance(CameraDependencies.ExternalScreens externalScreens,
      ConnectionInfoProvider connectionInfoProvider, ResourcesProvider resourcesProvider) {
    return new CameraIndicatorTurnOnHelpViewModel(externalScreens, connectionInfoProvider, resourcesProvider);
  }
}
