/*
 * Builds CurrentLocationDevicesViewModel on top of a CurrentLocationDevicesContentHolder. get()
 * resolves the holder and four other dependencies for the constructor, then injects the router and
 * logs manager into the base view model. Because the holder comes from its own provider, any work
 * that provider does to build one, including its own nineteen dependencies, happens inside this
 * get() call. A failure there stops the view model from being created.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class CurrentLocationDevicesViewModel_Factory implements Factory<CurrentLocationDevicesViewModel> {
  /**
   * The first argument evaluated in get(), so the content holder is obtained before the locations
   * repository, external screens, analytics tracker and feature toggle.
   */
  private final Provider<CurrentLocationDevicesContentHolder> currentLocationDevicesContentHolderProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * This router goes into the view model by member injection, while the content holder receives
   * its router through its own constructor; whether both are the same object depends on the
   * bindings behind the two providers.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the seven providers without calling any of them, so nothing, including the content
   * holder, is built until get().
   */
  public CurrentLocationDevicesViewModel_Factory(
      Provider<CurrentLocationDevicesContentHolder> currentLocationDevicesContentHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.currentLocationDevicesContentHolderProvider = currentLocationDevicesContentHolderProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CurrentLocationDevicesViewModel get() {
    // Providers are called left to right in this order; if any throws, the later ones are skipped
    // and no view model is returned.
    CurrentLocationDevicesViewModel instance = newInstance(currentLocationDevicesContentHolderProvider.get(), locationsRepositoryProvider.get(), externalScreensProvider.get(), analyticsEventTrackerProvider.get(), featureToggleProvider.get());
    // Member injection needs the finished instance, so router and logs manager are absent while
    // the view model's constructor and initializers run.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CurrentLocationDevicesViewModel_Factory create(
      Provider<CurrentLocationDevicesContentHolder> currentLocationDevicesContentHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Takes the same seven providers in constructor order and only wraps them, with no provider
    // called here.
    return new CurrentLocationDevicesViewModel_Factory(currentLocationDevicesContentHolderProvider, locationsRepositoryProvider, externalScreensProvider, analyticsEventTrackerProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Skips member injection entirely; direct callers must set the router and logs manager on the
   * result themselves.
   */
  public static CurrentLocationDevicesViewModel newInstance(
      CurrentLocationDevicesContentHolder currentLocationDevicesContentHolder,
      LocationsRepository locationsRepository, DevicesDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker, FeatureToggle featureToggle) {
    return new CurrentLocationDevicesViewModel(currentLocationDevicesContentHolder, locationsRepository, externalScreens, analyticsEventTracker, featureToggle);
  }
}
