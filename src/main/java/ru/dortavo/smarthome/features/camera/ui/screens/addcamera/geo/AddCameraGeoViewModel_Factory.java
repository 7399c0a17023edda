/*
 * Creates AddCameraGeoViewModel objects with the same two-step wiring as the declined-location
 * screen. Four dependencies go into the constructor: feature toggle, connection info, resources
 * and external screens. Then the router and logs manager are pushed in through
 * BaseViewModel_MembersInjector. All six providers are captured once in the constructor and read
 * again on each get(), so every call yields a new instance. newInstance is the bare constructor
 * path and leaves the two injected members unset.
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

public final class AddCameraGeoViewModel_Factory implements Factory<AddCameraGeoViewModel> {
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Provides the CameraDependencies.ExternalScreens that becomes the last constructor argument.
   */
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Used only after construction; the router never reaches the AddCameraGeoViewModel constructor.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraGeoViewModel_Factory(Provider<FeatureToggle> featureToggleProvider,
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
  public AddCameraGeoViewModel get() {
    // The four constructor values are resolved from their providers at this point, in argument
    // order. The router and logs manager are still unset, so the constructor cannot rely on them.
    AddCameraGeoViewModel instance = newInstance(featureToggleProvider.get(), connectionInfoProvider.get(), resourcesProvider.get(), externalScreensProvider.get());
    // Router first, then logs manager, through the shared base-view-model injector, matching
    // AddCameraGeoViewModel_MembersInjector.injectMembers step for step.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AddCameraGeoViewModel_Factory create(Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new AddCameraGeoViewModel_Factory(featureToggleProvider, connectionInfoProvider, resourcesProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Direct constructor call with no member injection, so the result still needs its router and
   * logs manager set before use.
   */
  public static AddCameraGeoViewModel newInstance(FeatureToggle featureToggle,
      ConnectionInfoProvider connectionInfoProvider, ResourcesProvider resourcesProvider,
      CameraDependencies.ExternalScreens externalScreens) {
    return new AddCameraGeoViewModel(featureToggle, connectionInfoProvider, resourcesProvider, externalScreens);
  }
}
