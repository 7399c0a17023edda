/*
 * Assembles ProfileManageSubscriptionsContentHolder objects from twelve providers. Eleven of them
 * feed the constructor through newInstance: the repositories for locations, devices and the
 * enablement platform, resources, the SOS service address holder, a feature toggle, the router,
 * analytics, external screens, the paid camera tariff use case and a coroutine scope. The twelfth,
 * LogsManager, is applied after construction through BaseContentHolder_MembersInjector, just as in
 * the other content holder factory. When ProfileManageSubscriptionViewModel_Factory's
 * holderProvider is backed by this factory, the holder returned by get() is what that view model
 * receives.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.profile.ProfileDependencies;
import ru.dortavo.smarthome.features.sos.domain.SosServiceAddressHolder;

public final class ProfileManageSubscriptionsContentHolder_Factory implements Factory<ProfileManageSubscriptionsContentHolder> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SosServiceAddressHolder> sosServiceAddressHolderProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<ProfileDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider;

  /**
   * CoroutineScope passed into the holder. Its lifetime, and so how long work launched in it may
   * run, is decided by the binding that supplies it, not by this factory.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ProfileManageSubscriptionsContentHolder_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SosServiceAddressHolder> sosServiceAddressHolderProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider,
      Provider<CoroutineScope> scopeProvider, Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.sosServiceAddressHolderProvider = sosServiceAddressHolderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.findPaidCameraTariffUseCaseProvider = findPaidCameraTariffUseCaseProvider;
    this.scopeProvider = scopeProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ProfileManageSubscriptionsContentHolder get() {
    // All eleven constructor providers are called on every get(), in the order of the
    // constructor's parameters. A provider that throws aborts creation before any later provider
    // runs and before the logger step.
    ProfileManageSubscriptionsContentHolder instance = newInstance(locationsRepositoryProvider.get(), devicesRepositoryProvider.get(), enablementPlatformRepositoryProvider.get(), resourcesProvider.get(), sosServiceAddressHolderProvider.get(), featureToggleProvider.get(), routerProvider.get(), analyticsEventTrackerProvider.get(), externalScreensProvider.get(), findPaidCameraTariffUseCaseProvider.get(), scopeProvider.get());
    // The logger is assigned after construction, so the holder's constructor cannot use
    // LogsManager; it is set only once the object exists.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. No dependency is requested until get() is called, so creating the
   * factory has no effect on any of them.
   */
  public static ProfileManageSubscriptionsContentHolder_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SosServiceAddressHolder> sosServiceAddressHolderProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider,
      Provider<CoroutineScope> scopeProvider, Provider<LogsManager> logsManagerProvider) {
    return new ProfileManageSubscriptionsContentHolder_Factory(locationsRepositoryProvider, devicesRepositoryProvider, enablementPlatformRepositoryProvider, resourcesProvider, sosServiceAddressHolderProvider, featureToggleProvider, routerProvider, analyticsEventTrackerProvider, externalScreensProvider, findPaidCameraTariffUseCaseProvider, scopeProvider, logsManagerProvider);
  }

  /**
   * Direct construction from eleven ready values. A holder made this way has no LogsManager until
   * ProfileManageSubscriptionsContentHolder_MembersInjector or equivalent code sets it.
   */
  public static ProfileManageSubscriptionsContentHolder newInstance(
      LocationsRepository locationsRepository, DevicesRepository devicesRepository,
      EnablementPlatformRepository enablementPlatformRepository,
      ResourcesProvider resourcesProvider, SosServiceAddressHolder sosServiceAddressHolder,
      FeatureToggle featureToggle, Router router, AnalyticsEventTracker analyticsEventTracker,
      ProfileDependencies.ExternalScreens externalScreens,
      FindPaidCameraTariffUseCase findPaidCameraTariffUseCase, CoroutineScope scope) {
    return new ProfileManageSubscriptionsContentHolder(locationsRepository, devicesRepository, enablementPlatformRepository, resourcesProvider, sosServiceAddressHolder, featureToggle, router, analyticsEventTracker, externalScreens, findPaidCameraTariffUseCase, scope);
  }
}
