/*
 * Builds RouterPrepareViewModel instances in two stages. The analytics mapper and the event
 * tracker go through the constructor, and then the router and the logs manager are set as
 * base-view-model members. Each get call reads all four providers once and returns a new view
 * model; the factory keeps no instance of its own.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;

public final class RouterPrepareViewModel_Factory implements Factory<RouterPrepareViewModel> {
  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterPrepareViewModel_Factory(
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RouterPrepareViewModel get() {
    // Only the two constructor dependencies are passed here, so the instance has no router or logs
    // manager until the next two lines run, and its constructor cannot rely on them.
    RouterPrepareViewModel instance = newInstance(deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static RouterPrepareViewModel_Factory create(
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    // Only wraps the providers; none of them is resolved until get is called.
    return new RouterPrepareViewModel_Factory(deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from its constructor dependencies alone. Callers who use this directly
   * must set the router and the logs manager themselves, because nothing here injects them.
   */
  public static RouterPrepareViewModel newInstance(
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker) {
    return new RouterPrepareViewModel(deviceAnalyticsEventMapper, analyticsEventTracker);
  }
}
