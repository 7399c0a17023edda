/*
 * Builds EntityNameUiFactory for Dagger from six dependencies: repositories for locations, rooms,
 * devices and cameras, plus a resources provider and an analytics tracker. get() resolves every
 * provider anew and delegates to newInstance(), which does the actual construction. create() only
 * bundles providers into a factory. Beyond the provider references, nothing is stored.
 */
package ru.dortavo.smarthome.features.entityname.ui.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class EntityNameUiFactory_Factory implements Factory<EntityNameUiFactory> {
  /**
   * The argument order here differs from ApplyNameUseCase_Factory, with resources second.
   * Positional arguments to create() and the constructor must follow this class's own order.
   */
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  public EntityNameUiFactory_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
  }

  @Override
  public EntityNameUiFactory get() {
    // Each provider is asked once per call, in argument order. A provider that throws stops
    // construction before the later providers are asked.
    return newInstance(locationsRepositoryProvider.get(), resourcesProvider.get(), roomsRepositoryProvider.get(), devicesRepositoryProvider.get(), camerasRepositoryProvider.get(), analyticsEventTrackerProvider.get());
  }

  public static EntityNameUiFactory_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider) {
    return new EntityNameUiFactory_Factory(locationsRepositoryProvider, resourcesProvider, roomsRepositoryProvider, devicesRepositoryProvider, camerasRepositoryProvider, analyticsEventTrackerProvider);
  }

  public static EntityNameUiFactory newInstance(LocationsRepository locationsRepository,
      ResourcesProvider resourcesProvider, RoomsRepository roomsRepository,
      DevicesRepository devicesRepository, CamerasRepository camerasRepository,
      AnalyticsEventTracker analyticsEventTracker) {
    // Each call creates a separate EntityNameUiFactory; there is no caching here.
    return new EntityNameUiFactory(locationsRepository, resourcesProvider, roomsRepository, devicesRepository, camerasRepository, analyticsEventTracker);
  }
}
