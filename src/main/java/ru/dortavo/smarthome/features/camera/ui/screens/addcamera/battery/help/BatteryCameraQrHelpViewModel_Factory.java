/*
 * Creates BatteryCameraQrHelpViewModel instances. External screens, feature toggle, connection
 * info and resources are resolved from stored providers and handed to the constructor through
 * newInstance. The router and logs manager are then written onto the result through
 * BaseViewModel_MembersInjector. The fragment injector in the same package receives a
 * ProviderViewModelFactory for this view model type, which is how the fragment is tied to this
 * view model. Every get() reads each of the six providers once and returns a new object.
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

public final class BatteryCameraQrHelpViewModel_Factory implements Factory<BatteryCameraQrHelpViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BatteryCameraQrHelpViewModel_Factory(Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public BatteryCameraQrHelpViewModel get() {
    // Argument order follows newInstance: external screens, feature toggle, connection info,
    // resources. Changing the constructor's parameters means updating this call and newInstance
    // together.
    BatteryCameraQrHelpViewModel instance = newInstance(externalScreensProvider.get(), featureToggleProvider.get(), connectionInfoProvider.get(), resourcesProvider.get());
    // The router is set after construction, so it is unavailable while the constructor runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static BatteryCameraQrHelpViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BatteryCameraQrHelpViewModel_Factory(externalScreensProvider, featureToggleProvider, connectionInfoProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model from its four constructor dependencies; the router and logs manager
   * are left unset for the caller to inject.
   */
  public static BatteryCameraQrHelpViewModel newInstance(CameraDependencies.ExternalScreens externalScreens,
      FeatureToggle featureToggle, ConnectionInfoProvider connectionInfoProvider,
      ResourcesProvider resourcesProvider) {
    return new BatteryCameraQrHelpViewModel(externalScreens, featureToggle, connectionInfoProvider, resourcesProvider);
  }
}
