/*
 * Builds EntityNameDependenciesImpl objects from eleven injected Providers. The constructor and
 * create() only store the providers, so no dependency is resolved until get() runs. Each get()
 * resolves nine providers on the spot, forwards the camera and devices API providers unresolved,
 * and hands everything to newInstance, which calls the EntityNameDependenciesImpl constructor. No
 * instance is cached here, so every get() returns a new object.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class EntityNameDependenciesImpl_Factory implements Factory<EntityNameDependenciesImpl> {
  /**
   * The providers are held in the same order as the EntityNameDependenciesImpl constructor
   * parameters, because get() and newInstance forward them purely by position.
   */
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CameraApi> cameraApiProvider;

  private final Provider<DevicesApi> devicesApiProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory builds nothing.
   * Nulls are not checked here; a null among the nine resolved providers would fail only later,
   * inside get().
   */
  public EntityNameDependenciesImpl_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<CameraApi> cameraApiProvider,
      Provider<DevicesApi> devicesApiProvider, Provider<LogsManager> logsManagerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.cameraApiProvider = cameraApiProvider;
    this.devicesApiProvider = devicesApiProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
  }

  @Override
  public EntityNameDependenciesImpl get() {
    // Providers are resolved left to right in argument order, so if one throws, the later ones are
    // never touched and no instance is built. cameraApiProvider and devicesApiProvider go in as
    // Provider objects, not values: get() never calls them and leaves any resolution of those two
    // to EntityNameDependenciesImpl.
    return newInstance(routerProvider.get(), resourcesProvider.get(), suggestionsRepositoryProvider.get(), locationsRepositoryProvider.get(), analyticsEventTrackerProvider.get(), roomsRepositoryProvider.get(), devicesRepositoryProvider.get(), cameraApiProvider, devicesApiProvider, logsManagerProvider.get(), deviceAnalyticsEventMapperProvider.get());
  }

  /**
   * Static alternative to the constructor that passes the same eleven providers through in the
   * same order and adds no other behavior.
   */
  public static EntityNameDependenciesImpl_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<CameraApi> cameraApiProvider,
      Provider<DevicesApi> devicesApiProvider, Provider<LogsManager> logsManagerProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider) {
    return new EntityNameDependenciesImpl_Factory(routerProvider, resourcesProvider, suggestionsRepositoryProvider, locationsRepositoryProvider, analyticsEventTrackerProvider, roomsRepositoryProvider, devicesRepositoryProvider, cameraApiProvider, devicesApiProvider, logsManagerProvider, deviceAnalyticsEventMapperProvider);
  }

  /**
   * Lets a caller that already holds plain values build an instance without the provider layer.
   * The camera and devices APIs must still be passed as Providers, because the
   * EntityNameDependenciesImpl constructor takes them in that form.
   */
  public static EntityNameDependenciesImpl newInstance(Router router,
      ResourcesProvider resourcesProvider, SuggestionsRepository suggestionsRepository,
      LocationsRepository locationsRepository, AnalyticsEventTracker analyticsEventTracker,
      RoomsRepository roomsRepository, DevicesRepository devicesRepository,
      Provider<CameraApi> cameraApiProvider, Provider<DevicesApi> devicesApiProvider,
      LogsManager logsManager, DeviceAnalyticsEventMapper deviceAnalyticsEventMapper) {
    return new EntityNameDependenciesImpl(router, resourcesProvider, suggestionsRepository, locationsRepository, analyticsEventTracker, roomsRepository, devicesRepository, cameraApiProvider, devicesApiProvider, logsManager, deviceAnalyticsEventMapper);
  }
}
