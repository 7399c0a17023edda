/*
 * Builds TemperatureHumidityPressureViewModel instances for Dagger in two steps. First, four
 * dependencies go through the constructor. Then a router and a logs manager are set on the
 * finished object through the BaseViewModel_MembersInjector helpers. The factory holds only
 * providers: every call to get asks all six providers for a value and returns a new view model, so
 * nothing is cached here. The create method and the constructor differ only in how they are
 * called. The newInstance method is the bare constructor call without the two later injections.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class TemperatureHumidityPressureViewModel_Factory implements Factory<TemperatureHumidityPressureViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * The router and logs manager providers are not passed to the view model constructor; get uses
   * them only after the object exists.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TemperatureHumidityPressureViewModel_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public TemperatureHumidityPressureViewModel get() {
    // The argument order must match the view model constructor: repository, resources, external
    // screens, then analytics tracker.
    TemperatureHumidityPressureViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), analyticsEventTrackerProvider.get());
    // Members are injected after construction, so the view model constructor cannot rely on the
    // router or logs manager being set yet.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static TemperatureHumidityPressureViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new TemperatureHumidityPressureViewModel_Factory(devicesRepositoryProvider, resourcesProvider, externalScreensProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from its constructor arguments only; a caller of this method has to
   * inject the router and logs manager itself, as get does.
   */
  public static TemperatureHumidityPressureViewModel newInstance(
      DevicesRepository devicesRepository, ResourcesProvider resourcesProvider,
      DevicesDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker) {
    return new TemperatureHumidityPressureViewModel(devicesRepository, resourcesProvider, externalScreens, analyticsEventTracker);
  }
}
