/*
 * Supplies DeviceViewModel instances to Dagger. Eight providers are held: six feed the view model
 * constructor through newInstance, and the last two, Router and LogsManager, are set afterwards on
 * fields of the base view model via BaseViewModel_MembersInjector. create and the public
 * constructor take the same eight providers in the same order, and newInstance mirrors the
 * DeviceViewModel constructor so a caller can build one from plain values.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;

public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
  /**
   * Feeds the first constructor argument; each get() pulls a holder from it, so two view models
   * share a holder only if this provider returns the same one.
   */
  private final Provider<DeviceInfoHolder> deviceInfoHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * Router and LogsManager are not constructor arguments; they feed the base class fields after
   * construction.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceViewModel_Factory(Provider<DeviceInfoHolder> deviceInfoHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.deviceInfoHolderProvider = deviceInfoHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Traced for one call: Java evaluates arguments left to right, so the providers are queried
   * holder, resources, external screens, mapper, repository, tracker, then router, then logger,
   * eight get() calls in all. The view model exists before router and logger are set, so its
   * constructor cannot use them.
   */
  @Override
  public DeviceViewModel get() {
    DeviceViewModel instance = newInstance(deviceInfoHolderProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), deviceAnalyticsEventMapperProvider.get(), devicesRepositoryProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; all eight provider types differ, so
   * passing them in the wrong order fails to compile rather than mixing up providers.
   */
  public static DeviceViewModel_Factory create(
      Provider<DeviceInfoHolder> deviceInfoHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DeviceViewModel_Factory(deviceInfoHolderProvider, resourcesProvider, externalScreensProvider, deviceAnalyticsEventMapperProvider, devicesRepositoryProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Holds no providers and does no field injection; a view model built here has no router or
   * logger until BaseViewModel_MembersInjector sets them.
   */
  public static DeviceViewModel newInstance(DeviceInfoHolder deviceInfoHolder,
      ResourcesProvider resourcesProvider,
      DevicesDependencies.ExternalScreens externalScreens,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      DevicesRepository devicesRepository, AnalyticsEventTracker analyticsEventTracker) {
    return new DeviceViewModel(deviceInfoHolder, resourcesProvider, externalScreens, deviceAnalyticsEventMapper, devicesRepository, analyticsEventTracker);
  }
}
