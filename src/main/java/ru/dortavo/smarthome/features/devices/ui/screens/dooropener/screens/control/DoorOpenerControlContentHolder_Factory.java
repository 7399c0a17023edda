/*
 * Creates DoorOpenerControlContentHolder objects from nine providers. Eight of them go to the
 * constructor through newInstance: resources, the devices and locations repositories, the device
 * notifications content holder, the router, the socket event repository, the feature toggle and
 * the coroutine scope. The ninth, the logs manager, is assigned afterwards through
 * BaseContentHolder_MembersInjector. Every get resolves all nine providers again and returns a new
 * holder. Unlike the view model factories in this package, this one passes the router as a
 * constructor argument rather than injecting it as a field.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder;

public final class DoorOpenerControlContentHolder_Factory implements Factory<DoorOpenerControlContentHolder> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DeviceNotificationsContentHolder> deviceNotificationsContentHolderProvider;

  private final Provider<Router> routerProvider;

  /**
   * Supplies the SocketEventRepository that the holder's constructor receives as
   * webSocketRepository.
   */
  private final Provider<SocketEventRepository> webSocketRepositoryProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * The CoroutineScope handed to each new holder. Which scope this is, and whether holders share
   * it, depends only on how this provider is bound.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerControlContentHolder_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DeviceNotificationsContentHolder> deviceNotificationsContentHolderProvider,
      Provider<Router> routerProvider,
      Provider<SocketEventRepository> webSocketRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<CoroutineScope> scopeProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.deviceNotificationsContentHolderProvider = deviceNotificationsContentHolderProvider;
    this.routerProvider = routerProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.scopeProvider = scopeProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DoorOpenerControlContentHolder get() {
    // The get calls follow newInstance's parameter order, so a change to the holder's constructor
    // signature must be matched both here and in newInstance. The logs manager provider is
    // consulted only after construction has succeeded.
    DoorOpenerControlContentHolder instance = newInstance(resourcesProvider.get(), devicesRepositoryProvider.get(), locationsRepositoryProvider.get(), deviceNotificationsContentHolderProvider.get(), routerProvider.get(), webSocketRepositoryProvider.get(), featureToggleProvider.get(), scopeProvider.get());
    // The logs manager is assigned after the constructor returns, so it is not yet set while the
    // constructor body runs.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerControlContentHolder_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DeviceNotificationsContentHolder> deviceNotificationsContentHolderProvider,
      Provider<Router> routerProvider,
      Provider<SocketEventRepository> webSocketRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<CoroutineScope> scopeProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerControlContentHolder_Factory(resourcesProvider, devicesRepositoryProvider, locationsRepositoryProvider, deviceNotificationsContentHolderProvider, routerProvider, webSocketRepositoryProvider, featureToggleProvider, scopeProvider, logsManagerProvider);
  }

  /**
   * This only calls the constructor, without the logs manager. A holder built here needs the logs
   * manager set separately, for example through DoorOpenerControlContentHolder_MembersInjector.
   */
  public static DoorOpenerControlContentHolder newInstance(ResourcesProvider resourcesProvider,
      DevicesRepository devicesRepository, LocationsRepository locationsRepository,
      DeviceNotificationsContentHolder deviceNotificationsContentHolder, Router router,
      SocketEventRepository webSocketRepository, FeatureToggle featureToggle,
      CoroutineScope scope) {
    return new DoorOpenerControlContentHolder(resourcesProvider, devicesRepository, locationsRepository, deviceNotificationsContentHolder, router, webSocketRepository, featureToggle, scope);
  }
}
