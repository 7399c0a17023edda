/*
 * Builds LocationDependenciesImpl objects for the injection graph from twenty-three providers that
 * the factory holds. A caller gets a factory from create() and then calls get() for each object it
 * needs. On each call, eighteen providers are resolved into values on the spot. The other five are
 * RoomsApi, EntityNameApi, ScriptsApi, GlideApi and ProfileApi, and they are passed through still
 * wrapped as Provider objects. Both paths end in newInstance, which is the only place that calls
 * the LocationDependenciesImpl constructor.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao;
import ru.dortavo.smarthome.core.database.location.LocationDao;
import ru.dortavo.smarthome.core.database.room.RoomDao;
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionTracker;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.entityname.EntityNameApi;
import ru.dortavo.smarthome.features.profile.ProfileApi;
import ru.dortavo.smarthome.features.rooms.RoomsApi;
import ru.dortavo.smarthome.features.scripts.ScriptsApi;

/**
 * Implements Dagger's Factory, so an instance can stand anywhere a
 * Provider<LocationDependenciesImpl> is expected. The factory keeps no result between calls, so
 * get() builds a new LocationDependenciesImpl every time.
 */
public final class LocationDependenciesImpl_Factory implements Factory<LocationDependenciesImpl> {
  /**
   * The factory stores each dependency as a Provider and not as a value, so the graph is asked for
   * an instance only when get() runs, never at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<BottomNavigationManager> bottomNavigationManagerProvider;

  private final Provider<PermissionTracker> permissionTrackerProvider;

  /**
   * This is one of five fields that get() never unwraps. The others are entityNameApiProvider,
   * scriptsApiProvider, glideApiProvider and profileApiProvider. Whether these are ever resolved,
   * and when, is left to the LocationDependenciesImpl that receives them.
   */
  private final Provider<RoomsApi> roomsApiProvider;

  private final Provider<EntityNameApi> entityNameApiProvider;

  private final Provider<ScriptsApi> scriptsApiProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<GlideApi> glideApiProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<FavouriteScriptDao> favouriteScriptDaoProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<ProfileApi> profileApiProvider;

  /**
   * The constructor only stores the references it is given. It does not check them for null and
   * does not call get on any of them, so a provider that is null or failing shows up only at the
   * first get().
   */
  public LocationDependenciesImpl_Factory(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<Retrofit> retrofitProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<PermissionTracker> permissionTrackerProvider, Provider<RoomsApi> roomsApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<ScriptsApi> scriptsApiProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<GlideApi> glideApiProvider,
      Provider<LogsManager> logsManagerProvider, Provider<LocationDao> locationDaoProvider,
      Provider<RoomDao> roomDaoProvider, Provider<FavouriteScriptDao> favouriteScriptDaoProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<ProfileApi> profileApiProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.retrofitProvider = retrofitProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.bottomNavigationManagerProvider = bottomNavigationManagerProvider;
    this.permissionTrackerProvider = permissionTrackerProvider;
    this.roomsApiProvider = roomsApiProvider;
    this.entityNameApiProvider = entityNameApiProvider;
    this.scriptsApiProvider = scriptsApiProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.glideApiProvider = glideApiProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.favouriteScriptDaoProvider = favouriteScriptDaoProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public LocationDependenciesImpl get() {
    // For example, with all providers valid, one call makes eighteen get() calls, passes the five
    // wrapped providers as they are, and returns one new object. The arguments are evaluated left
    // to right, so contextProvider is resolved first. If any provider throws, the providers to its
    // right are never called and no object is built.
    return newInstance(contextProvider.get(), databaseProvider.get(), retrofitProvider.get(), routerProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get(), featuresPreferencesStoreProvider.get(), suggestionsRepositoryProvider.get(), enablementPlatformRepositoryProvider.get(), bottomNavigationManagerProvider.get(), permissionTrackerProvider.get(), roomsApiProvider, entityNameApiProvider, scriptsApiProvider, onboardingRepositoryProvider.get(), featureToggleProvider.get(), glideApiProvider, logsManagerProvider.get(), locationDaoProvider.get(), roomDaoProvider.get(), favouriteScriptDaoProvider.get(), deviceDaoProvider.get(), profileApiProvider);
  }

  /**
   * This static entry point takes its parameters in the same order as the constructor and returns
   * a new factory on every call. Two calls with the same providers give two separate factories
   * that share those providers.
   */
  public static LocationDependenciesImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<Retrofit> retrofitProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<PermissionTracker> permissionTrackerProvider, Provider<RoomsApi> roomsApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<ScriptsApi> scriptsApiProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<GlideApi> glideApiProvider,
      Provider<LogsManager> logsManagerProvider, Provider<LocationDao> locationDaoProvider,
      Provider<RoomDao> roomDaoProvider, Provider<FavouriteScriptDao> favouriteScriptDaoProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<ProfileApi> profileApiProvider) {
    return new LocationDependenciesImpl_Factory(contextProvider, databaseProvider, retrofitProvider, routerProvider, resourcesProvider, analyticsEventTrackerProvider, featuresPreferencesStoreProvider, suggestionsRepositoryProvider, enablementPlatformRepositoryProvider, bottomNavigationManagerProvider, permissionTrackerProvider, roomsApiProvider, entityNameApiProvider, scriptsApiProvider, onboardingRepositoryProvider, featureToggleProvider, glideApiProvider, logsManagerProvider, locationDaoProvider, roomDaoProvider, favouriteScriptDaoProvider, deviceDaoProvider, profileApiProvider);
  }

  /**
   * Builds an object from values that are already resolved, without going through any provider. In
   * this method the parameter resourcesProvider is a ResourcesProvider value and not a Provider.
   * Only the five parameters typed Provider<...> stay wrapped here.
   */
  public static LocationDependenciesImpl newInstance(Context context, AppDatabase database,
      Retrofit retrofit, Router router, ResourcesProvider resourcesProvider,
      AnalyticsEventTracker analyticsEventTracker,
      FeaturesPreferencesStore featuresPreferencesStore,
      SuggestionsRepository suggestionsRepository,
      EnablementPlatformRepository enablementPlatformRepository,
      BottomNavigationManager bottomNavigationManager, PermissionTracker permissionTracker,
      Provider<RoomsApi> roomsApiProvider, Provider<EntityNameApi> entityNameApiProvider,
      Provider<ScriptsApi> scriptsApiProvider, OnboardingRepository onboardingRepository,
      FeatureToggle featureToggle, Provider<GlideApi> glideApiProvider, LogsManager logsManager,
      LocationDao locationDao, RoomDao roomDao, FavouriteScriptDao favouriteScriptDao,
      DeviceDao deviceDao, Provider<ProfileApi> profileApiProvider) {
    // The arguments are positional and must follow the constructor's parameter order. If a
    // parameter is added to or moved in the constructor, this call, the get() argument list and
    // both parameter lists above must all change together.
    return new LocationDependenciesImpl(context, database, retrofit, router, resourcesProvider, analyticsEventTracker, featuresPreferencesStore, suggestionsRepository, enablementPlatformRepository, bottomNavigationManager, permissionTracker, roomsApiProvider, entityNameApiProvider, scriptsApiProvider, onboardingRepository, featureToggle, glideApiProvider, logsManager, locationDao, roomDao, favouriteScriptDao, deviceDao, profileApiProvider);
  }
}
