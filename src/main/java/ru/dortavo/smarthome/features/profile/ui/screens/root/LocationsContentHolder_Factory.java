/*
 * Builds LocationsContentHolder instances. Six dependencies go straight into the constructor:
 * locations and guests repositories, router, snackbar holder, external screens and resources. The
 * logs manager is then set afterwards through BaseContentHolder_MembersInjector. Unlike the view
 * model factories here, the router is a constructor argument rather than an injected base-class
 * member. The snackbar dependency is typed as the concrete SnackbarEventsHolderImpl, so whatever
 * binds it must supply that class.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolderImpl;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.profile.ProfileDependencies;

public final class LocationsContentHolder_Factory implements Factory<LocationsContentHolder> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Used as a constructor argument in get(), not injected as a member, since the content holder's
   * base injector only handles the logs manager.
   */
  private final Provider<Router> routerProvider;

  private final Provider<GuestsRepository> guestsRepositoryProvider;

  /**
   * The view model factory for the profile root also takes a SnackbarEventsHolderImpl. Whether the
   * holder and the view model see the same snackbar instance depends on how this provider is
   * scoped.
   */
  private final Provider<SnackbarEventsHolderImpl> snackbarHolderProvider;

  private final Provider<ProfileDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LocationsContentHolder_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<Router> routerProvider, Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<SnackbarEventsHolderImpl> snackbarHolderProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.routerProvider = routerProvider;
    this.guestsRepositoryProvider = guestsRepositoryProvider;
    this.snackbarHolderProvider = snackbarHolderProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public LocationsContentHolder get() {
    // All six constructor dependencies are fetched from their providers on each call, in the
    // constructor's parameter order.
    LocationsContentHolder instance = newInstance(locationsRepositoryProvider.get(), routerProvider.get(), guestsRepositoryProvider.get(), snackbarHolderProvider.get(), externalScreensProvider.get(), resourcesProvider.get());
    // Only the logs manager is injected after construction. It goes through
    // BaseContentHolder_MembersInjector rather than the view model injector.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static LocationsContentHolder_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<Router> routerProvider,
      Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<SnackbarEventsHolderImpl> snackbarHolderProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    return new LocationsContentHolder_Factory(locationsRepositoryProvider, routerProvider, guestsRepositoryProvider, snackbarHolderProvider, externalScreensProvider, resourcesProvider, logsManagerProvider);
  }

  /**
   * The result has no logs manager set. A caller using this directly must inject it separately,
   * for example with LocationsContentHolder_MembersInjector.
   */
  public static LocationsContentHolder newInstance(LocationsRepository locationsRepository,
      Router router, GuestsRepository guestsRepository, SnackbarEventsHolderImpl snackbarHolder,
      ProfileDependencies.ExternalScreens externalScreens, ResourcesProvider resourcesProvider) {
    return new LocationsContentHolder(locationsRepository, router, guestsRepository, snackbarHolder, externalScreens, resourcesProvider);
  }
}
