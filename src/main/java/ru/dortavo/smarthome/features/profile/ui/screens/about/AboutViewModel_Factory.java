/*
 * Builds AboutViewModel instances. get() pulls the external-screens and analytics dependencies
 * from their providers and passes them to the constructor. It then sets the router and logs
 * manager on the new object through BaseViewModel_MembersInjector. create wraps the four providers
 * into a factory, while newInstance only runs the constructor. Each get() call asks every provider
 * again, so whether the dependencies are shared between view models depends on how those providers
 * are scoped.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.profile.ProfileDependencies;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<ProfileDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AboutViewModel_Factory(
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AboutViewModel get() {
    // The constructor arguments are resolved first. The router and logs manager can only be set on
    // an object that already exists, so those two injections must follow construction.
    AboutViewModel instance = newInstance(externalScreensProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AboutViewModel_Factory create(
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AboutViewModel_Factory(externalScreensProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * The returned object has no router or logs manager yet. A caller that uses this method directly
   * must inject both itself.
   */
  public static AboutViewModel newInstance(ProfileDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker) {
    return new AboutViewModel(externalScreens, analyticsEventTracker);
  }
}
