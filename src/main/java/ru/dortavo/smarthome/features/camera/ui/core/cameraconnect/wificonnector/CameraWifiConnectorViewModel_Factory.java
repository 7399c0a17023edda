/*
 * Creates CameraWifiConnectorViewModel objects. It resolves an Android Context, a FeatureToggle, a
 * ConnectionInfoProvider, a ResourcesProvider and the camera ExternalScreens, passes them to the
 * constructor through newInstance, and then sets the router and logs manager on the result. Of the
 * view model factories shown, it is the only one that gives its view model a Context. All seven
 * providers are captured at construction, and each is queried exactly once per get().
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class CameraWifiConnectorViewModel_Factory implements Factory<CameraWifiConnectorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraWifiConnectorViewModel_Factory(Provider<Context> contextProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contextProvider = contextProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraWifiConnectorViewModel get() {
    // Each get() builds a new view model and caches nothing, so two calls give two separate
    // instances. Any state they share comes only from the scoping of the supplied providers.
    CameraWifiConnectorViewModel instance = newInstance(contextProvider.get(), featureToggleProvider.get(), connectionInfoProvider.get(), resourcesProvider.get(), externalScreensProvider.get());
    // Injection happens after construction, so the constructor cannot rely on the router or logs
    // manager being present.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Stores the seven providers without calling any of them, so no Context or other dependency is
   * obtained until get() runs.
   */
  public static CameraWifiConnectorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraWifiConnectorViewModel_Factory(contextProvider, featureToggleProvider, connectionInfoProvider, resourcesProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from its five constructor dependencies alone; the router and logs
   * manager stay unset until injected separately.
   */
  public static CameraWifiConnectorViewModel newInstance(Context context,
      FeatureToggle featureToggle, ConnectionInfoProvider connectionInfoProvider,
      ResourcesProvider resourcesProvider, CameraDependencies.ExternalScreens externalScreens) {
    return new CameraWifiConnectorViewModel(context, featureToggle, connectionInfoProvider, resourcesProvider, externalScreens);
  }
}
