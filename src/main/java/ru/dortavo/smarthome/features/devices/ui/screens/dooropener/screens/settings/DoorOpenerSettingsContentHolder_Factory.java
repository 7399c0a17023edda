/*
 * Produces door-opener settings content holders from nine providers captured when the factory is
 * built. Eight of them feed the constructor: a router, resources, external screens, the location,
 * room and device repositories, a snackbar emitter and a coroutine scope. The ninth supplies a
 * logs manager, which is set on the holder only after construction, through the base
 * content-holder injector. Each get call pulls one value from every provider, first in
 * constructor-argument order and then the logs manager.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class DoorOpenerSettingsContentHolder_Factory implements Factory<DoorOpenerSettingsContentHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * Supplies the coroutine scope handed to the holder. Which scope that is, and so how long it
   * lives, is decided by this provider's binding rather than by the factory.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerSettingsContentHolder_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.snackbarEventsEmitterProvider = snackbarEventsEmitterProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are read in the constructor's
   * parameter order. A provider that throws therefore stops construction before any later provider
   * is asked. The logs manager is read last and assigned after the constructor returns, so it is
   * unavailable inside the constructor.
   */
  @Override
  public DoorOpenerSettingsContentHolder get() {
    DoorOpenerSettingsContentHolder instance = newInstance(routerProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), locationsRepositoryProvider.get(), roomsRepositoryProvider.get(), snackbarEventsEmitterProvider.get(), devicesRepositoryProvider.get(), scopeProvider.get());
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same nine providers, in the same order, as the constructor, which it simply calls.
   * Nothing is resolved until get runs.
   */
  public static DoorOpenerSettingsContentHolder_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerSettingsContentHolder_Factory(routerProvider, resourcesProvider, externalScreensProvider, locationsRepositoryProvider, roomsRepositoryProvider, snackbarEventsEmitterProvider, devicesRepositoryProvider, scopeProvider, logsManagerProvider);
  }

  /**
   * Builds a holder from the eight constructor dependencies only. The logs manager stays unset
   * unless the caller injects it afterwards.
   */
  public static DoorOpenerSettingsContentHolder newInstance(Router router,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      LocationsRepository locationsRepository, RoomsRepository roomsRepository,
      SnackbarEventsEmitter snackbarEventsEmitter, DevicesRepository devicesRepository,
      CoroutineScope scope) {
    return new DoorOpenerSettingsContentHolder(router, resourcesProvider, externalScreens, locationsRepository, roomsRepository, snackbarEventsEmitter, devicesRepository, scope);
  }
}
