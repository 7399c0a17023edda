/*
 * Builds NotificationsDependenciesImpl objects from twelve providers that the factory holds.
 * create() makes the factory and get() produces one new object per call. Ten of the dependencies
 * are resolved into values on each call. The CameraApi and GlideApi providers are passed on still
 * wrapped. Every path ends in newInstance, which calls the constructor.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

/**
 * Implements Dagger's Factory, so it can be used as a Provider<NotificationsDependenciesImpl>. It
 * caches nothing between calls.
 */
public final class NotificationsDependenciesImpl_Factory implements Factory<NotificationsDependenciesImpl> {
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * This field holds a Provider of a NotificationsDependenciesImpl dependency whose type is itself
   * named NetworkStatusProvider. Calling get() here yields that NetworkStatusProvider value, which
   * is what newInstance receives.
   */
  private final Provider<NetworkStatusProvider> networkStatusProvider;

  /**
   * Neither this field nor glideApiProvider is unwrapped in get(). Resolving them is left to the
   * NotificationsDependenciesImpl that receives them.
   */
  private final Provider<CameraApi> cameraApiProvider;

  private final Provider<GlideApi> glideApiProvider;

  /**
   * The constructor only stores references. It makes no get() calls and no null checks.
   */
  public NotificationsDependenciesImpl_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Retrofit> retrofitProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<CameraApi> cameraApiProvider,
      Provider<GlideApi> glideApiProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.retrofitProvider = retrofitProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.cameraApiProvider = cameraApiProvider;
    this.glideApiProvider = glideApiProvider;
  }

  @Override
  public NotificationsDependenciesImpl get() {
    // Arguments are evaluated left to right, so routerProvider is resolved first and
    // networkStatusProvider last among the ten that are unwrapped. If one of them throws, the
    // providers after it are not called and nothing is built. Each call asks every eager provider
    // for a value again.
    return newInstance(routerProvider.get(), resourcesProvider.get(), retrofitProvider.get(), locationsRepositoryProvider.get(), analyticsEventTrackerProvider.get(), devicesRepositoryProvider.get(), logsManagerProvider.get(), appConfigProvider.get(), featureToggleProvider.get(), networkStatusProvider.get(), cameraApiProvider, glideApiProvider);
  }

  /**
   * Returns a new factory on every call, with its parameters in the same order as the constructor.
   */
  public static NotificationsDependenciesImpl_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Retrofit> retrofitProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<CameraApi> cameraApiProvider,
      Provider<GlideApi> glideApiProvider) {
    return new NotificationsDependenciesImpl_Factory(routerProvider, resourcesProvider, retrofitProvider, locationsRepositoryProvider, analyticsEventTrackerProvider, devicesRepositoryProvider, logsManagerProvider, appConfigProvider, featureToggleProvider, networkStatusProvider, cameraApiProvider, glideApiProvider);
  }

  /**
   * Builds an object directly from values that are already resolved. The two trailing Provider
   * parameters stay wrapped, so their order and types must keep matching the
   * NotificationsDependenciesImpl constructor.
   */
  public static NotificationsDependenciesImpl newInstance(Router router,
      ResourcesProvider resourcesProvider, Retrofit retrofit,
      LocationsRepository locationsRepository, AnalyticsEventTracker analyticsEventTracker,
      DevicesRepository devicesRepository, LogsManager logsManager, AppConfig appConfig,
      FeatureToggle featureToggle, NetworkStatusProvider networkStatusProvider,
      Provider<CameraApi> cameraApiProvider, Provider<GlideApi> glideApiProvider) {
    return new NotificationsDependenciesImpl(router, resourcesProvider, retrofit, locationsRepository, analyticsEventTracker, devicesRepository, logsManager, appConfig, featureToggle, networkStatusProvider, cameraApiProvider, glideApiProvider);
  }
}
