/*
 * Supplies LocationsRepositoryImpl instances to the dependency-injection container, combining nine
 * collaborators: local DAOs, the whole AppDatabase, a REST client, the enablement platform
 * repository, feature preferences and the bottom-navigation manager. The factory keeps a provider
 * for each one. get resolves all nine and passes them on in a fixed order. No collaborator is
 * fetched until get runs, so creating the factory costs nothing and can happen before its
 * dependencies exist.
 */
package ru.dortavo.smarthome.features.location.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao;
import ru.dortavo.smarthome.core.database.location.LocationDao;
import ru.dortavo.smarthome.core.database.room.RoomDao;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.data.remote.LocationRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationsRepositoryImpl_Factory implements Factory<LocationsRepositoryImpl> {
  // Each provider field is final and set only by the constructor, so a factory always refers to
  // the same nine sources.
  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<LocationRest> locationRestProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  // This provider yields a FavouriteScriptDao even though the field is called scriptDaoProvider;
  // the same name is used in create and newInstance.
  private final Provider<FavouriteScriptDao> scriptDaoProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<BottomNavigationManager> bottomNavigationManagerProvider;

  // Parameters are stored without checks. A null provider only surfaces as a NullPointerException
  // when get first calls it.
  public LocationsRepositoryImpl_Factory(Provider<LocationDao> locationDaoProvider,
      Provider<LocationRest> locationRestProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<RoomDao> roomDaoProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<FavouriteScriptDao> scriptDaoProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider) {
    this.locationDaoProvider = locationDaoProvider;
    this.locationRestProvider = locationRestProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.scriptDaoProvider = scriptDaoProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.bottomNavigationManagerProvider = bottomNavigationManagerProvider;
  }

  // Providers are called left to right in constructor order, so a failing dependency stops the
  // build before any later provider runs. Each call returns a new LocationsRepositoryImpl; sharing
  // of the inner objects depends on each provider's scope.
  @Override
  public LocationsRepositoryImpl get() {
    return newInstance(locationDaoProvider.get(), locationRestProvider.get(), enablementPlatformRepositoryProvider.get(), roomDaoProvider.get(), deviceDaoProvider.get(), scriptDaoProvider.get(), appDatabaseProvider.get(), featuresPreferencesStoreProvider.get(), bottomNavigationManagerProvider.get());
  }

  // This static entry point is what the container uses to wire the factory. Its argument order
  // must match the constructor's, because the providers are passed through by position.
  public static LocationsRepositoryImpl_Factory create(
      Provider<LocationDao> locationDaoProvider, Provider<LocationRest> locationRestProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<RoomDao> roomDaoProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<FavouriteScriptDao> scriptDaoProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider) {
    return new LocationsRepositoryImpl_Factory(locationDaoProvider, locationRestProvider, enablementPlatformRepositoryProvider, roomDaoProvider, deviceDaoProvider, scriptDaoProvider, appDatabaseProvider, featuresPreferencesStoreProvider, bottomNavigationManagerProvider);
  }

  // Builds a repository straight from ready objects, skipping the providers. Callers such as tests
  // must keep the same order of the nine arguments, because several neighbouring parameters are
  // DAO types a reader can easily mix up.
  public static LocationsRepositoryImpl newInstance(LocationDao locationDao,
      LocationRest locationRest, EnablementPlatformRepository enablementPlatformRepository,
      RoomDao roomDao, DeviceDao deviceDao, FavouriteScriptDao scriptDao,
      AppDatabase appDatabase, FeaturesPreferencesStore featuresPreferencesStore,
      BottomNavigationManager bottomNavigationManager) {
    return new LocationsRepositoryImpl(locationDao, locationRest, enablementPlatformRepository, roomDao, deviceDao, scriptDao, appDatabase, featuresPreferencesStore, bottomNavigationManager);
  }
}
