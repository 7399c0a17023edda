/*
 * Builds AddCameraGeoLocationDeclinedViewModel objects in two stages. First, get() reads a feature
 * toggle, connection info provider, resources provider and external screens from their providers
 * and passes them to the constructor through newInstance. Then it sets the router and logs manager
 * on the new object through BaseViewModel_MembersInjector. The six providers are kept from
 * construction and read again on every get(), so each call returns a new view model. Calling
 * newInstance on its own returns an object that has no router or logs manager set.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class AddCameraGeoLocationDeclinedViewModel_Factory implements Factory<AddCameraGeoLocationDeclinedViewModel> {
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Supplies the fourth and last constructor argument, the CameraDependencies.ExternalScreens
   * handed to the view model.
   */
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Router and logs manager are not constructor arguments, so this provider and the next one only
   * feed the injection that get() does after construction.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraGeoLocationDeclinedViewModel_Factory(
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AddCameraGeoLocationDeclinedViewModel get() {
    // Constructor arguments are read in declaration order: feature toggle, connection info,
    // resources, then external screens. The router and logs manager are not set yet, so the view
    // model's constructor cannot rely on them.
    AddCameraGeoLocationDeclinedViewModel instance = newInstance(featureToggleProvider.get(), connectionInfoProvider.get(), resourcesProvider.get(), externalScreensProvider.get());
    // The router is injected before the logs manager. These are the same two calls the matching
    // MembersInjector makes, so both ways of building the object end with the same members filled.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AddCameraGeoLocationDeclinedViewModel_Factory create(
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Static entry point for wiring code; it only stores the six providers and resolves none of
    // them yet.
    return new AddCameraGeoLocationDeclinedViewModel_Factory(featureToggleProvider, connectionInfoProvider, resourcesProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calls the constructor with values that are already resolved and does no member injection. A
   * caller that uses it directly must set the router and logs manager itself, for example through
   * AddCameraGeoLocationDeclinedViewModel_MembersInjector.
   */
  public static AddCameraGeoLocationDeclinedViewModel newInstance(FeatureToggle featureToggle,
      ConnectionInfoProvider connectionInfoProvider, ResourcesProvider resourcesProvider,
      CameraDependencies.ExternalScreens externalScreens) {
    return new AddCameraGeoLocationDeclinedViewModel(featureToggle, connectionInfoProvider, resourcesProvider, externalScreens);
  }
}
