/*
 * Creates RoomsViewModel instances. get pulls the repository, resources provider, external screens
 * and analytics tracker for the constructor. It then sets the router and logs manager through
 * BaseViewModel_MembersInjector. Each get asks all six providers again and returns a new view
 * model, so any sharing depends on what those providers cache.
 */
package ru.dortavo.smarthome.features.rooms.ui.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.rooms.RoomsDependencies;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RoomsViewModel_Factory implements Factory<RoomsViewModel> {
  // This is typed as the interface. In DaggerRoomsComponent it receives the cached provider of
  // RoomsRepositoryImpl through a raw cast.
  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<RoomsDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RoomsViewModel_Factory(Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<RoomsDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RoomsViewModel get() {
    // Only four dependencies go through the constructor. The router and logs manager are set after
    // it returns, so code running inside the constructor cannot use them yet.
    RoomsViewModel instance = newInstance(roomsRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), analyticsEventTrackerProvider.get());
    // The router is set before the logs manager, the same order RoomsViewModel_MembersInjector
    // uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static RoomsViewModel_Factory create(
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<RoomsDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RoomsViewModel_Factory(roomsRepositoryProvider, resourcesProvider, externalScreensProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  // Building through newInstance alone leaves the router and logs manager unset until they are
  // injected separately.
  public static RoomsViewModel newInstance(RoomsRepository roomsRepository,
      ResourcesProvider resourcesProvider, RoomsDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker) {
    return new RoomsViewModel(roomsRepository, resourcesProvider, externalScreens, analyticsEventTracker);
  }
}
