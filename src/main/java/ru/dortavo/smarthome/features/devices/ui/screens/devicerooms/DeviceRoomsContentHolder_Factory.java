/*
 * Builds DeviceRoomsContentHolder objects for dependency injection. It keeps five providers, and
 * get reads one value from each. Four values go to the constructor, then the logs manager is set
 * on the finished object through the base content holder's member injector. This factory keeps no
 * holder between calls, so each get returns a newly constructed one.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicerooms;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class DeviceRoomsContentHolder_Factory implements Factory<DeviceRoomsContentHolder> {
  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceRoomsContentHolder_Factory(Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<Router> routerProvider, Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider, Provider<LogsManager> logsManagerProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.routerProvider = routerProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceRoomsContentHolder get() {
    // Providers are read left to right, once per call, so an exception from one stops construction
    // before the later providers are read. The logs manager is not a constructor argument, so it
    // is not yet set while the constructor runs.
    DeviceRoomsContentHolder instance = newInstance(roomsRepositoryProvider.get(), routerProvider.get(), locationsRepositoryProvider.get(), externalScreensProvider.get());
    // Field injection has to follow construction. Without this line the returned holder never
    // receives its logs manager.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the given providers. Nothing is resolved until get is called, so a failing provider
   * shows up at the first get, not here.
   */
  public static DeviceRoomsContentHolder_Factory create(
      Provider<RoomsRepository> roomsRepositoryProvider, Provider<Router> routerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider, Provider<LogsManager> logsManagerProvider) {
    return new DeviceRoomsContentHolder_Factory(roomsRepositoryProvider, routerProvider, locationsRepositoryProvider, externalScreensProvider, logsManagerProvider);
  }

  /**
   * Uses constructor arguments alone. A holder built directly through this method still needs its
   * logs manager set, for example by DeviceRoomsContentHolder_MembersInjector.
   */
  public static DeviceRoomsContentHolder newInstance(RoomsRepository roomsRepository, Router router,
      LocationsRepository locationsRepository, DevicesDependencies.ExternalScreens externalScreens) {
    return new DeviceRoomsContentHolder(roomsRepository, router, locationsRepository, externalScreens);
  }
}
