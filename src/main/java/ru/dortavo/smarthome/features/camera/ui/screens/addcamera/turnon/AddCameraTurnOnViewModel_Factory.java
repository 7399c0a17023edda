/*
 * Builds AddCameraTurnOnViewModel instances. get fetches external screens, connection info and
 * resources from their providers and passes them to the constructor through newInstance. It then
 * sets the router and logs manager on the new instance through BaseViewModel_MembersInjector. The
 * constructor and create only store the providers, and each provider is read once per get call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class AddCameraTurnOnViewModel_Factory implements Factory<AddCameraTurnOnViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The router and logs manager providers are held for injection after construction, not for the
   * constructor.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraTurnOnViewModel_Factory(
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
  public AddCameraTurnOnViewModel get() {
    // The argument order must match the constructor: external screens, then connection info, then
    // resources.
    AddCameraTurnOnViewModel instance = newInstance(externalScreensProvider.get(), connectionInfoProvider.get(), resourcesProvider.get());
    // These two fields are filled only after the constructor has run, so the view model cannot use
    // them during its own construction.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AddCameraTurnOnViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddCameraTurnOnViewModel_Factory(externalScreensProvider, connectionInfoProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model without field injection. Callers that use this method directly must
   * inject the router and logs manager themselves, as AddCameraTurnOnViewModel_MembersInjector
   * does.
   */
  public static AddCameraTurnOnViewModel newInstance(
      CameraDependencies.ExternalScreens externalScreens,
      ConnectionInfoProvider connectionInfoProvider, ResourcesProvider resourcesProvider) {
    return new AddCameraTurnOnViewModel(externalScreens, connectionInfoProvider, resourcesProvider);
  }
}
