/*
 * Builds DeviceSensorViewModel objects for dependency injection in two stages. get first resolves
 * seven providers and passes their values to newInstance, which runs the view model's constructor.
 * It then resolves the Router and LogsManager providers and sets them on the new object through
 * BaseViewModel_MembersInjector. The factory holds only providers, so nothing is resolved until
 * get is called, and each call resolves every provider again and returns a new view model. create
 * and the constructor take the same nine providers in the same order.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.sensors;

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
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder;

public final class DeviceSensorViewModel_Factory implements Factory<DeviceSensorViewModel> {
  /**
   * Of the nine providers, the first seven feed the constructor, and routerProvider and
   * logsManagerProvider are used only after construction.
   */
  private final Provider<DeviceSensorUiMapper> mapperProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DeviceNotificationsContentHolder> contentHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceSensorViewModel_Factory(Provider<DeviceSensorUiMapper> mapperProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DeviceNotificationsContentHolder> contentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.mapperProvider = mapperProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.contentHolderProvider = contentHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceSensorViewModel get() {
    // Arguments are evaluated left to right in the constructor's parameter order, so if one
    // provider throws, the providers after it are never asked and no view model is created.
    DeviceSensorViewModel instance = newInstance(mapperProvider.get(), devicesRepositoryProvider.get(), contentHolderProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get());
    // Router and LogsManager are set only after the constructor returns, so code inside the
    // DeviceSensorViewModel constructor cannot rely on this factory having set them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // By this point all nine dependencies, seven through the constructor and two through member
    // injection, have been applied.
    return instance;
  }

  public static DeviceSensorViewModel_Factory create(
      Provider<DeviceSensorUiMapper> mapperProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DeviceNotificationsContentHolder> contentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DeviceSensorViewModel_Factory(mapperProvider, devicesRepositoryProvider, contentHolderProvider, resourcesProvider, externalScreensProvider, deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor and does not set the Router or LogsManager. Callers that use it
   * directly must set those themselves, for example through DeviceSensorViewModel_MembersInjector,
   * to match what get produces.
   */
  public static DeviceSensorViewModel newInstance(DeviceSensorUiMapper mapper,
      DevicesRepository devicesRepository, DeviceNotificationsContentHolder contentHolder,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker) {
    return new DeviceSensorViewModel(mapper, devicesRepository, contentHolder, resourcesProvider, externalScreens, deviceAnalyticsEventMapper, analyticsEventTracker);
  }
}
