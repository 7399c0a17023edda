/*
 * Assembles DevicesRepositoryImpl, which takes twelve dependencies. They include database DAOs,
 * DeviceRest, DoorOpenerLandedexRest and AppConfigRest, the rooms and locations repositories, a
 * socket event repository, resources, feature toggles, feature preferences and AppConfig. get()
 * resolves all twelve providers in one expression and hands them to newInstance, which passes them
 * on to the constructor. The factory caches nothing, so each get() call resolves every provider
 * again. The constructor, create, get and newInstance all list the dependencies in the same order,
 * and a change to one must be mirrored in the others.
 */
package ru.dortavo.smarthome.features.devices.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao;
import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest;
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class DevicesRepositoryImpl_Factory implements Factory<DevicesRepositoryImpl> {
  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DeviceCategoryDao> deviceCategoryDaoProvider;

  private final Provider<DeviceRest> deviceRestProvider;

  private final Provider<DoorOpenerLandedexRest> doorOpenerLandedexRestProvider;

  /**
   * Named roomRepositoryProvider (singular) although it provides a RoomsRepository; the matching
   * newInstance parameter is roomRepository.
   */
  private final Provider<RoomsRepository> roomRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Named after the ResourcesProvider type it wraps, so this field is a Provider of a
   * ResourcesProvider.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Named socketEventStorageProvider but typed as Provider<SocketEventRepository>; newInstance
   * receives its value as socketEventStorage.
   */
  private final Provider<SocketEventRepository> socketEventStorageProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppConfigRest> appConfigRestProvider;

  public DevicesRepositoryImpl_Factory(Provider<DeviceDao> deviceDaoProvider,
      Provider<DeviceCategoryDao> deviceCategoryDaoProvider,
      Provider<DeviceRest> deviceRestProvider,
      Provider<DoorOpenerLandedexRest> doorOpenerLandedexRestProvider,
      Provider<RoomsRepository> roomRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SocketEventRepository> socketEventStorageProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<AppConfig> appConfigProvider, Provider<AppConfigRest> appConfigRestProvider) {
    this.deviceDaoProvider = deviceDaoProvider;
    this.deviceCategoryDaoProvider = deviceCategoryDaoProvider;
    this.deviceRestProvider = deviceRestProvider;
    this.doorOpenerLandedexRestProvider = doorOpenerLandedexRestProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.socketEventStorageProvider = socketEventStorageProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.appConfigRestProvider = appConfigRestProvider;
  }

  @Override
  public DevicesRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // any provider throws, the later ones are not called and no repository is built.
    return newInstance(deviceDaoProvider.get(), deviceCategoryDaoProvider.get(), deviceRestProvider.get(), doorOpenerLandedexRestProvider.get(), roomRepositoryProvider.get(), locationsRepositoryProvider.get(), resourcesProvider.get(), socketEventStorageProvider.get(), featureToggleProvider.get(), featuresPreferencesStoreProvider.get(), appConfigProvider.get(), appConfigRestProvider.get());
  }

  /**
   * Static entry point that builds the factory. It only stores the twelve providers, so no
   * dependency is resolved until get() is called.
   */
  public static DevicesRepositoryImpl_Factory create(Provider<DeviceDao> deviceDaoProvider,
      Provider<DeviceCategoryDao> deviceCategoryDaoProvider,
      Provider<DeviceRest> deviceRestProvider,
      Provider<DoorOpenerLandedexRest> doorOpenerLandedexRestProvider,
      Provider<RoomsRepository> roomRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SocketEventRepository> socketEventStorageProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<AppConfig> appConfigProvider, Provider<AppConfigRest> appConfigRestProvider) {
    return new DevicesRepositoryImpl_Factory(deviceDaoProvider, deviceCategoryDaoProvider, deviceRestProvider, doorOpenerLandedexRestProvider, roomRepositoryProvider, locationsRepositoryProvider, resourcesProvider, socketEventStorageProvider, featureToggleProvider, featuresPreferencesStoreProvider, appConfigProvider, appConfigRestProvider);
  }

  /**
   * Plain constructor call for callers already holding all twelve dependencies. It resolves
   * nothing and keeps the same parameter order as get().
   */
  public static DevicesRepositoryImpl newInstance(DeviceDao deviceDao,
      DeviceCategoryDao deviceCategoryDao, DeviceRest deviceRest,
      DoorOpenerLandedexRest doorOpenerLandedexRest, RoomsRepository roomRepository,
      LocationsRepository locationsRepository, ResourcesProvider resourcesProvider,
      SocketEventRepository socketEventStorage, FeatureToggle featureToggle,
      FeaturesPreferencesStore featuresPreferencesStore, AppConfig appConfig,
      AppConfigRest appConfigRest) {
    return new DevicesRepositoryImpl(deviceDao, deviceCategoryDao, deviceRest, doorOpenerLandedexRest, roomRepository, locationsRepository, resourcesProvider, socketEventStorage, featureToggle, featuresPreferencesStore, appConfig, appConfigRest);
  }
}
