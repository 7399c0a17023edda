/*
 * Builds DeviceRoomsViewModel objects. get reads a content holder, devices repository, resources
 * provider, analytics mapper and event tracker, and passes them to the constructor. It then sets
 * the router and logs manager through the base view model's member injector. The holder comes from
 * its own provider, so whether a view model shares its holder with anything else depends on that
 * provider, not on this factory. Each get call constructs a new view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicerooms;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;

public final class DeviceRoomsViewModel_Factory implements Factory<DeviceRoomsViewModel> {
  private final Provider<DeviceRoomsContentHolder> contentHolderProvider;

  private final Provider<DevicesRepository> deviceRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceRoomsViewModel_Factory(Provider<DeviceRoomsContentHolder> contentHolderProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceRoomsViewModel get() {
    // Five of the seven dependencies go through the constructor, read in argument order. If the
    // holder provider is a DeviceRoomsContentHolder_Factory, this read builds a fresh holder with
    // its own four dependencies and logs manager.
    DeviceRoomsViewModel instance = newInstance(contentHolderProvider.get(), deviceRepositoryProvider.get(), resourcesProvider.get(), deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get());
    // Router and logs manager are assigned only after the constructor returns, so the constructor
    // body cannot navigate or log through the base class. Both assignments must run before the
    // instance is handed out.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the seven providers without reading any of them.
   */
  public static DeviceRoomsViewModel_Factory create(
      Provider<DeviceRoomsContentHolder> contentHolderProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceRoomsViewModel_Factory(contentHolderProvider, deviceRepositoryProvider, resourcesProvider, deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs with the five constructor values only. The router and logs manager stay unset until
   * injectMembers or the factory's get supplies them.
   */
  public static DeviceRoomsViewModel newInstance(
      DeviceRoomsContentHolder contentHolder, DevicesRepository deviceRepository,
      ResourcesProvider resourcesProvider, DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker) {
    return new DeviceRoomsViewModel(contentHolder, deviceRepository, resourcesProvider, deviceAnalyticsEventMapper, analyticsEventTracker);
  }
}
