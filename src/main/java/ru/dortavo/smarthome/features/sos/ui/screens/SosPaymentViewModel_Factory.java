/*
 * Creates SosPaymentViewModel instances. get pulls seven dependencies from their providers and
 * passes them to the constructor in a fixed order. It then sets the router and logs manager
 * through the base view model's field setters. Nine providers are held in total, and each get call
 * asks every one of them again and returns a new view model. The static create and newInstance
 * methods allow the same construction without an instance of this factory, but newInstance skips
 * the two injected fields.
 */
package ru.dortavo.smarthome.features.sos.ui.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.sos.SosDependencies;
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase;

public final class SosPaymentViewModel_Factory implements Factory<SosPaymentViewModel> {
  /**
   * Seven of the nine providers feed constructor arguments. The last two, router and logs manager,
   * are only used for field injection after construction.
   */
  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SosStatusUseCase> sosStatusUseCaseProvider;

  private final Provider<SosDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsTrackerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SosPaymentViewModel_Factory(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SosStatusUseCase> sosStatusUseCaseProvider,
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Providers are stored unchecked. A null provider fails with a NullPointerException only when
    // get calls it.
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.sosStatusUseCaseProvider = sosStatusUseCaseProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SosPaymentViewModel get() {
    // The seven values are fetched left to right before the constructor runs. If any provider
    // throws, no view model is created and nothing is injected.
    SosPaymentViewModel instance = newInstance(enablementPlatformRepositoryProvider.get(), locationsRepositoryProvider.get(), sosStatusUseCaseProvider.get(), externalScreensProvider.get(), resourcesProvider.get(), analyticsTrackerProvider.get(), featureToggleProvider.get());
    // Router and logs manager are set only after the constructor returns, so code inside the
    // constructor cannot get them through this path.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same parameter order as the constructor. The returned factory holds the providers
   * and builds nothing until get is called.
   */
  public static SosPaymentViewModel_Factory create(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SosStatusUseCase> sosStatusUseCaseProvider,
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SosPaymentViewModel_Factory(enablementPlatformRepositoryProvider, locationsRepositoryProvider, sosStatusUseCaseProvider, externalScreensProvider, resourcesProvider, analyticsTrackerProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model whose router and logs manager are not set by this method. Callers must
   * inject them, as get does.
   */
  public static SosPaymentViewModel newInstance(
      EnablementPlatformRepository enablementPlatformRepository,
      LocationsRepository locationsRepository, SosStatusUseCase sosStatusUseCase,
      SosDependencies.ExternalScreens externalScreens, ResourcesProvider resourcesProvider,
      AnalyticsEventTracker analyticsTracker, FeatureToggle featureToggle) {
    return new SosPaymentViewModel(enablementPlatformRepository, locationsRepository, sosStatusUseCase, externalScreens, resourcesProvider, analyticsTracker, featureToggle);
  }
}
