/*
 * Creates ProfileManageSubscriptionViewModel objects from seven providers. Five values go into the
 * constructor through newInstance: the content holder, the enablement platform repository, the
 * external screens, the resources and the analytics tracker. Router and LogsManager are then set
 * on the new object through BaseViewModel_MembersInjector. Because of this order, the constructor
 * runs before navigation and logging are available.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.profile.ProfileDependencies;

public final class ProfileManageSubscriptionViewModel_Factory implements Factory<ProfileManageSubscriptionViewModel> {
  /**
   * Source of the ProfileManageSubscriptionsContentHolder that the view model wraps. Each get()
   * asks it again, so whether view models share a holder depends on that binding's scope.
   */
  private final Provider<ProfileManageSubscriptionsContentHolder> holderProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<ProfileDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * Router is not a constructor argument here. It reaches the instance only through the members
   * step in get().
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ProfileManageSubscriptionViewModel_Factory(
      Provider<ProfileManageSubscriptionsContentHolder> holderProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.holderProvider = holderProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ProfileManageSubscriptionViewModel get() {
    // Providers are queried in constructor-argument order, and all five values must be ready
    // before the constructor runs. If any provider throws, construction stops and nothing further
    // is injected.
    ProfileManageSubscriptionViewModel instance = newInstance(holderProvider.get(), enablementPlatformRepositoryProvider.get(), externalScreensProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // The view model is returned only after both base fields are set, so anything using the
    // instance from get() can rely on the router and logger being present.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ProfileManageSubscriptionViewModel_Factory create(
      Provider<ProfileManageSubscriptionsContentHolder> holderProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ProfileManageSubscriptionViewModel_Factory(holderProvider, enablementPlatformRepositoryProvider, externalScreensProvider, resourcesProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from ready values, without providers. Router and LogsManager stay unset
   * until ProfileManageSubscriptionViewModel_MembersInjector or similar code supplies them.
   */
  public static ProfileManageSubscriptionViewModel newInstance(
      ProfileManageSubscriptionsContentHolder holder,
      EnablementPlatformRepository enablementPlatformRepository,
      ProfileDependencies.ExternalScreens externalScreens, ResourcesProvider resourcesProvider,
      AnalyticsEventTracker analyticsEventTracker) {
    return new ProfileManageSubscriptionViewModel(holder, enablementPlatformRepository, externalScreens, resourcesProvider, analyticsEventTracker);
  }
}
