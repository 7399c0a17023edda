/*
 * Builds BaseScriptSettingsManager objects for the dependency graph. The constructor stores seven
 * providers. get() pulls one value from six of them, passes those to the manager's constructor
 * through newInstance, then sets the logs manager on the finished object through the
 * content-holder members injector. Each get() call constructs a new manager, but whether its
 * dependencies are shared depends on the providers supplied. create and the public constructor are
 * equivalent ways to build the factory.
 */
package ru.dortavo.smarthome.features.security.settings.holder;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;

public final class BaseScriptSettingsManager_Factory implements Factory<BaseScriptSettingsManager> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * This is the only provider not passed to the constructor; it feeds the member injection step in
   * get().
   */
  private final Provider<LogsManager> logsManagerProvider;

  /**
   * The constructor only stores the providers and calls none of them, so nothing is resolved until
   * get() runs.
   */
  public BaseScriptSettingsManager_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public BaseScriptSettingsManager get() {
    // Java evaluates arguments left to right, so the providers are asked in the order locations,
    // devices, scripts, rooms, router, resources. An exception from any of them ends the build
    // before a manager exists.
    BaseScriptSettingsManager instance = newInstance(locationsRepositoryProvider.get(), devicesRepositoryProvider.get(), scriptsRepositoryProvider.get(), roomsRepositoryProvider.get(), routerProvider.get(), resourcesProvider.get());
    // The logs manager is attached only after the constructor has returned, so code running inside
    // the manager's constructor does not yet have it from this path.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static BaseScriptSettingsManager_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    return new BaseScriptSettingsManager_Factory(locationsRepositoryProvider, devicesRepositoryProvider, scriptsRepositoryProvider, roomsRepositoryProvider, routerProvider, resourcesProvider, logsManagerProvider);
  }

  /**
   * newInstance only calls the constructor. A manager made through it directly skips the logs
   * manager injection that get() adds, which leaves that step to the caller, for example through
   * BaseScriptSettingsManager_MembersInjector.
   */
  public static BaseScriptSettingsManager newInstance(LocationsRepository locationsRepository,
      DevicesRepository devicesRepository, ScriptsRepository scriptsRepository,
      RoomsRepository roomsRepository, Router router, ResourcesProvider resourcesProvider) {
    return new BaseScriptSettingsManager(locationsRepository, devicesRepository, scriptsRepository, roomsRepository, router, resourcesProvider);
  }
}
