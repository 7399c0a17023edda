/*
 * Builds RouterFinalViewModel instances for Dagger in two phases. First the constructor receives
 * the external screens, the analytics event mapper and the analytics tracker. Then the router and
 * logs manager fields that the base view model declares are injected. The five providers are
 * stored at construction and queried on every get, so each call returns a new view model wired
 * with whatever the providers supply at that moment.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;

public final class RouterFinalViewModel_Factory implements Factory<RouterFinalViewModel> {
  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterFinalViewModel_Factory(
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RouterFinalViewModel get() {
    // Only three values go through the constructor. The router and logs manager are set after it
    // returns, so the view model's constructor cannot use them yet.
    RouterFinalViewModel instance = newInstance(externalScreensProvider.get(), deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static RouterFinalViewModel_Factory create(
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RouterFinalViewModel_Factory(externalScreensProvider, deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs the constructor step alone and does not set the router or logs manager. A caller using
   * this must inject them separately, for example with RouterFinalViewModel_MembersInjector.
   */
  public static RouterFinalViewModel newInstance(DevicesDependencies.ExternalScreens externalScreens,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker) {
    return new RouterFinalViewModel(externalScreens, deviceAnalyticsEventMapper, analyticsEventTracker);
  }
}
