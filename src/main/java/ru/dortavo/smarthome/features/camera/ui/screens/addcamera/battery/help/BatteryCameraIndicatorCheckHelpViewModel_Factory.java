/*
 * Produces BatteryCameraIndicatorCheckHelpViewModel instances for the dependency graph. Connection
 * info, feature toggle, resources and the camera ExternalScreens are resolved from their providers
 * and passed to the constructor through newInstance. After that, the router and logs manager are
 * set on the finished object by BaseViewModel_MembersInjector. The factory holds six providers and
 * reads each one once per get() call, so each call returns a distinct view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class BatteryCameraIndicatorCheckHelpViewModel_Factory implements Factory<BatteryCameraIndicatorCheckHelpViewModel> {
  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BatteryCameraIndicatorCheckHelpViewModel_Factory(
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.connectionInfoProvider = connectionInfoProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public BatteryCameraIndicatorCheckHelpViewModel get() {
    // The providers are read in the parameter order of newInstance: connection info, feature
    // toggle, resources, external screens. The fields are declared in the same order.
    BatteryCameraIndicatorCheckHelpViewModel instance = newInstance(connectionInfoProvider.get(), featureToggleProvider.get(), resourcesProvider.get(), externalScreensProvider.get());
    // Router and logs manager are base-class fields, filled only after construction, so code in
    // the constructor cannot use them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wires the six providers without resolving any; resolution is deferred
   * to get().
   */
  public static BatteryCameraIndicatorCheckHelpViewModel_Factory create(
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BatteryCameraIndicatorCheckHelpViewModel_Factory(connectionInfoProvider, featureToggleProvider, resourcesProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Produces a view model without its router or logs manager; those must be injected afterwards,
   * for example with the matching members injector.
   */
  public static BatteryCameraIndicatorCheckHelpViewModel newInstance(
      ConnectionInfoProvider connectionInfoProvider, FeatureToggle featureToggle,
      ResourcesProvider resourcesProvider, CameraDependencies.ExternalScreens externalScreens) {
    return new BatteryCameraIndicatorCheckHelpViewModel(connectionInfoProvider, featureToggle, resourcesProvider, externalScreens);
  }
}
