/*
 * Builds BatteryCameraCheckIndicatorViewModel instances for dependency injection from six
 * providers. On each get() it first takes the external screens, connection info, resources and
 * feature toggle from their providers and passes them in that order to the view model constructor
 * through newInstance. It then sets the router and logs manager, which the view model inherits
 * from the base view model, through BaseViewModel_MembersInjector. Because of this order, those
 * two values are not yet set while the constructor runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class BatteryCameraCheckIndicatorViewModel_Factory implements Factory<BatteryCameraCheckIndicatorViewModel> {
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved yet; a null
   * provider is not noticed here and only fails with a NullPointerException when get() calls it.
   */
  public BatteryCameraCheckIndicatorViewModel_Factory(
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
  public BatteryCameraCheckIndicatorViewModel get() {
    // Every call makes a new view model and asks each of the four constructor providers once;
    // whether they return shared or new objects depends on how those providers are bound.
    BatteryCameraCheckIndicatorViewModel instance = newInstance(externalScreensProvider.get(), connectionInfoProvider.get(), resourcesProvider.get(), featureToggleProvider.get());
    // Router and logs manager are set after the constructor returns, router first, so the view
    // model constructor cannot rely on either of them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call.
   */
  public static BatteryCameraCheckIndicatorViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BatteryCameraCheckIndicatorViewModel_Factory(externalScreensProvider, connectionInfoProvider, resourcesProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model with only its four constructor arguments and does not set the router or
   * logs manager; a caller using this directly must inject those itself, as get() does.
   */
  public static BatteryCameraCheckIndicatorViewModel newInstance(
      CameraDependencies.ExternalScreens externalScreens, ConnectionInfoProvider connectionInfoProvider,
      ResourcesProvider resourcesProvider, FeatureToggle featureToggle) {
    return new BatteryCameraCheckIndicatorViewModel(externalScreens, connectionInfoProvider, resourcesProvider, featureToggle);
  }
}
