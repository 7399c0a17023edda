/*
 * Builds LocationSettingsViewModel instances: seven dependencies go through the constructor, then
 * the router and logs manager are set afterwards with BaseViewModel_MembersInjector. One
 * constructor argument is a LocationSettingsContentHolder taken from its own provider, so each
 * get() asks for a holder alongside the repositories, external screens, resources, analytics
 * tracker and enablement platform repository. Every get() makes a new view model and calls all
 * nine providers once. newInstance covers only the constructor half of that work.
 */
package ru.dortavo.smarthome.features.location.screens.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.LocationDependencies;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class LocationSettingsViewModel_Factory implements Factory<LocationSettingsViewModel> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Source of the content holder handed to the view model; whether each view model gets its own
   * holder depends on how this provider is bound.
   */
  private final Provider<LocationSettingsContentHolder> contentHolderProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  /**
   * Typed to the nested ExternalScreens type of LocationDependencies, not to LocationDependencies
   * itself.
   */
  private final Provider<LocationDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Lacks the Provider suffix the other fields carry; the wrapped type is itself
   * ResourcesProvider, so resourcesProvider.get() yields a ResourcesProvider object.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  /**
   * Router and logs manager are not constructor arguments; get() applies them after construction.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Takes the seven constructor providers first and the two member providers last, the same order
   * get() uses them in.
   */
  public LocationSettingsViewModel_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LocationSettingsContentHolder> contentHolderProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<LocationDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.contentHolderProvider = contentHolderProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public LocationSettingsViewModel get() {
    // Arguments are evaluated left to right, so providers are asked in parameter order, content
    // holder second, all before the router and logs manager providers below.
    LocationSettingsViewModel instance = newInstance(locationsRepositoryProvider.get(), contentHolderProvider.get(), onboardingRepositoryProvider.get(), externalScreensProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get(), enablementPlatformRepositoryProvider.get());
    // Applied only after the constructor returns, so the constructor body cannot use the router or
    // logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static LocationSettingsViewModel_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LocationSettingsContentHolder> contentHolderProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<LocationDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new LocationSettingsViewModel_Factory(locationsRepositoryProvider, contentHolderProvider, onboardingRepositoryProvider, externalScreensProvider, resourcesProvider, analyticsEventTrackerProvider, enablementPlatformRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructor only; a view model from here lacks a router and logs manager until
   * LocationSettingsViewModel_MembersInjector sets them.
   */
  public static LocationSettingsViewModel newInstance(LocationsRepository locationsRepository,
      LocationSettingsContentHolder contentHolder,
      OnboardingRepository onboardingRepository,
      LocationDependencies.ExternalScreens externalScreens,
      ResourcesProvider resourcesProvider, AnalyticsEventTracker analyticsEventTracker,
      EnablementPlatformRepository enablementPlatformRepository) {
    return new LocationSettingsViewModel(locationsRepository, contentHolder, onboardingRepository, externalScreens, resourcesProvider, analyticsEventTracker, enablementPlatformRepository);
  }
}
