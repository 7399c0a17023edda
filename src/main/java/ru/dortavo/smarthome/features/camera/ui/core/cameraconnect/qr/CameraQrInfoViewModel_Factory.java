/*
 * Builds a CameraQrInfoViewModel by passing external screens, a connection info source and a
 * resources source to its constructor, then setting the router and logs manager through the base
 * view model's injector helpers. Each get() call creates a new view model and takes one value from
 * each of the five providers. The constructor's three values are taken before the two injected
 * members.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class CameraQrInfoViewModel_Factory implements Factory<CameraQrInfoViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Despite its name, this field is a Provider that supplies ConnectionInfoProvider instances;
   * resourcesProvider likewise supplies ResourcesProvider instances.
   */
  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores all five providers unchecked, so a null one fails only when get() calls it.
   */
  public CameraQrInfoViewModel_Factory(Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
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
  public CameraQrInfoViewModel get() {
    // The three arguments must stay in the order of newInstance's parameters: external screens,
    // connection info, resources.
    CameraQrInfoViewModel instance = newInstance(externalScreensProvider.get(), connectionInfoProvider.get(), resourcesProvider.get());
    // Router and logs manager are assigned after the constructor returns, so constructor code
    // cannot rely on them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraQrInfoViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraQrInfoViewModel_Factory(externalScreensProvider, connectionInfoProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor; the result lacks a router and logs manager until
   * CameraQrInfoViewModel_MembersInjector or similar code sets them.
   */
  public static CameraQrInfoViewModel newInstance(CameraDependencies.ExternalScreens externalScreens,
      ConnectionInfoProvider connectionInfoProvider, ResourcesProvider resourcesProvider) {
    return new CameraQrInfoViewModel(externalScreens, connectionInfoProvider, resourcesProvider);
  }
}
