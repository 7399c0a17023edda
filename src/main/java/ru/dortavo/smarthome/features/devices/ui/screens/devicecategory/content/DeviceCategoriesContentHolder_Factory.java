/*
 * Builds DeviceCategoriesContentHolder objects for Dagger. The factory keeps twelve providers, and
 * on every get() it pulls a value from each one. It passes eleven of those values by position to
 * the holder's constructor, then hands the LogsManager to BaseContentHolder_MembersInjector to set
 * on the finished holder. create and the public constructor are two equal ways to build the
 * factory. newInstance is the one place that calls the holder's constructor.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackAvailableDeviceCategoriesUseCase;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

/**
 * Holds only providers, never dependency values. So every get() resolves its dependencies again,
 * and whether two holders share a Router or a repository depends only on how each provider is
 * bound.
 */
public final class DeviceCategoriesContentHolder_Factory implements Factory<DeviceCategoriesContentHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * Despite its name, this field is a Provider of ResourcesProvider. Its get() yields the
   * ResourcesProvider that becomes the holder's fourth constructor argument.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<TrackAvailableDeviceCategoriesUseCase> trackAvailableDeviceCategoriesUseCaseProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ConnectionInfoProvider> connectionInfoProvider;

  /**
   * This is the only provider not passed to the constructor. The LogsManager is set after the
   * holder is built, so the holder's constructor body cannot rely on it.
   */
  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Every provider type here is distinct, so misordering an argument fails to compile rather than
   * wiring in the wrong object.
   */
  public DeviceCategoriesContentHolder_Factory(Provider<Router> routerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<TrackAvailableDeviceCategoriesUseCase> trackAvailableDeviceCategoriesUseCaseProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppConfig> appConfigProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.trackAvailableDeviceCategoriesUseCaseProvider = trackAvailableDeviceCategoriesUseCaseProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appConfigProvider = appConfigProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceCategoriesContentHolder get() {
    // Java evaluates arguments left to right, so the Router provider is asked first and the
    // ConnectionInfoProvider provider last. If any provider throws, the later ones are not called
    // and no holder is built.
    DeviceCategoriesContentHolder instance = newInstance(routerProvider.get(), locationsRepositoryProvider.get(), devicesRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), trackAvailableDeviceCategoriesUseCaseProvider.get(), analyticsEventTrackerProvider.get(), deviceAnalyticsEventMapperProvider.get(), imageLoaderProvider.get(), appConfigProvider.get(), connectionInfoProvider.get());
    // The LogsManager is pulled only once the holder exists. If this provider throws, the holder
    // is dropped instead of being returned.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and adds no logic. A
   * change to the dependency list must be made here, in the constructor, in get() and in
   * newInstance together.
   */
  public static DeviceCategoriesContentHolder_Factory create(
      Provider<Router> routerProvider, Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<TrackAvailableDeviceCategoriesUseCase> trackAvailableDeviceCategoriesUseCaseProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppConfig> appConfigProvider,
      Provider<ConnectionInfoProvider> connectionInfoProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceCategoriesContentHolder_Factory(routerProvider, locationsRepositoryProvider, devicesRepositoryProvider, resourcesProvider, externalScreensProvider, trackAvailableDeviceCategoriesUseCaseProvider, analyticsEventTrackerProvider, deviceAnalyticsEventMapperProvider, imageLoaderProvider, appConfigProvider, connectionInfoProvider, logsManagerProvider);
  }

  /**
   * Builds a holder from ready values without using providers or member injection. A holder made
   * here has no LogsManager until DeviceCategoriesContentHolder_MembersInjector.injectMembers or
   * BaseContentHolder_MembersInjector.injectLogsManager is applied to it.
   */
  public static DeviceCategoriesContentHolder newInstance(Router router,
      LocationsRepository locationsRepository, DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      TrackAvailableDeviceCategoriesUseCase trackAvailableDeviceCategoriesUseCase,
      AnalyticsEventTracker analyticsEventTracker,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper, ImageLoader imageLoader,
      AppConfig appConfig, ConnectionInfoProvider connectionInfoProvider) {
    return new DeviceCategoriesContentHolder(router, locationsRepository, devicesRepository, resourcesProvider, externalScreens, trackAvailableDeviceCategoriesUseCase, analyticsEventTracker, deviceAnalyticsEventMapper, imageLoader, appConfig, connectionInfoProvider);
  }
}
