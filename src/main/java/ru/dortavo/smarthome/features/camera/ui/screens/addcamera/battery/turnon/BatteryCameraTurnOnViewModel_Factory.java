/*
 * Creates BatteryCameraTurnOnViewModel instances from six providers. Each get() resolves the
 * external screens, connection info, resources and feature toggle, and hands them positionally to
 * the constructor through newInstance. Afterwards it uses BaseViewModel_MembersInjector to set the
 * inherited router and logs manager on the finished object. The constructor therefore runs before
 * either of those two is available.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class BatteryCameraTurnOnViewModel_Factory implements Factory<BatteryCameraTurnOnViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Keeps the six providers without resolving any of them; a null one is only detected when get()
   * calls it and throws NullPointerException.
   */
  public BatteryCameraTurnOnViewModel_Factory(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public BatteryCameraTurnOnViewModel get() {
    // A new view model is built on every call, with one get() on each constructor provider;
    // whether the arguments are shared between view models depends on the bindings behind those
    // providers.
    BatteryCameraTurnOnViewModel instance = newInstance(externalScreensProvider.get(), connectionInfoProvider.get(), resourcesProvider.get(), featureToggleProvider.get());
    // Router is injected before the logs manager, and both only after construction, so constructor
    // code sees neither.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory each time, with the same arguments as the constructor.
   */
  public static BatteryCameraTurnOnViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BatteryCameraTurnOnViewModel_Factory(externalScreensProvider, connectionInfoProvider, resourcesProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without router or logs manager; callers going through this method
   * directly are responsible for injecting those two afterwards.
   */
  public static BatteryCameraTurnOnViewModel newInstance(
      CameraDependencies.ExternalScreens externalScreens, ConnectionInfoProvider connectionInfoProvider,
      ResourcesProvider resourcesProvider, FeatureToggle featureToggle) {
    return new BatteryCameraTurnOnViewModel(externalScreens, connectionInfoProvider, resourcesProvider, featureToggle);
  }
}
