/*
 * Supplies RouterInstructionContentHolder instances for Dagger. Each holder is constructed with a
 * router, a ConnectRepository, a device image preloader, an analytics event mapper and an
 * analytics tracker. After construction, the logs manager field declared by the base content
 * holder is injected. Unlike the view models in this flow, the holder takes the router through its
 * constructor rather than as an injected field. create only captures the six providers, each get
 * builds a new holder from their current values, and newInstance performs the constructor step
 * alone.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;

public final class RouterInstructionContentHolder_Factory implements Factory<RouterInstructionContentHolder> {
  private final Provider<Router> routerProvider;

  /**
   * Typed as the general ConnectRepository. Which implementation arrives is decided by whatever
   * binding supplies this provider.
   */
  private final Provider<ConnectRepository> zigbeeConnectRepositoryProvider;

  private final Provider<DeviceImagePreloader> imagePreloaderProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterInstructionContentHolder_Factory(Provider<Router> routerProvider,
      Provider<ConnectRepository> zigbeeConnectRepositoryProvider,
      Provider<DeviceImagePreloader> imagePreloaderProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.zigbeeConnectRepositoryProvider = zigbeeConnectRepositoryProvider;
    this.imagePreloaderProvider = imagePreloaderProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RouterInstructionContentHolder get() {
    // The logs manager is not a constructor argument, so it is assigned only after construction
    // and is not available while the constructor runs.
    RouterInstructionContentHolder instance = newInstance(routerProvider.get(), zigbeeConnectRepositoryProvider.get(), imagePreloaderProvider.get(), deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get());
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so creating the factory triggers no dependency
   * lookups.
   */
  public static RouterInstructionContentHolder_Factory create(
      Provider<Router> routerProvider, Provider<ConnectRepository> zigbeeConnectRepositoryProvider,
      Provider<DeviceImagePreloader> imagePreloaderProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RouterInstructionContentHolder_Factory(routerProvider, zigbeeConnectRepositoryProvider, imagePreloaderProvider, deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, logsManagerProvider);
  }

  /**
   * Returns a holder without its logs manager. Pair it with
   * RouterInstructionContentHolder_MembersInjector to finish the setup.
   */
  public static RouterInstructionContentHolder newInstance(Router router,
      ConnectRepository zigbeeConnectRepository, DeviceImagePreloader imagePreloader,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker) {
    return new RouterInstructionContentHolder(router, zigbeeConnectRepository, imagePreloader, deviceAnalyticsEventMapper, analyticsEventTracker);
  }
}
