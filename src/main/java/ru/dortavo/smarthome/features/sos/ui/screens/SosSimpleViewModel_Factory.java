/*
 * Creates SosSimpleViewModel instances. get builds one from the external screens and the analytics
 * event tracker, then sets router and logs manager through the base view model's setters. Each get
 * call returns a new view model and asks all four providers again.
 */
package ru.dortavo.smarthome.features.sos.ui.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.sos.SosDependencies;

public final class SosSimpleViewModel_Factory implements Factory<SosSimpleViewModel> {
  private final Provider<SosDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SosSimpleViewModel_Factory(
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    // Providers are stored without null checks. A null provider fails only once get calls it.
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SosSimpleViewModel get() {
    // Both constructor values are fetched before construction, so a throwing provider stops
    // creation before any injection. Router and logs manager are written only after the
    // constructor returns.
    SosSimpleViewModel instance = newInstance(externalScreensProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SosSimpleViewModel_Factory create(
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SosSimpleViewModel_Factory(externalScreensProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without injecting router or logs manager. Those stay unset by this
   * method until a caller injects them.
   */
  public static SosSimpleViewModel newInstance(SosDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker) {
    return new SosSimpleViewModel(externalScreens, analyticsEventTracker);
  }
}
