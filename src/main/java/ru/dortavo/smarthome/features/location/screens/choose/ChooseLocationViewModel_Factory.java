/*
 * Creates ChooseLocationViewModel objects from seven providers. get() reads five of them as
 * constructor arguments: the locations repository, the content holder, resources, external screens
 * and the analytics tracker. It builds the view model, then sets the router and the logs manager
 * through the BaseViewModel member injector. The router and logs manager are base-class members,
 * which is why they stay out of the constructor. Each get() call makes a new view model.
 */
package ru.dortavo.smarthome.features.location.screens.choose;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.location.LocationDependencies;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class ChooseLocationViewModel_Factory implements Factory<ChooseLocationViewModel> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Read once per get(), so whether a view model shares its content holder with anything else
   * depends on what this provider returns.
   */
  private final Provider<ChooseLocationContentHolder> contentHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LocationDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers without calling them; dependencies are resolved lazily on each get().
   */
  public ChooseLocationViewModel_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ChooseLocationContentHolder> contentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocationDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.contentHolderProvider = contentHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ChooseLocationViewModel get() {
    // Argument order must match the ChooseLocationViewModel constructor, since all five arguments
    // are positional. Swapping two providers of different types fails to compile, but the order
    // still has to track any change to the constructor.
    ChooseLocationViewModel instance = newInstance(locationsRepositoryProvider.get(), contentHolderProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), analyticsEventTrackerProvider.get());
    // Both members are set after the constructor returns, so the ViewModel constructor cannot rely
    // on the router or logger. The router is injected first, then the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and only wraps them; no provider is
   * called here.
   */
  public static ChooseLocationViewModel_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ChooseLocationContentHolder> contentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LocationDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ChooseLocationViewModel_Factory(locationsRepositoryProvider, contentHolderProvider, resourcesProvider, externalScreensProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds with the five constructor arguments only, leaving the router and logs manager unset.
   * ChooseLocationViewModel_MembersInjector can set them afterwards.
   */
  public static ChooseLocationViewModel newInstance(
      LocationsRepository locationsRepository, ChooseLocationContentHolder contentHolder,
      ResourcesProvider resourcesProvider, LocationDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker) {
    return new ChooseLocationViewModel(locationsRepository, contentHolder, resourcesProvider, externalScreens, analyticsEventTracker);
  }
}
