/*
 * Builds ProfileSubscriptionsContentHolder objects from one Provider per dependency. Each get()
 * call asks the five constructor providers for values and constructs the holder through
 * newInstance. It then hands a LogsManager to BaseContentHolder_MembersInjector. The two steps
 * always run in this order, so the logger is present only after the constructor has returned. The
 * static create and newInstance give two other ways in: the first wraps providers in a new
 * factory, and the second builds a holder from ready values.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class ProfileSubscriptionsContentHolder_Factory implements Factory<ProfileSubscriptionsContentHolder> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ProfileSubscriptionsContentHolder_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ProfileSubscriptionsContentHolder get() {
    // Every get() queries each provider again, in constructor-argument order. Whether two holders
    // share a repository or a router depends on how each binding is scoped, not on this factory.
    ProfileSubscriptionsContentHolder instance = newInstance(locationsRepositoryProvider.get(), devicesRepositoryProvider.get(), enablementPlatformRepositoryProvider.get(), resourcesProvider.get(), routerProvider.get());
    // LogsManager is not a constructor argument, so it is assigned only after the object exists,
    // and code in the holder's constructor cannot use it.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ProfileSubscriptionsContentHolder_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ProfileSubscriptionsContentHolder_Factory(locationsRepositoryProvider, devicesRepositoryProvider, enablementPlatformRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Takes plain values instead of providers, so a holder can be built outside the graph. Unlike
   * get(), it leaves the LogsManager unset.
   */
  public static ProfileSubscriptionsContentHolder newInstance(
      LocationsRepository locationsRepository, DevicesRepository devicesRepository,
      EnablementPlatformRepository enablementPlatformRepository,
      ResourcesProvider resourcesProvider, Router router) {
    return new ProfileSubscriptionsContentHolder(locationsRepository, devicesRepository, enablementPlatformRepository, resourcesProvider, router);
  }
}
