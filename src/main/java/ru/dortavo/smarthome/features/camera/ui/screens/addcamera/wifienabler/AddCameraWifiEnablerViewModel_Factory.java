/*
 * Builds AddCameraWifiEnablerViewModel instances for Dagger. get() takes a feature toggle,
 * connection info provider, resources provider and external screens from their providers and
 * passes them to newInstance. It then passes the router and logs manager to the base view model's
 * member injector before returning the instance. create and the public constructor only store the
 * six providers, so nothing is resolved until get() runs, and each get() call constructs a new
 * view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class AddCameraWifiEnablerViewModel_Factory implements Factory<AddCameraWifiEnablerViewModel> {
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers without calling them, so a dependency that cannot be built fails on the
   * first get() rather than here.
   */
  public AddCameraWifiEnablerViewModel_Factory(Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AddCameraWifiEnablerViewModel get() {
    // The four constructor arguments are requested in parameter order; whether each call yields a
    // shared or a fresh object depends on how that provider is scoped.
    AddCameraWifiEnablerViewModel instance = newInstance(featureToggleProvider.get(), connectionInfoProvider.get(), resourcesProvider.get(), externalScreensProvider.get());
    // Router and logs manager arrive only after the constructor has finished, so the view model's
    // constructor cannot use them; both are set before get() returns.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same parameters as the constructor, so callers can build the
   * factory without naming the constructor.
   */
  public static AddCameraWifiEnablerViewModel_Factory create(
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddCameraWifiEnablerViewModel_Factory(featureToggleProvider, connectionInfoProvider, resourcesProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Performs no member injection: an instance made here has no router or logs manager until a
   * caller injects them, for example through the matching members injector.
   */
  public static AddCameraWifiEnablerViewModel newInstance(FeatureToggle featureToggle,
      ConnectionInfoProvider connectionInfoProvider, ResourcesProvider resourcesProvider,
      CameraDependencies.ExternalScreens externalScreens) {
    return new AddCameraWifiEnablerViewModel(featureToggle, connectionInfoProvider, resourcesProvider, externalScreens);
  }
}
