/*
 * Supplies RoomsDependenciesImpl instances through Dagger's Factory interface from nine stored
 * providers. get() resolves the router, resources, analytics tracker, Retrofit, suggestions
 * repository, logs manager and RoomDao to instances. It forwards the LocationApi and EntityNameApi
 * providers unresolved, then calls newInstance, which passes the nine values by position to the
 * RoomsDependenciesImpl constructor.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.database.room.RoomDao;
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.entityname.EntityNameApi;
import ru.dortavo.smarthome.features.location.LocationApi;

public final class RoomsDependenciesImpl_Factory implements Factory<RoomsDependenciesImpl> {
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  /**
   * First of the two providers that get() hands on as Provider objects instead of resolving them.
   * entityNameApiProvider is the second.
   */
  private final Provider<LocationApi> locationApiProvider;

  private final Provider<EntityNameApi> entityNameApiProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<RoomDao> roomDaoProvider;

  /**
   * Stores the nine providers without calling any of them. The parameter order is the same one
   * that create, get() and newInstance follow.
   */
  public RoomsDependenciesImpl_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<LocationApi> locationApiProvider, Provider<EntityNameApi> entityNameApiProvider,
      Provider<LogsManager> logsManagerProvider, Provider<RoomDao> roomDaoProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.retrofitProvider = retrofitProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.locationApiProvider = locationApiProvider;
    this.entityNameApiProvider = entityNameApiProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.roomDaoProvider = roomDaoProvider;
  }

  @Override
  public RoomsDependenciesImpl get() {
    // Evaluation runs left to right, so roomDaoProvider is called last. An exception from an
    // earlier provider stops the call before RoomDao is requested and before any instance exists.
    // locationApiProvider and entityNameApiProvider are passed as objects, placed between the
    // eager arguments.
    return newInstance(routerProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get(), retrofitProvider.get(), suggestionsRepositoryProvider.get(), locationApiProvider, entityNameApiProvider, logsManagerProvider.get(), roomDaoProvider.get());
  }

  public static RoomsDependenciesImpl_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<LocationApi> locationApiProvider, Provider<EntityNameApi> entityNameApiProvider,
      Provider<LogsManager> logsManagerProvider, Provider<RoomDao> roomDaoProvider) {
    return new RoomsDependenciesImpl_Factory(routerProvider, resourcesProvider, analyticsEventTrackerProvider, retrofitProvider, suggestionsRepositoryProvider, locationApiProvider, entityNameApiProvider, logsManagerProvider, roomDaoProvider);
  }

  /**
   * Lets callers build a RoomsDependenciesImpl from ready values without the factory. The location
   * and entity-name arguments still have to be Provider objects.
   */
  public static RoomsDependenciesImpl newInstance(Router router,
      ResourcesProvider resourcesProvider, AnalyticsEventTracker analyticsEventTracker,
      Retrofit retrofit, SuggestionsRepository suggestionsRepository,
      Provider<LocationApi> locationApiProvider, Provider<EntityNameApi> entityNameApiProvider,
      LogsManager logsManager, RoomDao roomDao) {
    return new RoomsDependenciesImpl(router, resourcesProvider, analyticsEventTracker, retrofit, suggestionsRepository, locationApiProvider, entityNameApiProvider, logsManager, roomDao);
  }
}
