/*
 * Builds a ReconnectCameraGeoLocationDeclinedViewModel for Dagger in two steps. Four providers
 * feed the constructor, and the other two, Router and LogsManager, are then set through
 * BaseViewModel_MembersInjector. The constructor and create only store the providers, so no
 * dependency is resolved until get runs. Each get call reads all six providers again and returns a
 * newly constructed view model. Calls share only what the providers themselves hand back.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class ReconnectCameraGeoLocationDeclinedViewModel_Factory implements Factory<ReconnectCameraGeoLocationDeclinedViewModel> {
  /**
   * The first four provider fields feed the view model constructor, in field order. routerProvider
   * and logsManagerProvider are used only for the field injection that follows construction.
   */
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ReconnectCameraGeoLocationDeclinedViewModel_Factory(
      Provider<FeatureToggle> featureToggleProvider,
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
  public ReconnectCameraGeoLocationDeclinedViewModel get() {
    // Arguments go through newInstance in the order feature toggle, connection info, resources,
    // external screens. If any of these providers throws, nothing is returned and the last two
    // providers are never queried.
    ReconnectCameraGeoLocationDeclinedViewModel instance = newInstance(featureToggleProvider.get(), connectionInfoProvider.get(), resourcesProvider.get(), externalScreensProvider.get());
    // Router and logs manager are set only after the constructor has finished, so the constructor
    // cannot rely on them. They are set router first, on every call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Works the same as calling the constructor directly and queries no provider.
   */
  public static ReconnectCameraGeoLocationDeclinedViewModel_Factory create(
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ReconnectCameraGeoLocationDeclinedViewModel_Factory(featureToggleProvider, connectionInfoProvider, resourcesProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from its constructor dependencies alone. A caller using this directly
   * must still inject Router and LogsManager, as get does.
   */
  public static ReconnectCameraGeoLocationDeclinedViewModel newInstance(
      FeatureToggle featureToggle, ConnectionInfoProvider connectionInfoProvider,
      ResourcesProvider resourcesProvider, CameraDependencies.ExternalScreens externalScreens) {
    return new ReconnectCameraGeoLocationDeclinedViewModel(featureToggle, connectionInfoProvider, resourcesProvider, externalScreens);
  }
}
