/*
 * Builds HelpContentViewModel instances for Dagger's Factory contract. The four providers are held
 * from construction. Each get() reads the external screens and analytics tracker to call the
 * constructor, then passes a router and a logs manager to BaseViewModel_MembersInjector for the
 * finished instance. Constructor arguments come first and the two base members second, so those
 * members are not yet supplied while the constructor runs.
 */
package ru.dortavo.smarthome.features.help.screen;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.help.HelpDependencies;

public final class HelpContentViewModel_Factory implements Factory<HelpContentViewModel> {
  private final Provider<HelpDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public HelpContentViewModel_Factory(
      Provider<HelpDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public HelpContentViewModel get() {
    // Each call builds a fresh view model and calls get() once on every provider; whether those
    // values are shared between view models depends on how the providers are scoped.
    HelpContentViewModel instance = newInstance(externalScreensProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static HelpContentViewModel_Factory create(
      Provider<HelpDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new HelpContentViewModel_Factory(externalScreensProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calling newInstance directly skips the router and logs manager, so a caller must inject both
   * afterward, as get() does.
   */
  public static HelpContentViewModel newInstance(HelpDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker) {
    return new HelpContentViewModel(externalScreens, analyticsEventTracker);
  }
}
